package com.hs.framework.directory.info;

import java.io.Serializable;

/**
 * Serializable User with login state.
 */
public abstract interface LoginUser extends User, Serializable
{
	public abstract String getLoginStatus();

	public abstract void setLoginStatus(String loginStatus);

	/**
	 * isLogin and isMessengerLogin have no setters here, so they are read-only properties.
	 */
	public abstract boolean isLogin();

	public abstract boolean isMessengerLogin();
}
