/*
 * Adds a loginStatus string to UserImpl and derives two login flags from it.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.LoginUser;

import java.io.Serializable;

/**
 * <pre>
 * 로그인 사용자 구현체
 * </pre>
 */
public class LoginUserImpl extends UserImpl implements LoginUser, Serializable {

	private static final long serialVersionUID = 4826960117112223766L;

	protected String loginStatus;

	public String getLoginStatus() {
		return this.loginStatus;
	}

	public void setLoginStatus(String loginStatus) {
		this.loginStatus = loginStatus;
	}

	/**
	 * True only for "1" or "3". A null or any other code gives false.
	 */
	public boolean isLogin() {
		return "1".equals(this.loginStatus) || "3".equals(this.loginStatus);
	}

	/**
	 * True only for "2" or "3", so a status of "3" makes both this flag and isLogin true.
	 */
	public boolean isMessengerLogin() {
		return "2".equals(this.loginStatus) || "3".equals(this.loginStatus);
	}
}
