/*
 * Stores session rows through AuthenticationDAO and reads them back by user key, user and app,
 * client name and user list, then deletes them. A GWAuthenticationDAO is also checked on an empty
 * ID list.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.dao.AuthenticationDAO;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.info.Authentication;
import com.hs.framework.directory.info.impl.AuthenticationImpl;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class AuthenticationDAOImplTest extends DirectoryTestSupport {

	/**
	 * Builds a session for community C1, marked intra with login status '1'.
	 */
	private static Authentication session(String userID, String app, String key, String ip, String date) {
		Authentication auth = new AuthenticationImpl();
		auth.setUserID(userID);
		auth.setCommunityID("C1");
		auth.setApp(app);
		auth.setIntra(true);
		auth.setLoginStatus("1");
		auth.setUserKey(key);
		auth.setClientName(ip);
		// Turns the timestamp text into a Date so the stored value can be compared to the
		// millisecond.
		auth.setLastLoginDate(new Date(Timestamp.valueOf(date).getTime()));
		return auth;
	}

	/**
	 * Counts the stored sessions directly in usr_cache_info.
	 */
	private static int rows() {
		return jdbc.queryForObject("SELECT COUNT(*) FROM usr_cache_info", Integer.class);
	}

	@Test
	public void recordsFindsAndDeletesTheSessionRow() {
		AuthenticationDAO dao = DAOFactory.getAuthenticationDAO();
		dao.setAuthentication(session("U1", null, "K1", "10.0.0.1", "2024-01-01 09:00:00"));
		dao.setAuthentication(session("U2", "MSG", "K2", "10.0.0.1", "2024-01-01 10:00:00"));
		dao.setAuthentication(session("U1", null, "K1b", "10.0.0.9", "2024-01-01 11:00:00"));
		// U1's second session replaces its first, so only one row is kept per user and app.
		assertEquals(2, rows());

		Authentication found = dao.getAuthentication("K1b");
		assertEquals("U1", found.getUserID());
		// A null app is stored as 'DEFAULT'.
		assertEquals("DEFAULT", found.getApp());
		assertEquals("C1", found.getCommunityID());
		assertTrue(found.isIntra());
		assertEquals("10.0.0.9", found.getClientName());
		assertEquals(Timestamp.valueOf("2024-01-01 11:00:00").getTime(), found.getLastLoginDate().getTime());
		// The replaced key is gone.
		assertNull(dao.getAuthentication("K1"));
		assertEquals("K1b", dao.getAuthenticationByUserID("U1").getUserKey());
		// Without an app, lookup by user sees only the DEFAULT row, so U2's MSG row is not found.
		assertNull(dao.getAuthenticationByUserID("U2"));
		assertEquals("K2", dao.getAuthenticationByUserID("U2", "MSG").getUserKey());
		// Since U1's row was replaced, this client name now belongs only to U2.
		assertEquals("U2", dao.getAuthenticationByIP("10.0.0.1").getUserID());
		assertNull(dao.getAuthenticationByIP("10.0.0.2"));
		// Without an app, only U1's DEFAULT row is listed.
		assertEquals(1, dao.getAuthenticationList(Arrays.asList("U1", "U2")).size());
		// The MSG list returns U2's row with no user key filled in.
		assertNull(((Authentication) dao.getAuthenticationList(Arrays.asList("U1", "U2"), "MSG").get(0)).getUserKey());

		dao.deleteAuthentication("K1b");
		assertNull(dao.getAuthentication("K1b"));
		// Without an app, the MSG row stays, so one row remains.
		dao.deleteAuthenticationByUserID("U2");
		assertEquals(1, rows());
		dao.deleteAuthenticationByUserID("U2", "MSG");
		assertEquals(0, rows());
		assertFalse(dao.getAuthenticationList(Arrays.asList("U2"), "MSG").size() > 0);
		// An empty ID list gives an empty list.
		assertTrue(dao.getAuthenticationList(new ArrayList()).isEmpty());
		GWAuthenticationDAO gw = new GWAuthenticationDAO();
		gw.setDataSource(jdbc.getDataSource());
		assertTrue(gw.getAuthenticationList(new ArrayList()).isEmpty());
	}
}
