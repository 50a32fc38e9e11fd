/*
 * Declares a record of three String properties (auth, relID and userID), each with a getter and
 * setter.
 */
package com.hs.framework.directory.info;

public abstract interface UserAuth
{
	public abstract String getAuth();

	public abstract String getRelID();

	public abstract String getUserID();

	public abstract void setAuth(String auth);

	public abstract void setRelID(String relID);

	public abstract void setUserID(String userID);
}
