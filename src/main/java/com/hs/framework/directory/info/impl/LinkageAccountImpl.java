/*
 * Pairs a user id with an account name and password for a named linkage, under the LinkageAccount
 * interface. The fields are plain strings, read and written directly.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.LinkageAccount;

import java.io.Serializable;

/**
 * <pre>
 * 연계 계정 구현체
 * </pre>
 */
public class LinkageAccountImpl implements LinkageAccount, Serializable {

	private static final long serialVersionUID = -1766540950614853903L;

	private String userID;

	private String accountName;

	/**
	 * Held exactly as set. Because the field is not transient, it is written out whenever the
	 * object is serialized.
	 */
	private String accountPassword;

	private String linkageName;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountPassword() {
		return accountPassword;
	}

	public void setAccountPassword(String accountPassword) {
		this.accountPassword = accountPassword;
	}

	public String getLinkageName() {
		return linkageName;
	}

	public void setLinkageName(String linkageName) {
		this.linkageName = linkageName;
	}
}
