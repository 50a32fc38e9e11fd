/*
 * Declares a password entry holding a user ID, an int seq, a String type, the password as a
 * String, and a modified Date, each with a getter and setter.
 */
package com.hs.framework.directory.info;

import java.util.Date;

public abstract interface PasswordInfo
{
	public abstract String getUserID();

	public abstract void setUserID(String userID);

	public abstract int getSeq();

	public abstract void setSeq(int seq);

	public abstract String getType();

	public abstract void setType(String type);

	public abstract String getPassword();

	public abstract void setPassword(String password);

	public abstract Date getModifiedDate();

	public abstract void setModifiedDate(Date modifiedDate);
}
