/*
 * Implements the directory contact interface, but every method returns null without touching the
 * database, whatever arguments it gets.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.context.OrgConstant;
import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.ContactDAO;
import com.hs.framework.directory.model.Contact;

import java.util.List;

public class GWContactDAO extends AbstractDAO implements ContactDAO, OrgConstant {

	public Contact getContact(String id) {
		return null;
	}

	public List getContactGroupList(String base) {
		return null;
	}

	public List getContactList(String base, int scope) {
		return null;
	}
}
