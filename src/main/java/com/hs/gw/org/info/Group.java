/*
 * Implements the directory Group interface as a group record. It declares a name, a description, a
 * byte type, and OrgID fields for the group and its owner. Its accessors exchange identifiers,
 * user ID and application as plain strings.
 */
package com.hs.gw.org.info;

import com.hs.gw.common.OrgID;

public class Group implements com.hs.framework.directory.info.Group {

	private String name;
	private String description;
	private byte type;
	private OrgID id;
	private OrgID ownerID;

	public void finalize() throws Throwable {
	}

	public String getDescription() {
		return "";
	}

	public String getID() {
		return "";
	}

	public String getName() {
		return "";
	}

	public String getUserID() {
		return "";
	}

	public String getApplication() {
		return "";
	}

	public void setDescription(String description) {
	}

	public void setID(String ID) {
	}

	public void setName(String name) {
	}

	public void setUserID(String userID) {
	}

	public void setApplication(String application) {
	}

}
