/*
 * Covers personal groups, each keyed by an owner user and an application code, together with their
 * ordered members. Before each test it sets up one active and one status-'4' department and two
 * active users plus one status-'4' user. The main test creates groups and members through
 * GroupDAO, then reads, lists, updates and deletes them, checking after each step which rows
 * remain. Separate tests check that an unsupported search key is refused and that GroupAppDAO
 * reads the application table.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.dao.GroupAppDAO;
import com.hs.framework.directory.dao.GroupDAO;
import com.hs.framework.directory.info.Group;
import com.hs.framework.directory.info.GroupApp;
import com.hs.framework.directory.info.Member;
import com.hs.framework.directory.info.impl.GroupImpl;
import com.hs.framework.directory.info.impl.MemberImpl;
import com.hs.framework.directory.search.ApplicationKey;
import com.hs.framework.directory.search.DirGroupTypeKey;
import com.hs.framework.directory.search.NameKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class GroupDAOImplTest extends DirectoryTestSupport {

	private GroupDAO dao;

	@Before
	public void people() {
		dao = DAOFactory.getGroupDAO();
		dept("D1", null, "영업부", "Sales", "S");
		dept("D2", null, "폐지부", "Closed", "X");
		sql("UPDATE dept_global SET status = '4' WHERE dept_id = 'D2'");
		position("P1", "사원", "Staff", "ST", 1);
		user("U1", "D1", "P1", "김영업", "Kim", "E1");
		user("U2", "D1", "P1", "이영업", "Lee", "E2");
		user("U3", "D1", "P1", "박퇴사", "Park", "E3");
		sql("UPDATE usr_global SET status = '4' WHERE user_id = 'U3'");
	}

	/**
	 * Inserts through the DAO and returns the same object, so later calls can change it and pass
	 * it to updateGroup.
	 */
	private Group group(String id, String owner, String application, String name) {
		Group group = new GroupImpl();
		group.setID(id);
		group.setUserID(owner);
		group.setApplication(application);
		group.setName(name);
		group.setDescription(name + " desc");
		dao.insertGroup(group);
		return group;
	}

	/**
	 * The owner is always U1 here, whatever the group. The type char is taken from how the members
	 * are read back: '0' for users, '1' and '5' for departments.
	 */
	private static Member member(String groupID, int seq, String id, char type) {
		Member member = new MemberImpl();
		member.setGroupID(groupID);
		member.setSeq(seq);
		member.setUserID("U1");
		member.setID(id);
		member.setType(type);
		return member;
	}

	/**
	 * Sorting makes these comparisons independent of the order the DAO returns groups in.
	 */
	private static List<String> ids(List groups) {
		List<String> ids = new ArrayList<String>();
		for (Object g : groups) ids.add(((Group) g).getID());
		Collections.sort(ids);
		return ids;
	}

	@Test
	public void keepsAnOwnersGroupsAndTheirMembers() {
		Group friends = group("G1", "U1", "M", "친구");
		group("G2", "U1", "M", "동료");
		group("G3", "U1", "P", "친구들");
		group("G4", "U2", "M", "친구");
		// Members go in with seq 3, 1, 2, 4 for G1 and one row for G3, so a G1-only delete can be
		// told apart later.
		dao.insertMembers(Arrays.asList(member("G1", 3, "D1", '1'), member("G1", 1, "U2", '0'), member("G1", 2, "U3", '0'),
				member("G1", 4, "D2", '5'), member("G3", 1, "U2", '0')));

		Group read = dao.getGroup("G1");
		assertEquals("U1", read.getUserID());
		assertEquals("M", read.getApplication());
		assertEquals("친구", read.getName());
		assertEquals("친구 desc", read.getDescription());
		// An unknown ID gives null rather than an exception.
		assertNull(dao.getGroup("G9"));

		List members = dao.getMemberList("G1");
		// Read-back follows seq, giving U2 (1), U3 (2), D1 (3) and D2 (4). Names are filled only
		// for the active user and the active department. U3 and D2, both status '4', keep their
		// rows but get null names.
		String[] expected = {"U2 0 이영업 Lee", "U3 0 null null", "D1 1 영업부 Sales", "D2 5 null null"};
		assertEquals(expected.length, members.size());
		for (int i = 0; i < expected.length; i++) {
			Member m = (Member) members.get(i);
			assertEquals("G1", m.getGroupID());
			assertEquals("U1", m.getUserID());
			assertEquals(expected[i], m.getID() + " " + m.getType() + " " + m.getName() + " " + m.getNameEng());
		}

		// G3's name starts the same way but belongs to application P, and G4 belongs to U2, so
		// only G1 is returned.
		assertEquals(Arrays.asList("G1"), ids(dao.getGroupList("M", "U1", new NameKey("친구"))));
		assertEquals(Arrays.asList("G1", "G2"), ids(dao.getGroupList("M", "U1", null)));
		assertEquals(Arrays.asList("G3"), ids(dao.getGroupList("P", "U1", new ApplicationKey("P"))));
		// The argument order is application then owner; swapping them matches nothing.
		assertEquals(0, dao.getGroupList("U1", "M", null).size());

		friends.setName("가족");
		friends.setApplication("P");
		// The update rewrites name and application, so G1 moves from list M to list P.
		dao.updateGroup(friends);
		assertEquals("가족", dao.getGroup("G1").getName());
		assertEquals(Arrays.asList("G1", "G3"), ids(dao.getGroupList("P", "U1", null)));

		// Only G1's members go; G3's single member stays.
		dao.deleteMembers("G1");
		assertEquals(0, dao.getMemberList("G1").size());
		assertEquals(1, dao.getMemberList("G3").size());
		dao.deleteGroup("G2");
		assertNull(dao.getGroup("G2"));

		// Members are cleared before groups for the owner. U2's group G4 survives both calls.
		dao.deleteMembersByOwnerID("U1");
		dao.deleteGroupsByOwnerID("U1");
		assertEquals(0, dao.getMemberList("G3").size());
		assertEquals(0, dao.getGroupList("P", "U1", null).size());
		assertEquals("친구", dao.getGroup("G4").getName());
	}

	@Test
	public void aKeyTheGroupQueryCannotReadIsRefused() {
		try {
			// DirGroupTypeKey is not a key this query supports, so the call throws instead of
			// returning a list.
			dao.getGroupList("M", "U1", new DirGroupTypeKey("X"));
			fail();
		} catch (IllegalArgumentException e) {
			// the search never widens to all of the owner's groups
		}
	}

	@Test
	public void listsTheGroupApplications() {
		GroupAppDAO apps = DAOFactory.getGroupAppDAO();
		// member_type is stored as a string of type chars ('01' for M), and getMemberType returns
		// it unchanged.
		sql("INSERT INTO dir_group_app (application, name, description, member_type) VALUES ('M', '메일', 'mail', '01'), ('P', '결재', 'approval', '0')");
		GroupApp app = apps.getGroupApp("M");
		assertEquals("메일", app.getName());
		assertEquals("mail", app.getDescription());
		assertEquals("01", app.getMemberType());
		assertEquals(2, apps.getGroupAppList().size());
	}
}
