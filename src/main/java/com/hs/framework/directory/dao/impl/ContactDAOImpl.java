/*
 * Provides the ContactDAO operations on the AbstractDAO base; each of its three methods returns
 * null without using its arguments or the database.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.ContactDAO;
import com.hs.framework.directory.model.Contact;

import java.util.List;

public class ContactDAOImpl extends AbstractDAO implements ContactDAO {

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
