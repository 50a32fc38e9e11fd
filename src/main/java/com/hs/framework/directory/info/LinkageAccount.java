/*
 * Declares an account record of four String properties, each as an adjacent getter and setter
 * pair, including the account password, held as a plain String.
 */
package com.hs.framework.directory.info;

public abstract interface LinkageAccount
{
	public abstract String getUserID();

	public abstract void setUserID(String userID);

	public abstract String getAccountName();

	public abstract void setAccountName(String accountName);

	public abstract String getAccountPassword();

	public abstract void setAccountPassword(String accountPassword);

	public abstract String getLinkageName();

	public abstract void setLinkageName(String linkageName);
}
