/*
 * Declares DeptID as an OrgID subtype with a no-argument constructor and a String constructor.
 */
package com.hs.gw.common;

public class DeptID extends OrgID {

	public DeptID() {
	}

	public DeptID(String id) {
	}
	
	public void finalize() throws Throwable {
	}
}
