/*
 * Builds a small group hierarchy in community C1 and one more root group in C2 before each test.
 * Each group gets a dir_group row plus closure rows in dir_group_tree. The tests then read groups
 * back through DirGroupDAO: by ID and by dotted full name, as lists at each scope number, through
 * existence checks and as active member lists. They also check that a partial path and an unknown
 * scope are refused.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.dao.DirGroupDAO;
import com.hs.framework.directory.info.DirGroup;
import com.hs.framework.directory.info.User;
import com.hs.framework.directory.search.DirGroupTypeKey;
import com.hs.framework.directory.search.MultiSearchKey;
import com.hs.framework.directory.search.NameKey;
import com.hs.framework.directory.search.StatusKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.dao.EmptyResultDataAccessException;

public class DirGroupDAOImplTest extends DirectoryTestSupport {

	private DirGroupDAO dao;

	/** A group with its dir_group_tree rows (itself at depth 0, each ancestor one further). */
	private static void group(String id, String community, String parentID, String name, int seq) {
		// Type 'T', status '1' and hierarchy 'H' are fixed for every group; the search-key and
		// getHierarchyID assertions depend on these values.
		sql("INSERT INTO dir_group (group_id, community_id, name, type, status, hir_id, par_id, seq) VALUES (?, ?, ?, 'T', '1', 'H', ?, ?)",
				id, community, name, parentID, seq);
		sql("INSERT INTO dir_group_tree (group_id, par_id, depth) VALUES (?, ?, 0)", id, id);
		// Copies each closure row of the parent with depth + 1, so the parent must already be
		// inserted. For example, C under B copies (B,B,0) and (B,A,1) into (C,B,1) and (C,A,2).
		// With a null parent, "group_id = NULL" matches no row, so a root keeps only its depth-0
		// row.
		sql("INSERT INTO dir_group_tree (group_id, par_id, depth) SELECT ?, par_id, depth + 1 FROM dir_group_tree WHERE group_id = ?", id, parentID);
	}

	/** A > B > C, A > B2 > C2 (also named C); X (also named C) in community C2 */
	@Before
	public void tree() {
		// Parents are inserted before their children because group() copies the parent's closure
		// rows. B2 has a lower seq than B (1 against 2), so B2 sorts first among A's children.
		dao = DAOFactory.getDirGroupDAO();
		group("A", "C1", null, "A", 0);
		group("B", "C1", "A", "B", 2);
		group("B2", "C1", "A", "B2", 1);
		group("C", "C1", "B", "C", 0);
		group("C2", "C1", "B2", "C", 0);
		group("X", "C2", null, "C", 0);
	}

	/**
	 * Maps DirGroup or User entries to their IDs and keeps list order; any other element type
	 * fails the cast.
	 */
	private static List<String> ids(List list) {
		List<String> ids = new ArrayList<String>();
		for (Object o : list) ids.add(o instanceof DirGroup ? ((DirGroup) o).getID() : ((User) o).getID());
		return ids;
	}

	private static HashSet<String> set(List<String> ids) {
		return new HashSet<String>(ids);
	}

	@Test
	public void readsGroupsTheirFullNamesAndListsAtEachScope() {
		DirGroup b = dao.getGroup("B");
		assertEquals("A", b.getParentID());
		assertEquals("H", b.getHierarchyID());
		assertEquals(2, b.getSeq());
		// The full name joins group names from the root down with dots. Because C2 is also named
		// C, "A.B.C" and "A.B2.C" can only be told apart by the whole path.
		assertEquals("A.B.C", dao.getGroupFullName("C"));
		assertEquals("A", dao.getGroupFullName("A"));
		assertEquals("C", dao.getGroupByFullName("C1", "A.B.C").getID());
		assertEquals("C2", dao.getGroupByFullName("C1", "A.B2.C").getID());
		assertEquals("X", dao.getGroupByFullName("C2", "C").getID());

		// Scope 0 covers the whole community, so X in C2 is left out. Order is not asserted here,
		// hence the sets.
		assertEquals(set(Arrays.asList("A", "B", "B2", "C", "C2")), set(ids(dao.getGroupList("C1", null, 0, null))));
		// Scope 1 gives A's direct children in seq order: B2 (seq 1) before B (seq 2).
		assertEquals(Arrays.asList("B2", "B"), ids(dao.getGroupList(null, "A", 1, null)));
		// Scope 2 gives every descendant of A without A itself.
		assertEquals(set(Arrays.asList("B", "B2", "C", "C2")), set(ids(dao.getGroupList("C1", "A", 2, null))));
		// Scope 3 walks upward and returns C's ancestors from the root down, with C last.
		assertEquals(Arrays.asList("A", "B", "C"), ids(dao.getGroupList(null, "C", 3, null)));
		assertEquals(0, dao.getGroupList("C2", "A", 1, null).size());
		MultiSearchKey key = new MultiSearchKey();
		key.add(new NameKey("C", true));
		key.add(new DirGroupTypeKey("T"));
		key.add(new StatusKey(Arrays.asList("1", "2")));
		// All three keys must hold. Groups C and C2 are both named C and carry type 'T' and status
		// '1'. X is named C too but sits in community C2.
		assertEquals(set(Arrays.asList("C", "C2")), set(ids(dao.getGroupList("C1", null, 0, key))));

		assertTrue(dao.existGroup("B2"));
		// ID lookup is case-sensitive.
		assertFalse(dao.existGroup("b2"));
		// The arguments are community, parent and name. B2 exists only under A and only in C1.
		assertTrue(dao.existGroupByName("C1", "A", "B2"));
		assertFalse(dao.existGroupByName("C1", "B", "B2"));
		assertFalse(dao.existGroupByName("C2", "A", "B2"));
	}

	@Test
	public void aFullNameMustMatchTheWholePathAndAScopeMustBeKnown() {
		// Each name breaks the whole-path rule: "B.C" lacks the root, "A.C" skips a level, and
		// "A.B.C.D" goes one level too deep.
		for (String fullName : new String[] {"B.C", "A.C", "A.B.C.D"}) {
			try {
				dao.getGroupByFullName("C1", fullName);
				fail(fullName);
			} catch (EmptyResultDataAccessException e) {
				// A miss surfaces as Spring's single-row exception, which expects exactly one row.
				assertEquals(1, e.getExpectedSize());
			}
		}
		try {
			// Only scopes 0 to 3 are known; the exception message is the rejected scope number.
			dao.getGroupList(null, "A", 4, null);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("4", e.getMessage());
		}
	}

	@Test
	public void listsTheActiveMembersInOrderWithRankAndDuty() {
		dept("D1", null, "영업부", "Sales", "S");
		position("P1", "사원", "Staff", "ST", 1);
		user("U1", "D1", "P1", "김영업", "Kim", "E1");
		user("U2", "D1", "P1", "이영업", "Lee", "E2");
		user("U3", "D1", "P1", "박퇴사", "Park", "E3");
		// Status '4' on U3 keeps that user out of the member list even though it has the lowest
		// seq.
		sql("UPDATE usr_global SET status = '4' WHERE user_id = 'U3'");
		sql("INSERT INTO `rank` (rank_id, community_id, rank_name, rank_name_eng, rank_code, rank_level) VALUES ('R1', 'C1', '1급', 'Grade 1', 'G1', 1)");
		sql("INSERT INTO duty (duty_id, community_id, duty_name, duty_code, seq) VALUES ('T1', 'C1', '팀장', 'TL', 1)");
		sql("UPDATE usr_global SET rank_id = 'R1', duty_id = 'T1' WHERE user_id = 'U1'");
		// B's rows are seq 2, 1 and 0. With U3 filtered out, the order is U2 (1) then U1 (2). C's
		// row shows that only B's members are returned.
		sql("INSERT INTO dir_group_member (group_id, member_id, seq) VALUES ('B', 'U1', 2), ('B', 'U2', 1), ('B', 'U3', 0), ('C', 'U1', 0)");

		List<User> members = dao.getMemberList("B");
		assertEquals(Arrays.asList("U2", "U1"), ids(members));
		User kim = members.get(1);
		assertEquals("김영업", kim.getName());
		assertEquals("Sales", kim.getDeptNameEng());
		assertEquals("사원", kim.getPositionName());
		assertEquals("1급", kim.getRankName());
		assertEquals("팀장", kim.getDutyName());
		// Only U1 was given a rank and a duty, so U2's rank name comes back null.
		assertNull(members.get(0).getRankName());
		// The community-scoped overload gives the same list in C1 and nothing in C2, where B does
		// not exist.
		assertEquals(Arrays.asList("U2", "U1"), ids(dao.getMemberList("C1", "B")));
		assertEquals(0, dao.getMemberList("C2", "B").size());
	}
}
