/*
 * Implements the directory Dept interface as a department record, exchanging its identifiers,
 * including the parent ID, as strings through its accessors. Private fields hold code, name, chief
 * title, alias and OrgID values for the record, its parent and its top department. Three protected
 * fields, nameEng, companyID and modifiedDate, have accessors that store and return the value
 * directly.
 */
package com.hs.gw.org.info;

import com.hs.gw.common.OrgID;

import java.util.Date;

public class Dept implements com.hs.framework.directory.info.Dept {

	private String deptCode;
	private String name;
	private String chiefTitle;
	private OrgID parentID;
	private OrgID id;
	private String alias;
	private OrgID topDeptID;
	private boolean isRepDept;
	private boolean cabinet;
	/**
	 * These three fields are protected rather than private, so subclasses can read and write them
	 * without going through the accessors.
	 */
	protected String nameEng;
	protected String companyID;
	protected Date modifiedDate;

	public void finalize() throws Throwable {
	}

	public void setParentID(String parentID) {
	}

	public void setSeq(int seq) {
	}

	public void setStatus(String status) {
	}

	public String getDeptCode() {
		return "";
	}

	public String getID() {
		return "";
	}

	public String getName() {
		return "";
	}

	public String getParentID() {
		return "";
	}

	public int getSeq() {
		return 0;
	}

	public String getStatus() {
		return "";
	}

	public void setDeptCode(String deptCode) {
	}

	public void setID(String ID) {
	}

	public void setName(String name) {
	}

	public String getCommunityID() {
		return "";
	}

	public void setCommunityID(String communityID) {
	}

	public String getLinkID() {
		return null;
	}

	public void setLinkID(String linkID) {
	}

	public String getEmail() {
		return "";
	}

	public void setEmail(String email) {
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that changes the returned Date also
	 * changes this record's value.
	 */
	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

}
