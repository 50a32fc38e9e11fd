/*
 * Passes a user ID and an auth value unchanged to UserAuthKey's constructor.
 */
package com.hs.framework.directory.search;

public class DeptMngAuthKey extends UserAuthKey {
	public DeptMngAuthKey(String userID, String auth) {
		super(userID, auth);
	}
}
