/*
 * Declares a department record as getter and setter pairs; seq is an int, modifiedDate a Date, and
 * the rest are Strings.
 */
package com.hs.framework.directory.info;

import java.util.Date;

public abstract interface Dept
{
	public abstract String getCommunityID();

	public abstract String getDeptCode();

	public abstract String getID();

	public abstract String getLinkID();

	public abstract String getName();

	/**
	 * Parent and link IDs are plain Strings; this type checks no reference between records.
	 */
	public abstract String getParentID();

	/**
	 * Seq is an int, so comparisons on it are numeric.
	 */
	public abstract int getSeq();

	public abstract String getStatus();

	public abstract void setCommunityID(String communityID);

	public abstract void setDeptCode(String deptCode);

	public abstract void setID(String id);

	public abstract void setLinkID(String linkID);

	public abstract void setName(String name);

	public abstract void setParentID(String parentID);

	public abstract void setSeq(int seq);

	public abstract void setStatus(String status);

	public abstract String getEmail();

	public abstract void setEmail(String email);

	public abstract String getNameEng();

	public abstract void setNameEng(String nameEng);

	public abstract String getCompanyID();

	public abstract void setCompanyID(String companyID);

	public abstract Date getModifiedDate();
	
	public abstract void setModifiedDate(Date modifiedDate);
}
