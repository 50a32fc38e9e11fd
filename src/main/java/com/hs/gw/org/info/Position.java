/*
 * Implements the directory Position interface as a position record with id, code, name, sancLevel
 * and securityLevel fields. Its accessors cover code, name, security level, community and link
 * IDs, and the English name. Only nameEng is held in a protected field, so subclasses can reach it
 * directly.
 */
package com.hs.gw.org.info;

public class Position implements com.hs.framework.directory.info.Position {

    private String id;
    private String code;
    private String name;
    private int sancLevel;
    private int securityLevel;
    protected String nameEng;

    public void finalize() throws Throwable {
    }

    public String getCommunityID() {
	    return "";
    }    

    public String getCode() {
        return "";
    }

    public String getId() {
        return "";
    }

    public String getName() {
        return "";
    }

    public int getSecurityLevel() {
        return 0;
    }

    public void setCode(String code) {
    }

    public void setId(String id) {
    }

    public void setName(String name) {
    }

    public void setSecurityLevel(int securityLevel) {
    }

    public void setCommunityID(String communityID) {
    }


    public String getLinkID() {
        return "";
    }
    
	public void setLinkID(String linkID) {
    }

    /**
     * Java names are case-sensitive, so getID is a separate method from getId above. A caller
     * using one does not reach the other, and the same holds for setID and setId.
     */
    public String getID() {
        return null;
    }

    public void setID(String ID) {
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }
}
