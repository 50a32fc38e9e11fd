/*
 * Declares UserID as an OrgID subtype with a no-argument constructor and a String constructor.
 */
package com.hs.gw.common;

public class UserID extends OrgID {

	public UserID() {
	}
	
	public UserID(String id) {
	}

	public void finalize() throws Throwable {
	}
}
