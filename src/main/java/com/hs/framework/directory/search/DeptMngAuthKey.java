package com.hs.framework.directory.search;

public class DeptMngAuthKey extends UserAuthKey {
	/**
	 * Both arguments go unchanged to UserAuthKey, and this class adds no state.
	 */
	public DeptMngAuthKey(String userID, String auth) {
		super(userID, auth);
	}
}
