/*
 * Adds authentication fields (clientName, intra, lastLoginDate, loginStatus and userKey) to the
 * user data inherited from UserImpl. Unlike AuthenticationImpl, it declares no userID, communityID
 * or app field of its own. Each value is stored and returned as given, and intra defaults to
 * false.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.AuthenticationUser;

import java.io.Serializable;
import java.util.Date;

/**
 * <pre>
 * 사용자 인증 사용자 정보 구현체
 * </pre>
 */
public class AuthenticationUserImpl extends UserImpl implements AuthenticationUser, Serializable {

	private static final long serialVersionUID = 6949573219164303112L;

	protected String clientName;

	protected boolean intra;

	protected Date lastLoginDate;

	protected String loginStatus;

	protected String userKey;

	public String getClientName() {
		return this.clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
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

	public String getUserKey() {
		return this.userKey;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}
}
