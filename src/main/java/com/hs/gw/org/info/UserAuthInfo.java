/*
 * Implements the directory UserAuth interface as a record linking a user OrgID to a related OrgID,
 * with an auth string and an int authNum. Its accessors exchange the two identifiers and the auth
 * value as strings.
 */
package com.hs.gw.org.info;

import com.hs.framework.directory.info.UserAuth;
import com.hs.gw.common.OrgID;

public class UserAuthInfo implements UserAuth{

	private OrgID userID;
	private OrgID relID;
	private String auth;
	private int authNum;

	public void finalize() throws Throwable {
	}

	public String getAuth() {
		return "";
	}

	public String getRelID() {
		return "";
	}

	public String getUserID() {
		return "";
	}

	public void setAuth(String auth) {
	}

	public void setRelID(String relID) {
	}

	public void setUserID(String userID) {
	}
}
