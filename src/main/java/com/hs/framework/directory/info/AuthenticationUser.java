/*
 * Combines User with the login accessors of Authentication except userID, communityID and app;
 * communityID comes from User, and Serializable is declared here because User does not extend it.
 */
package com.hs.framework.directory.info;

import java.io.Serializable;
import java.util.Date;

/**
 * Login session data carried as a User.
 */
public interface AuthenticationUser extends User, Serializable {
    public abstract String getClientName();

    public abstract Date getLastLoginDate();

    public abstract String getLoginStatus();

    public abstract String getUserKey();

    public abstract boolean isIntra();

    public abstract void setClientName(String clientName);

    public abstract void setIntra(boolean intra);

    public abstract void setLastLoginDate(Date lastLoginDate);

    public abstract void setLoginStatus(String loginStatus);

    public abstract void setUserKey(String userKey);
}
