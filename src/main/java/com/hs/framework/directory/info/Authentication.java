/*
 * Declares login-session data as getter and setter pairs. Because it extends Serializable,
 * implementations can be written to serialized sessions, and every declared property type (String,
 * Date, boolean) is itself serializable.
 */
package com.hs.framework.directory.info;

import java.io.Serializable;
import java.util.Date;

public abstract interface Authentication extends Serializable
{

	public abstract String getClientName();

	public abstract String getCommunityID();

	public abstract Date getLastLoginDate();

	public abstract String getLoginStatus();

	public abstract String getUserID();

	public abstract String getUserKey();

	public abstract boolean isIntra();

	public abstract void setClientName(String clientName);

	public abstract void setCommunityID(String communityID);
	
	public abstract void setIntra(boolean intra);

	public abstract void setLastLoginDate(Date lastLoginDate);



	public abstract void setLoginStatus(String loginStatus);

	public abstract void setUserID(String userID);

	public abstract void setUserKey(String userKey);

	/**
	 * App and userID have no same-named counterpart in AuthenticationUser.
	 */
	public abstract String getApp();

	public abstract void setApp(String app);
}
