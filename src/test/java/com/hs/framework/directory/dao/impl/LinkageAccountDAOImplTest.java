/*
 * Checks LinkageAccountDAO, which stores one external account per user and linkage name. The
 * stored() helper reads the raw password column so the stored form can be compared with what the
 * DAO returns. The first test works with the factory's default DAO, where passwords go in as
 * given. The second test swaps in a DAO built with SHA256Base64Crypt and puts the context bean
 * back afterwards.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.common.crypt.SHA256Base64Crypt;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.dao.LinkageAccountDAO;
import com.hs.framework.directory.info.LinkageAccount;
import com.hs.framework.directory.info.impl.LinkageAccountImpl;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class LinkageAccountDAOImplTest extends DirectoryTestSupport {

	private static LinkageAccount account(String userID, String linkage, String name, String password) {
		LinkageAccount account = new LinkageAccountImpl();
		account.setUserID(userID);
		account.setLinkageName(linkage);
		account.setAccountName(name);
		account.setAccountPassword(password);
		return account;
	}

	/**
	 * Reads the column directly, bypassing the DAO, so it shows the stored form.
	 */
	private static String stored(String userID, String linkage) {
		return jdbc.queryForObject("SELECT account_password FROM tn_linkage_account WHERE user_id = ? AND linkage_name = ?",
				String.class, userID, linkage);
	}

	/**
	 * Builds a map of linkage name to account name for all of a user's accounts; a duplicate
	 * linkage name would keep the last entry.
	 */
	private static Map<String, String> names(LinkageAccountDAO dao, String userID) {
		Map<String, String> names = new HashMap<String, String>();
		for (Object o : dao.getLinkageAccountList(userID)) names.put(((LinkageAccount) o).getLinkageName(), ((LinkageAccount) o).getAccountName());
		return names;
	}

	@Test
	public void addsReadsUpdatesOneOfTwoAccountsAndDeletes() {
		LinkageAccountDAO dao = DAOFactory.getLinkageAccountDAO();
		dao.addLinkageAccount(account("U1", "mail", "kim", "pw1"));
		dao.addLinkageAccount(account("U1", "erp", "kim.erp", "pw2"));
		dao.addLinkageAccount(account("U2", "mail", "lee", "pw3"));

		LinkageAccount mail = dao.getLinkageAccount("U1", "mail");
		assertEquals("kim", mail.getAccountName());
		assertEquals("pw1", mail.getAccountPassword());
		// Without a crypt class, the password is stored exactly as given.
		assertEquals("pw1", stored("U1", "mail"));
		assertNull(dao.getLinkageAccount("U1", "sms"));
		assertEquals(2, names(dao, "U1").size());

		// The update is keyed by user and linkage name, so only U1's erp row changes. U1's mail
		// row and U2's mail row keep their values.
		dao.updateLinkageAccount(account("U1", "erp", "kim2", "pw4"));
		Map<String, String> names = names(dao, "U1");
		assertEquals("kim2", names.get("erp"));
		assertEquals("kim", names.get("mail"));
		assertEquals("pw4", dao.getLinkageAccount("U1", "erp").getAccountPassword());
		assertEquals("pw1", dao.getLinkageAccount("U1", "mail").getAccountPassword());
		assertEquals("lee", dao.getLinkageAccount("U2", "mail").getAccountName());

		dao.deleteLinkageAccount("U1", "mail");
		assertNull(dao.getLinkageAccount("U1", "mail"));
		assertEquals("kim2", dao.getLinkageAccount("U1", "erp").getAccountName());
	}

	@Test
	public void withACryptClassTheStoredPasswordIsTheEncodedOne() throws Exception {
		// Built by hand with the test data source so that only this instance encodes passwords.
		LinkageAccountDAOImpl crypting = new LinkageAccountDAOImpl();
		crypting.setDataSource(jdbc.getDataSource());
		crypting.setCryptClass(SHA256Base64Crypt.class.getName());
		// DAOFactory.getLinkageAccountDAO is static, so the swap is made on the context's factory
		// bean.
		DAOFactory factory = context.getBean(DAOFactory.class);
		factory.setLinkageAccountDAO(crypting);
		try {
			LinkageAccountDAO dao = DAOFactory.getLinkageAccountDAO();
			dao.addLinkageAccount(account("U1", "mail", "kim", "pw1"));
			// The encoding is repeated here so the stored value can be checked independently.
			String encoded = new SHA256Base64Crypt().Encode("pw1");
			assertEquals(encoded, stored("U1", "mail"));
			dao.updateLinkageAccount(account("U1", "mail", "kim", "pw2"));
			assertEquals(new SHA256Base64Crypt().Encode("pw2"), stored("U1", "mail"));
			// one-way: reading back gives the stored form
			assertEquals(new SHA256Base64Crypt().Encode("pw2"), dao.getLinkageAccount("U1", "mail").getAccountPassword());
		} finally {
			// Restores the context's bean so later tests get the DAO that stores passwords
			// unchanged.
			factory.setLinkageAccountDAO((LinkageAccountDAO) context.getBean("linkageAccountDAO"));
		}
	}
}
