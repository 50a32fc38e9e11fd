/*
 * Links a user id to an auth value and a related id for UserAuth. The three strings are stored as
 * given, returned unchanged, and null until set.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.UserAuth;

import java.io.Serializable;

/**
 * <pre>
 * 사용자 롤 구현체
 * </pre>
 */
public class UserAuthImpl implements UserAuth, Serializable {

	private static final long serialVersionUID = 7806171390803537929L;

	private String auth;

	private String relID;

	private String userID;

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getRelID() {
		return relID;
	}

	public void setRelID(String relID) {
		this.relID = relID;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
