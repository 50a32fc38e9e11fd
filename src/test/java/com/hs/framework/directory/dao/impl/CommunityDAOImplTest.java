/*
 * Tests CommunityDAO listing, counting, lookup and existence checks over three communities and
 * four users, and CommunityRequestDAO lookups over three requests. summary flattens a community
 * into ID, manager name and user count.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.dao.CommunityDAO;
import com.hs.framework.directory.dao.CommunityRequestDAO;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.info.Community;
import com.hs.framework.directory.info.CommunityRequest;
import com.hs.framework.directory.search.OrderKey;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.dao.EmptyResultDataAccessException;

public class CommunityDAOImplTest extends DirectoryTestSupport {

	private static String summary(Community c) {
		return c.getID() + " " + c.getManagerName() + " " + c.getUserCount();
	}

	@Test
	public void listsCommunitiesWithAndWithoutTheirUserCounts() {
		CommunityDAO dao = DAOFactory.getCommunityDAO();
		String insert = "INSERT INTO community (community_id, name, alias, max_user, expiry_date, manager_id) VALUES (?, ?, ?, ?, ?, ?)";
		// The last column is the manager. C2's manager U9 is no user at all.
		sql(insert, "C1", "에이컴", "acme", 100, Date.valueOf("2030-12-31"), "U1");
		sql(insert, "C2", "비컴", "bcom", 0, null, "U9");
		sql(insert, "C3", "씨컴", "ccom", 5, null, "U5");
		dept("D1", null, "영업부", "Sales", "S");
		position("P1", "사원", "Staff", "ST", 1);
		user("U1", "D1", "P1", "김영업", null, "E1");
		user("U2", "D1", "P1", "이영업", null, "E2");
		user("U3", "D1", "P1", "박퇴사", null, "E3");
		user("U5", "D1", "P1", "최타사", null, "E5");
		// U3 is left out of the user counts, so C1 counts U1 and U2.
		sql("UPDATE usr_global SET status = '4' WHERE user_id = 'U3'");
		// U5 moves to C3 and becomes a counted user there.
		sql("UPDATE usr_global SET community_id = 'C3' WHERE user_id = 'U5'");

		List<String> plain = new ArrayList<String>();
		for (Community c : dao.getCommunityList()) plain.add(summary(c));
		// The plain list fills neither manager name nor user count: the name comes back empty and
		// the count zero.
		assertEquals(Arrays.asList("C1  0", "C2  0", "C3  0"), plain);

		List<String> counted = new ArrayList<String>();
		for (Community c : dao.getCommunityListWithUserCount(null)) counted.add(summary(c));
		// C2 has no counted users and drops out. The default order puts C3 first, and order key
		// '2' puts C1 first.
		assertEquals(Arrays.asList("C3 최타사 1", "C1 김영업 2"), counted);
		assertEquals("C1", dao.getCommunityListWithUserCount(new OrderKey("2")).get(0).getID());

		Community c1 = dao.getCommunity("C1");
		assertEquals("C1 김영업 2", summary(c1));
		assertEquals("에이컴", c1.getName());
		assertEquals(100, c1.getMaxUser());
		assertEquals(Date.valueOf("2030-12-31"), c1.getExpiryDate());
		// Reading C2 fails because its manager is not one of its users.
		try {
			dao.getCommunity("C2");
			fail("C2's manager is no user of C2");
		} catch (EmptyResultDataAccessException e) {
		}

		assertTrue(dao.existCommunity("C2"));
		assertFalse(dao.existCommunity("C4"));
		assertTrue(dao.existCommunityByName("비컴"));
		assertFalse(dao.existCommunityByName("디컴"));
		assertTrue(dao.existCommunityByAlias("ccom"));
		// Alias matching is case-sensitive.
		assertFalse(dao.existCommunityByAlias("CCOM"));
	}

	@Test
	public void findsRequestsByStatusIdAndCommunity() {
		CommunityRequestDAO dao = DAOFactory.getCommunityRequestDAO();
		String insert = "INSERT INTO community_request (community_request_id, community_id, company_name, company_name_eng, e_mail,"
				+ " user_count, service_months, request_date, status) VALUES (?, ?, ?, ?, ?, 10, 12, ?, ?)";
		// Q1's time has a half second, which the read-back check requires to survive.
		sql(insert, "Q1", "C1", "에이컴", "Acme", "a@acme.com", Timestamp.valueOf("2021-01-01 09:00:00.5"), "1");
		sql(insert, "Q2", "C2", "비컴", "Bcom", "b@bcom.com", Timestamp.valueOf("2022-01-01 09:00:00"), "1");
		sql(insert, "Q3", "C3", "씨컴", "Ccom", "c@ccom.com", Timestamp.valueOf("2023-01-01 09:00:00"), "2");

		List<String> waiting = new ArrayList<String>();
		for (CommunityRequest r : dao.getCommunityRequestList("1")) waiting.add(r.getCommunityRequestID());
		// Only status '1' requests, newest first.
		assertEquals(Arrays.asList("Q2", "Q1"), waiting);

		CommunityRequest q1 = dao.getCommunityRequest("Q1");
		assertEquals("C1", q1.getCommunityID());
		assertEquals("에이컴", q1.getCompanyName());
		assertEquals(12, q1.getServiceMonths());
		assertEquals(Timestamp.valueOf("2021-01-01 09:00:00.5"), q1.getRequestDate());
		// No pay date was inserted, so it reads back null.
		assertNull(q1.getPayDate());
		assertEquals("1", q1.getStatus());
		assertEquals("Q3", dao.getCommunityRequestByCommunityID("C3").getCommunityRequestID());

		assertTrue(dao.existCommunityRequest("Q3"));
		assertFalse(dao.existCommunityRequest("Q4"));
		assertTrue(dao.existCommunityRequestByName("비컴"));
		// Lookup by name uses only the Korean name column; the English one has its own lookup.
		assertFalse(dao.existCommunityRequestByName("Bcom"));
		assertTrue(dao.existCommunityRequestByNameEng("Bcom"));
		assertTrue(dao.existCommunityRequestByEmail("c@ccom.com"));
		// E-mail matching is case-sensitive.
		assertFalse(dao.existCommunityRequestByEmail("C@ccom.com"));
	}
}
