/*
 * Holds one department's record for the Dept interface: ids, the parent's id, names in two forms,
 * a sort number, status, e-mail and a modification time. Each accessor reads or writes its own
 * field directly, with no validation or copying. Unset strings and the Date are null, and seq is
 * 0.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.Dept;

import java.io.Serializable;
import java.util.Date;

/**
 * <pre>
 * 부서 정보 구현체
 * </pre>
 */
public class DeptImpl implements Dept, Serializable {

	/**
	 * Kept fixed so that departments serialized earlier still read back. Changing it makes
	 * ObjectInputStream reject them with InvalidClassException.
	 */
	private static final long serialVersionUID = -5497632336718931644L;

	private String communityID;

	private String deptCode;

	private String id;

	private String linkID;

	private String name;

	/**
	 * Stored as given, with no check against id or against any other department.
	 */
	private String parentID;

	private int seq;

	private String status;

	private String email;

	private String nameEng;

	private String companyID;

	/**
	 * The Date object passed in is kept and handed back as it is, not copied, so changing it later
	 * also changes this record.
	 */
	private Date modifiedDate;

	public String getCommunityID() {
		return communityID;
	}

	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getLinkID() {
		return linkID;
	}

	public void setLinkID(String linkID) {
		this.linkID = linkID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}
