/*
 * Exception that describes an earlier login clashing with a new one. The constructor copies the
 * client name, user ID and last login date from the given authentication so the caller can report
 * them.
 */
package com.hs.framework.directory.context;

import com.hs.framework.directory.info.Authentication;

import java.util.Date;

public class DuplicatedLoginException extends OrgException {
	private static final long serialVersionUID = -8904200273909577654L;

	private String clientName = null;

	private String userID = null;

	private Date lastLoginDate = null;

	/**
	 * preAuth must not be null, since its getters are called directly.
	 */
	public DuplicatedLoginException(int errorCode, String msg, Authentication preAuth) {
		super(errorCode, msg);

		setClientName(preAuth.getClientName());
		setUserID(preAuth.getUserID());
		setLastLoginDate(preAuth.getLastLoginDate());
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}
}
