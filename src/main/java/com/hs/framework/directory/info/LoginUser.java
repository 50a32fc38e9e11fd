package com.hs.framework.directory.info;

import java.io.Serializable;

/**
 * Extends User as a serializable type with a settable login status and two booleans that have only
 * getters here.
 */
public abstract interface LoginUser extends User, Serializable
{
	public abstract String getLoginStatus();

	public abstract void setLoginStatus(String loginStatus);

	public abstract boolean isLogin();

	public abstract boolean isMessengerLogin();
}
