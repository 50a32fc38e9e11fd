/*
 * Tests AuthDAO over usr_auth grants and dir_auth role definitions in a small department tree,
 * plus GWAuthDAO's admin rule. The rows helper flattens grants, roles and export maps into strings
 * so that results compare as sets, and RuleParameter lists are checked for which rules can reach
 * the user's own rows.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.dao.AuthDAO;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.info.Auth;
import com.hs.framework.directory.info.UserAuth;
import com.hs.framework.directory.model.RuleParameter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class AuthDAOImplTest extends DirectoryTestSupport {

	private AuthDAO dao;

	/** 본사 > 영업부 > 영업1팀, 본사 > 개발부; U1 holds 200 on 영업부 and 300 on U2 */
	@Before
	public void roles() {
		dao = DAOFactory.getAuthDAO();
		dept("D0", null, "본사", "HQ", "HQ");
		dept("D1", "D0", "영업부", "Sales", "S");
		dept("D11", "D1", "영업1팀", "Sales 1", "S1");
		dept("D2", "D0", "개발부", "Dev", "DEV");
		position("P1", "사원", "Staff", "ST", 1);
		user("U1", "D1", "P1", "김영업", null, "E1");
		user("U2", "D2", "P1", "이개발", null, "E2");
		// The last row is held by department D11, and its role 400 has no dir_auth definition.
		sql("INSERT INTO usr_auth (user_id, auth, rel_id) VALUES ('U1', '200', 'D1'), ('U1', '300', 'U2'), ('U2', '200', 'D2'), ('D11', '400', 'D2')");
		// Code, name, description, type, then a multi flag read by isMulti: '1' gives true, '0'
		// false.
		sql("INSERT INTO dir_auth (auth_code, auth_name, auth_desc, auth_type, auth_multi_f) VALUES"
				+ " ('100', '관리자', 'admin', 'S', '0'), ('200', '부서관리자', 'dept admin', 'D', '1'), ('300', '비서', 'secretary', 'U', '0')");
	}

	/**
	 * Three row shapes are handled: UserAuth grants, Auth roles by code, and export maps keyed
	 * EMP_CODE, AUTH_CODE and REL_CODE.
	 */
	private static Set<String> rows(List list) {
		Set<String> rows = new HashSet<String>();
		for (Object o : list) {
			if (o instanceof UserAuth) rows.add(((UserAuth) o).getUserID() + "/" + ((UserAuth) o).getAuth() + "/" + ((UserAuth) o).getRelID());
			else if (o instanceof Auth) rows.add(((Auth) o).getCode());
			else rows.add(((Map) o).get("EMP_CODE") + "/" + ((Map) o).get("AUTH_CODE") + "/" + ((Map) o).get("REL_CODE"));
		}
		return rows;
	}

	private static Set<String> set(String... values) {
		return new HashSet<String>(Arrays.asList(values));
	}

	@Test
	public void readsAndChecksRoles() {
		assertEquals(set("U1/200/D1", "U1/300/U2"), rows(dao.getUserRoleList("U1")));
		// A null user returns all four grants.
		assertEquals(4, dao.getUserRoleList(null).size());
		assertEquals(set("U1/200/D1"), rows(dao.getUserRoleList("U1", "D1", "200")));
		assertEquals(set("U1/300/U2"), rows(dao.getUserRoleList("U1", "300")));
		// Lookup by rel ID also returns the row held by a department.
		assertEquals(set("U2/200/D2", "D11/400/D2"), rows(dao.getUserRoleListByRelID("D2")));

		// Without a rel ID, any grant of the role counts.
		assertTrue(dao.isUserInRole("U1", "200"));
		assertFalse(dao.isUserInRole("U1", "100"));
		assertTrue(dao.isUserInRole("U1", "D1", "200"));
		assertFalse(dao.isUserInRole("U1", "D2", "200"));
		// The first rule fails, but the second reaches D11 because U1 holds 200 on its parent D1.
		assertTrue(dao.isUserInRole("U1", Arrays.asList(new RuleParameter("100", null, false), new RuleParameter("200", "D11", true))));

		Auth auth = dao.getAuth("200");
		assertEquals("부서관리자", auth.getName());
		assertEquals("dept admin", auth.getDescription());
		assertEquals("D", auth.getType());
		assertTrue(auth.isMulti());
		assertFalse(dao.getAuth("300").isMulti());
		assertEquals(set("100", "200", "300"), rows(dao.getAuthList()));
		// Only roles whose type is in the list.
		assertEquals(set("200", "300"), rows(dao.getAuthList(Arrays.asList("D", "U"))));
		assertTrue(dao.existAuth("100"));
		assertFalse(dao.existAuth("400"));
		// A role is in use when some grant refers to it.
		assertTrue(dao.isRoleInUse("200"));
		assertFalse(dao.isRoleInUse("100"));

		// Export turns IDs into codes: users into emp codes, and D1, D2 and D11 into S, DEV and
		// S1.
		assertEquals(set("E1/200/S", "E1/300/E2", "E2/200/DEV", "S1/400/DEV"), rows(dao.getUserRoleListForExport("C1")));
		assertEquals(0, dao.getUserRoleListForExport("C2").size());
	}

	@Test
	public void aRuleListGrantsOnlyWhatOneOfItsRulesReaches() {
		// a child rule inherits down dept_tree from the department the role is held on, itself included
		assertTrue(dao.isUserInRole("U1", Arrays.asList(new RuleParameter("200", "D1", true))));
		assertFalse(dao.isUserInRole("U1", Arrays.asList(new RuleParameter("200", "D2", true))));
		// D0 lies above D1, so inheritance does not reach it.
		assertFalse(dao.isUserInRole("U1", Arrays.asList(new RuleParameter("200", "D0", true))));
		// without child the target must be the rel id itself
		assertFalse(dao.isUserInRole("U1", Arrays.asList(new RuleParameter("200", "D11", false))));
		assertTrue(dao.isUserInRole("U1", Arrays.asList(new RuleParameter("200", "D1", false))));
		// the rules are ORed, and all of them stay inside the user's own rows
		assertTrue(dao.isUserInRole("U1", Arrays.asList(new RuleParameter("300", "U9", false), new RuleParameter("300", null, false))));
		assertFalse(dao.isUserInRole("U1", Arrays.asList(new RuleParameter("300", "U9", false), new RuleParameter("200", "D2", true))));
		// 400 on D2 is held by D11, not by U1.
		assertFalse(dao.isUserInRole("U1", Arrays.asList(new RuleParameter("400", null, false), new RuleParameter("200", "D2", false))));
	}

	@Test
	public void theGWRuleListWithTheAdminRuleAlsoGrantsToTheManager() {
		// Built directly on the test data source instead of through DAOFactory.
		GWAuthDAO gw = new GWAuthDAO();
		gw.setDataSource(jdbc.getDataSource());
		// Only U2 gets this mngr_type value.
		sql("UPDATE usr_global SET mngr_type = '1' WHERE user_id = 'U2'");
		RuleParameter admin = new RuleParameter("ADM", null, false);
		// U2 holds no 300, so ADM grants it here.
		assertTrue(gw.isUserInRole("U2", Arrays.asList(new RuleParameter("300", null, false), admin)));
		// U1 is granted through its 300 grant.
		assertTrue(gw.isUserInRole("U1", Arrays.asList(new RuleParameter("300", null, false), admin)));
		// U1 holds no 400, and ADM gives U1 nothing.
		assertFalse(gw.isUserInRole("U1", Arrays.asList(new RuleParameter("400", null, false), admin)));
	}
}
