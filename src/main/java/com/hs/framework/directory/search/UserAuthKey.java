package com.hs.framework.directory.search;

/**
 * Finds the users who hold auth on the same rel_id as the user userID.
 */
public class UserAuthKey extends SearchKey {

	private String userID;

	private String auth;

	public UserAuthKey(String userID, String auth) {
		this.userID = userID;
		this.auth = auth;
	}

	public String getUserID() {
		return userID;
	}

	public String getAuth() {
		return auth;
	}
}
