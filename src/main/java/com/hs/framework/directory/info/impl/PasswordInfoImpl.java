/*
 * Holds one password-history entry for PasswordInfo: the user's id, a sequence number, a type, the
 * stored password string and when it was changed. Nothing is computed; each accessor reads or
 * writes its own field.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.PasswordInfo;

import java.io.Serializable;
import java.util.Date;

/**
 * <pre>
 * 비밀번호 이력 구현체
 * </pre>
 */
public class PasswordInfoImpl implements PasswordInfo, Serializable {

	private static final long serialVersionUID = 1692635863719171131L;

	private String userID;

	private int seq;

	private String type;

	private String password;

	/**
	 * The Date passed in is kept, not copied, so later changes to that object show up here.
	 */
	private Date modifiedDate;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
}
