/*
 * Declares a plain holder of contact and registration details keyed by an OrgID: zip, address,
 * phone, fax, email, ssn and homeURL.
 */
package com.hs.gw.org.info;

import com.hs.gw.common.OrgID;

public class OrgDetailInfo {
	private OrgID id;
	private String zip;
	private String address;
	private String phone;
	private String fax;
	private String email;
	private String ssn;
	private String homeURL;
	
	public void finalize() throws Throwable {
	}

	
}
