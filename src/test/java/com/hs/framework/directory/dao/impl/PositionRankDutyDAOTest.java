/*
 * Checks the position, rank and duty DAOs, each looked up by ID, by code, by name and by ID list
 * within a community. Each test puts rows with the same code and name into community C2 to show
 * that every lookup is scoped by community. Lists are ordered by security level, rank level or
 * seq, and ID-list lookups cross communities. The last test calls the GW rank and duty DAOs
 * directly with an empty ID list.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.dao.DutyDAO;
import com.hs.framework.directory.dao.PositionDAO;
import com.hs.framework.directory.dao.RankDAO;
import com.hs.framework.directory.info.Duty;
import com.hs.framework.directory.info.Position;
import com.hs.framework.directory.info.Rank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class PositionRankDutyDAOTest extends DirectoryTestSupport {

	/**
	 * Picks the getter by type, trying Position, then Rank, then Duty; any other element fails the
	 * Duty cast.
	 */
	private static List<String> ids(List list) {
		List<String> ids = new ArrayList<String>();
		for (Object o : list) {
			ids.add(o instanceof Position ? ((Position) o).getID() : o instanceof Rank ? ((Rank) o).getID() : ((Duty) o).getID());
		}
		return ids;
	}

	private static HashSet<String> set(List<String> ids) {
		return new HashSet<String>(ids);
	}

	@Test
	public void positionsByIdCodeNameAndLinkId() {
		PositionDAO dao = DAOFactory.getPositionDAO();
		position("P1", "과장", "Manager", "MG", 3);
		position("P2", "사원", "Staff", "ST", 1);
		position("P3", "대리", "Assistant", "AS", 2);
		// P9 copies P2's names and code in community C2, so lookups by code or name must use the
		// community to choose.
		sql("INSERT INTO pos (pos_id, community_id, pos_name, pos_name_eng, pos_code, sec_level) VALUES ('P9', 'C2', '사원', 'Staff', 'ST', 1)");
		sql("UPDATE pos SET link_id = 'L3' WHERE pos_id = 'P3'");

		Position p = dao.getPosition("P1");
		assertEquals("과장", p.getName());
		assertEquals("Manager", p.getNameEng());
		assertEquals(3, p.getSecurityLevel());
		assertEquals("P2", dao.getPosition("C1", "ST").getID());
		assertEquals("P9", dao.getPosition("C2", "ST").getID());
		assertEquals("P3", dao.getPositionByName("C1", "대리").getID());
		// A name lookup matches either the Korean name or the English name.
		assertEquals("P3", dao.getPositionByName("C1", "Assistant").getID());
		assertEquals("L3", dao.getPositionByLinkID("C1", "L3").getLinkID());
		// Sorted by security level: P2 (1), P3 (2), P1 (3).
		assertEquals(Arrays.asList("P2", "P3", "P1"), ids(dao.getPositionList("C1")));
		// An ID list may span communities; order is not asserted, hence the sets.
		assertEquals(set(Arrays.asList("P1", "P9")), set(ids(dao.getPositionList(Arrays.asList("P1", "P9")))));

		assertTrue(dao.existPosition("P9"));
		assertFalse(dao.existPosition("p9"));
		assertTrue(dao.existPositionByCode("C1", "MG"));
		// Code comparison is case-sensitive.
		assertFalse(dao.existPositionByCode("C1", "mg"));
		assertTrue(dao.existPositionByName("C1", "Manager"));
		// With the extra false argument only the Korean name is compared, so "Manager" no longer
		// matches.
		assertTrue(dao.existPositionByName("C1", "과장", false));
		assertFalse(dao.existPositionByName("C1", "Manager", false));
	}

	@Test
	public void ranksByIdCodeAndName() {
		RankDAO dao = DAOFactory.getRankDAO();
		String insert = "INSERT INTO `rank` (rank_id, community_id, rank_name, rank_name_eng, rank_code, rank_level) VALUES (?, ?, ?, ?, ?, ?)";
		sql(insert, "R1", "C1", "1급", "Grade 1", "G1", 2);
		sql(insert, "R2", "C1", "2급", "Grade 2", "G2", 1);
		sql(insert, "R9", "C2", "1급", "Grade 1", "G1", 1);

		Rank r = dao.getRank("R1");
		assertEquals("1급", r.getName());
		assertEquals("Grade 1", r.getNameEng());
		assertEquals(2, r.getLevel());
		assertEquals("R9", dao.getRankByCode("C2", "G1").getID());
		assertEquals("R2", dao.getRankByName("C1", "2급").getID());
		assertEquals("R2", dao.getRankByName("C1", "Grade 2").getID());
		// Sorted by rank level: R2 (1) before R1 (2).
		assertEquals(Arrays.asList("R2", "R1"), ids(dao.getRankList("C1")));
		assertEquals(set(Arrays.asList("R1", "R9")), set(ids(dao.getRankList(Arrays.asList("R9", "R1")))));

		assertTrue(dao.existRank("R2"));
		assertFalse(dao.existRank("R3"));
		assertTrue(dao.existRankByCode("C1", "G2"));
		// G2 exists only in C1.
		assertFalse(dao.existRankByCode("C2", "G2"));
		assertTrue(dao.existRankByName("C1", "Grade 1"));
		assertFalse(dao.existRankByName("C1", "3급"));
	}

	@Test
	public void dutiesByIdCodeAndName() {
		DutyDAO dao = DAOFactory.getDutyDAO();
		String insert = "INSERT INTO duty (duty_id, community_id, duty_name, duty_code, seq) VALUES (?, ?, ?, ?, ?)";
		sql(insert, "T1", "C1", "팀장", "TL", 2);
		sql(insert, "T2", "C1", "파트장", "PL", 1);
		sql(insert, "T9", "C2", "팀장", "TL", 1);

		Duty d = dao.getDuty("T1");
		assertEquals("팀장", d.getName());
		assertEquals(2, d.getSeq());
		assertEquals("T9", dao.getDutyByCode("C2", "TL").getID());
		assertEquals("T2", dao.getDutyByName("C1", "파트장").getID());
		// Sorted by seq: T2 (1) before T1 (2).
		assertEquals(Arrays.asList("T2", "T1"), ids(dao.getDutyList("C1")));
		assertEquals(set(Arrays.asList("T1", "T9")), set(ids(dao.getDutyList(Arrays.asList("T9", "T1")))));

		assertTrue(dao.existDuty("T2"));
		assertFalse(dao.existDuty("T3"));
		assertTrue(dao.existDutyByCode("C1", "PL"));
		assertFalse(dao.existDutyByCode("C2", "PL"));
		// 팀장 exists in C2 as T9, while 파트장 exists only in C1.
		assertTrue(dao.existDutyByName("C2", "팀장"));
		assertFalse(dao.existDutyByName("C2", "파트장"));
	}

	@Test
	public void anEmptyIdListGivesAnEmptyList() {
		// These DAOs are built here and given the test data source, so the empty-list case is
		// checked on them directly as well as through the factory's DutyDAO.
		GWRankDAO gwRank = new GWRankDAO();
		gwRank.setDataSource(jdbc.getDataSource());
		GWDutyDAO gwDuty = new GWDutyDAO();
		gwDuty.setDataSource(jdbc.getDataSource());
		// An empty ID list yields an empty list.
		assertTrue(gwRank.getRankList(new ArrayList()).isEmpty());
		assertTrue(gwDuty.getDutyList(new ArrayList()).isEmpty());
		assertTrue(DAOFactory.getDutyDAO().getDutyList(new ArrayList()).isEmpty());
	}
}
