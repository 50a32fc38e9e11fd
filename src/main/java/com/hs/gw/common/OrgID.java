/*
 * Defines OrgID, the OrgObject subtype that the other classes here use for their identifier
 * fields. Its constructors and set overloads take an int type, an id string and a multiJobID
 * string in matching combinations, or copy another OrgID. It has accessors for those three values
 * and boolean queries such as isNullID, isUserID, isDeptID and hasMultiJob.
 */
package com.hs.gw.common;

import com.hs.gw.org.info.OrgObject;

public class OrgID extends OrgObject {
	
	public OrgID() {
	}
	
	public OrgID(int type) {
	}
	
	public OrgID(int type, String id) {
	}
	
	public OrgID(int type, String id, String multiJobID) {
	}
	
	public OrgID(String id) {
	}

	public OrgID(OrgID orgID) {
	}
	
	public void setID(String id) {
	}

	public void setMultiJobID(String multiJobID) {
	}
	
	public String getID() {
		return "";
	}
	
	public String getMultiJobID() {
		return "";
	}

	public void setType(int type) {
	}

	public int getType() {
		return 0;
	}
	
	public void set(OrgID orgID) {
	}

	public void set(int type, String id) {
	}
	
	public void set(int type, String id, String multiJobID) {
	}
	
	public boolean isNullID() {
		return false;
	}

	public boolean isUserID() {
		return false;
	}

	public boolean isDeptID() {
		return false;
	}
	
	public boolean isRootID() {
		return false;
	}

	public boolean isAdminID() {
		return false;
	}
	
	public void setNullID() {
	}

	public boolean hasMultiJob() {
		return false;
	}	
	
	public void finalize() throws Throwable {
	}
}
