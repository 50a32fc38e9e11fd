/*
 * Tests DeptDAO over a five-department tree of community C1: lookup by ID, code and name, reads of
 * a column list, subtree searches with search and order keys, full names, export, counts and the
 * departments of a user's role. Scope 1 means the children of the base and scope 2 its subtree.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.dao.DeptDAO;
import com.hs.framework.directory.info.Dept;
import com.hs.framework.directory.search.DeptCodeKey;
import com.hs.framework.directory.search.DeptMultiOrderKey;
import com.hs.framework.directory.search.DeptOrderKey;
import com.hs.framework.directory.search.HierachyDeptNameKey;
import com.hs.framework.directory.search.MultiORSearchKey;
import com.hs.framework.directory.search.NameKey;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class DeptDAOImplTest extends DirectoryTestSupport {

	private DeptDAO dao;

	/** 본사(HQ) > 영업부(Sales) > 영업1팀, 영업2팀 (not in use); 본사 > 개발부(Dev) */
	@Before
	public void tree() {
		dao = DAOFactory.getDeptDAO();
		dept("D0", null, "본사", "HQ", "HQ");
		dept("D1", "D0", "영업부", "Sales", "S");
		dept("D2", "D0", "개발부", "Dev", "DEV");
		dept("D11", "D1", "영업1팀", "Sales 1", "S1");
		dept("D12", "D1", "영업2팀", "Sales 2", "S2");
		// D12's status keeps it out of searches and counts unless the disable flag is set.
		sql("UPDATE dept_global SET status = '4' WHERE dept_id = 'D12'");
		// These seq values put D2 before D1 under order key '5'.
		sql("UPDATE dept_global SET seq = 2 WHERE dept_id = 'D1'");
		sql("UPDATE dept_global SET seq = 1 WHERE dept_id = 'D2'");
	}

	/**
	 * Accepts Dept objects or plain ID strings, since getDeptIDs returns strings.
	 */
	private static List<String> ids(List depts) {
		List<String> ids = new ArrayList<String>();
		for (Object dept : depts) ids.add(dept instanceof Dept ? ((Dept) dept).getID() : (String) dept);
		return ids;
	}

	@Test
	public void findsADepartmentByIdCodeAndName() {
		Dept dept = dao.getDept("D11");
		assertEquals("영업1팀", dept.getName());
		assertEquals("Sales 1", dept.getNameEng());
		assertEquals("D1", dept.getParentID());
		assertEquals("S1", dept.getDeptCode());
		// Compared as sets, since no order is asserted.
		assertEquals(new HashSet<String>(Arrays.asList("D1", "D2")), new HashSet<String>(ids(dao.getDeptList(Arrays.asList("D1", "D2")))));
		assertTrue(dao.getDeptList(new ArrayList()).isEmpty());
		assertTrue(dao.existDept("D2"));
		assertFalse(dao.existDept("D9"));
		assertTrue(dao.existDeptByCode("C1", "S1"));
		// Code matching is case-sensitive.
		assertFalse(dao.existDeptByCode("C1", "s1"));
		// The last argument is the parent: the name exists under D1 but not under D0, and null
		// ignores the parent.
		assertTrue(dao.existDeptByName("C1", "영업1팀", "D1"));
		assertFalse(dao.existDeptByName("C1", "영업1팀", "D0"));
		assertTrue(dao.existDeptByName("C1", "영업1팀", null));
		assertEquals(Arrays.asList("D0"), ids(dao.getRootDeptList("C1", null)));
	}

	@Test
	public void getAttributeReadsAColumnListAndRefusesAnythingElse() {
		// A comma-separated column list; values come back under the names as given.
		Map attrs = dao.getAttribute("D1", "dept_code, dept_name_eng");
		assertEquals("S", attrs.get("dept_code"));
		assertEquals("Sales", attrs.get("dept_name_eng"));
		// A qualified name, extra SQL and a literal are each refused, with the refused text as the
		// message.
		for (String bad : new String[] {"d.dept_code", "dept_code FROM usr_global --", "'x'"}) {
			try {
				dao.getAttribute("D1", bad);
				fail(bad);
			} catch (IllegalArgumentException e) {
				assertEquals(bad, e.getMessage());
			}
		}
	}

	@Test
	public void listsASubtreeByNameInOrderAndLeavesOutWhatIsNotInUseUnlessDisableIsSet() {
		NameKey key = new NameKey("영업", false);
		// The subtree of D0 filtered to names containing '영업'. Ascending, the names sort 영업1팀,
		// 영업2팀, 영업부; D12 is dropped, leaving D11, D1. The reversed key with disable set gives D1,
		// D12, D11.
		assertEquals(Arrays.asList("D11", "D1"), ids(dao.getDeptList("D0", "C1", 2, key, new DeptOrderKey("2"))));
		assertEquals(Arrays.asList("D1", "D12", "D11"), ids(dao.getDeptList("D0", "C1", 2, key, new DeptOrderKey("2", true), true)));
		// Direct children as plain IDs, without D12.
		assertEquals(Arrays.asList("D11"), dao.getDeptIDs("D1", "C1", 1, null));
		// Order key '5' sorts by seq: D2 (1) before D1 (2).
		assertEquals(Arrays.asList("D2", "D1"), ids(dao.getDeptList("D0", "C1", 1, null, new DeptOrderKey("5"))));

		// Order key '99' sorts by depth and is written ' depth desc ' when reversed.
		DeptMultiOrderKey byDepthThenName = new DeptMultiOrderKey();
		byDepthThenName.add(new DeptOrderKey("99"));
		byDepthThenName.add(new DeptOrderKey("2"));
		MultiORSearchKey either = new MultiORSearchKey();
		either.add(new DeptCodeKey("DEV"));
		either.add(new HierachyDeptNameKey("영업부.영업1팀"));
		// Either condition may match. With a null base, scope 2 covers the community: DEV gives D2
		// and the path gives D11, the deeper one last.
		assertEquals(Arrays.asList("D2", "D11"), ids(dao.getDeptList(null, "C1", 2, either, byDepthThenName)));
		assertEquals(" depth desc ", new DeptOrderKey("99", true).toString(false));
	}

	@Test
	public void aScopeOtherThanOneLevelOrSubtreeIsRefused() {
		try {
			// Only scopes 1 and 2 are accepted; the message is the refused scope.
			dao.getDeptList("D0", "C1", 0, null);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("0", e.getMessage());
		}
	}

	@Test
	public void fullNameRunsFromTheRootDown() {
		// The second argument drops the root name, and a third argument set true switches to
		// English names.
		assertEquals("본사.영업부.영업1팀", dao.getDeptFullName("D11", false));
		assertEquals("영업부.영업1팀", dao.getDeptFullName("D11", true));
		assertEquals("HQ.Sales.Sales 1", dao.getDeptFullName("D11", false, true));
		assertEquals("본사", dao.getDeptFullName("D0", false));
	}

	@Test
	public void exportsADepartmentOrItsSubtreeSinceADate() {
		// D2 is marked as changed long before the cut-off used below.
		sql("UPDATE dept_global SET modified_date = ? WHERE dept_id = 'D2'", Timestamp.valueOf("2020-01-01 00:00:00"));
		List<Map> all = dao.getDeptListForExport("D0", true);
		// D12 is exported too, so export does not skip the status that searches leave out.
		assertEquals(5, all.size());
		List<Map> recent = dao.getDeptListForExport("D0", true, Timestamp.valueOf("2021-01-01 00:00:00"));
		assertEquals(4, recent.size());
		for (Map row : recent) assertFalse("D2".equals(row.get("DEPT_ID")));
		// false exports only the department itself, with its own code and its parent's code.
		List<Map> one = dao.getDeptListForExport("D11", false);
		assertEquals(1, one.size());
		assertEquals("S1", one.get(0).get("DEPT_CODE"));
		assertEquals("S", one.get(0).get("PAR_CODE"));
	}

	/**
	 * Maps each DEPT_ID to its COUNT.
	 */
	private static Map<String, Integer> counts(List rows) {
		Map<String, Integer> counts = new HashMap<String, Integer>();
		for (Object row : rows) counts.put((String) ((Map) row).get("DEPT_ID"), (Integer) ((Map) row).get("COUNT"));
		return counts;
	}

	@Test
	public void countsChildDepartmentsAndUsersDirectOrOverTheSubtree() {
		position("P1", "사원", "Staff", "ST", 1);
		user("U1", "D1", "P1", "김영업", null, "E1");
		user("U2", "D11", "P1", "이영업", null, "E2");
		user("U3", "D11", "P1", "박퇴사", null, "E3");
		sql("UPDATE usr_global SET status = '4' WHERE user_id = 'U3'");

		// D1 counts 1 because D12 is left out. The D0 subtree counts D1, D2 and D11.
		Map<String, Integer> children = counts(dao.countChildDept(Arrays.asList("D0", "D1"), false));
		assertEquals(Integer.valueOf(2), children.get("D0"));
		assertEquals(Integer.valueOf(1), children.get("D1"));
		assertEquals(Integer.valueOf(3), counts(dao.countChildDept(Arrays.asList("D0"), true)).get("D0"));

		// D0 has no users of its own. Its subtree counts U1 in D1 and U2 in D11, and U3's status
		// keeps it out.
		assertEquals(Integer.valueOf(0), counts(dao.countUser(Arrays.asList("D0"), false)).get("D0"));
		assertEquals(Integer.valueOf(2), counts(dao.countUser(Arrays.asList("D0"), true)).get("D0"));
		assertEquals(Integer.valueOf(1), counts(dao.countUser(Arrays.asList("D11"), false)).get("D11"));
		assertTrue(dao.countUser(new ArrayList(), false).isEmpty());
	}

	@Test
	public void authDeptListHoldsTheDepartmentsOfTheUsersAuth() {
		// Only U1's role 200 grants count; the 300 grant on D11 is not returned.
		sql("INSERT INTO usr_auth (user_id, auth, rel_id) VALUES ('U1', '200', 'D1'), ('U1', '200', 'D2'), ('U1', '300', 'D11')");
		assertEquals(new HashSet<String>(Arrays.asList("D1", "D2")), new HashSet<String>(ids(dao.getAuthDeptList("U1", "200"))));
	}
}
