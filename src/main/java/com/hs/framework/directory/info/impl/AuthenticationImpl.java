/*
 * Carries one authentication record in protected fields, so that subclasses can read them
 * directly. Plain getters and setters store each value as given, with no checks or derived state.
 * Every reference field starts null and intra starts false.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.Authentication;

import java.util.Date;

/**
 * <pre>
 * 사용자 인증 정보 구현체
 * </pre>
 */
public class AuthenticationImpl implements Authentication {

	private static final long serialVersionUID = -1305109057553623679L;

	protected String clientName;

	protected String communityID;

	/**
	 * Defaults to false until setIntra is called.
	 */
	protected boolean intra;

	protected Date lastLoginDate;

	/**
	 * Stored as an opaque string. Only LoginUserImpl, through its own field, interprets such
	 * codes.
	 */
	protected String loginStatus;

	protected String userID;

	protected String userKey;

	protected String app;

	public String getClientName() {
		return this.clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getCommunityID() {
		return this.communityID;
	}

	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	public boolean isIntra() {
		return this.intra;
	}

	public void setIntra(boolean intra) {
		this.intra = intra;
	}

	public Date getLastLoginDate() {
		return this.lastLoginDate;
	}

	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	public String getLoginStatus() {
		return this.loginStatus;
	}

	public void setLoginStatus(String loginStatus) {
		this.loginStatus = loginStatus;
	}

	public String getUserID() {
		return this.userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserKey() {
		return this.userKey;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}

	public String getApp() {
		return this.app;
	}

	public void setApp(String app) {
		this.app = app;
	}

}
