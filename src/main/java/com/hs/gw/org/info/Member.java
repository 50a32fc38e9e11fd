/*
 * Implements the directory Member interface as a record that ties a member to a group. It has
 * OrgID fields groupid, id and ownerid, names in two forms, an email, a code, an int flag and a
 * char type. Its accessors expose group, member and user identifiers as strings, along with name,
 * nameEng, seq and type.
 */
package com.hs.gw.org.info;

import com.hs.gw.common.OrgID;

public class Member implements com.hs.framework.directory.info.Member {

	private OrgID groupid;
	private OrgID id;
	private OrgID ownerid;
	private String name;
	private String nameEng;
	private String email;
	private String code;
	private int flag;
	private char type;

	public void finalize() throws Throwable {
	}

	public String getGroupID() {
		return "";
	}

	public String getID() {
		return "";
	}

	public String getName() {
		return "";
	}

	public String getNameEng() {
		return "";
	}

	public String getUserID() {
		return "";
	}

	public int getSeq() {
		return 0;
	}

	public char getType() {
		return 0;
	}

	public void setGroupID(String groupID) {
	}

	public void setID(String id) {
	}

	public void setName(String name) {
	}

	public void setNameEng(String nameEng) {
	}

	public void setUserID(String ownerID) {
	}

	public void setSeq(int seq) {
	}

	public void setType(char type) {
	}

}
