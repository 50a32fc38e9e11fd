/*
 * Exercises the AbsenceDAO from DAOFactory for two users and two not_sanc reasons. Absences are
 * added through a helper, then read singly and as lists, checked for overlap with a time range,
 * and deleted by start date or all at once.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.dao.AbsenceDAO;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.info.Absence;
import com.hs.framework.directory.info.NotSanc;
import com.hs.framework.directory.info.impl.AbsenceImpl;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class AbsenceDAOImplTest extends DirectoryTestSupport {

	/**
	 * Milliseconds in one hour.
	 */
	private static final long HOUR = 3600000L;

	private AbsenceDAO dao;

	@Before
	public void users() {
		dao = DAOFactory.getAbsenceDAO();
		dept("D1", null, "영업부", "Sales", "S");
		position("P1", "사원", "Staff", "ST", 1);
		user("U1", "D1", "P1", "김영업", null, "E1");
		user("U2", "D1", "P1", "이영업", null, "E2");
		sql("INSERT INTO not_sanc (not_sanc_id, reason) VALUES ('N1', '출장'), ('N2', '휴가')");
	}

	/**
	 * Saves an absence with fixed recipient fields and returns it, so its start date can be
	 * compared with the rows read back.
	 */
	private Absence absence(String userID, long start, long end, String notSancID) {
		Absence absence = new AbsenceImpl();
		absence.setUserID(userID);
		absence.setAbsSDate(new Date(start));
		absence.setAbsEDate(new Date(end));
		absence.setNotSancID(notSancID);
		absence.setAbsMsg("msg " + notSancID);
		absence.setAltMailUserID("U2");
		absence.setMsgRecipientID("U2");
		absence.setMsgRecipientName("이영업");
		absence.setMsgRecipientType("0");
		dao.addAbsence(absence);
		return absence;
	}

	@Test
	public void addsFindsListsAndDeletesAbsences() {
		long now = System.currentTimeMillis();
		// The extra 123 ms means the equality checks below also prove that milliseconds survive
		// the round trip. This period spans now, and the next one starts ten days ahead.
		Date current = absence("U1", now - 24 * HOUR + 123, now + 24 * HOUR, "N1").getAbsSDate();
		Date later = absence("U1", now + 240 * HOUR + 456, now + 260 * HOUR, "N2").getAbsSDate();
		// N9 has no not_sanc row, so this absence has no reason.
		absence("U2", now - HOUR, now + HOUR, "N9");

		// With no date, getAbsence returns the period that covers the present, not the later one.
		Absence found = dao.getAbsence("U1");
		assertEquals(current, found.getAbsSDate());
		assertEquals("김영업", found.getUserName());
		assertEquals("출장", found.getReason());
		assertEquals("msg N1", found.getAbsMsg());
		assertEquals("이영업", found.getMsgRecipientName());
		// With a start date, the matching period is returned.
		assertEquals("휴가", dao.getAbsence("U1", later).getReason());

		List<Absence> list = dao.getAbsenceList("U1");
		assertEquals(2, list.size());
		// Newest start first.
		assertEquals(later, list.get(0).getAbsSDate());
		assertEquals(current, list.get(1).getAbsSDate());

		Map<String, String> reasons = new HashMap<String, String>();
		// The multi-user list returns U2's absence too, with a null reason, though N9 matches no
		// not_sanc row.
		for (Object a : dao.getAbsenceList(Arrays.asList("U1", "U2"))) reasons.put(((Absence) a).getUserID(), ((Absence) a).getReason());
		assertEquals(2, reasons.size());
		assertEquals("출장", reasons.get("U1"));
		assertNull(reasons.get("U2"));

		// 250–300 h overlaps the 240–260 h period.
		assertTrue(dao.isAbsence("U1", new Date(now + 250 * HOUR), new Date(now + 300 * HOUR)));
		// 48–200 h falls between the two periods.
		assertFalse(dao.isAbsence("U1", new Date(now + 48 * HOUR), new Date(now + 200 * HOUR)));

		Map<String, String> notSanc = new HashMap<String, String>();
		for (Object n : dao.getNotSancList()) notSanc.put(((NotSanc) n).getNotSancID(), ((NotSanc) n).getReaseon());
		assertEquals("휴가", notSanc.get("N2"));
		assertEquals(2, notSanc.size());

		// Deleting by start date removes one period; deleting by user removes the rest and leaves
		// U2 alone.
		dao.deleteAbsence("U1", later);
		assertEquals(1, dao.getAbsenceList("U1").size());
		dao.deleteAbsence("U1");
		assertEquals(0, dao.getAbsenceList("U1").size());
		assertEquals(1, dao.getAbsenceList("U2").size());
	}

	@Test
	public void overlapCountsSharedTimeButNotPeriodsThatOnlyTouch() {
		// Rounded down to a whole hour and moved 100 h ahead, so every tested range is in the
		// future and on hour boundaries.
		long t = System.currentTimeMillis() / HOUR * HOUR + 100 * HOUR;
		absence("U1", t + 10 * HOUR, t + 12 * HOUR, "N1");
		// Against the 10–12 h absence: overlap at the end, at the start, a range containing it,
		// and two ranges inside it.
		long[][] overlapping = {{11, 13}, {9, 11}, {9, 13}, {10, 11}, {11, 12}};
		for (long[] p : overlapping) assertTrue(p[0] + "-" + p[1], dao.isAbsence("U1", new Date(t + p[0] * HOUR), new Date(t + p[1] * HOUR)));
		// 12–13 starts where the absence ends and 8–10 ends where it starts; touching does not
		// count.
		long[][] apart = {{12, 13}, {8, 10}, {13, 14}};
		for (long[] p : apart) assertFalse(p[0] + "-" + p[1], dao.isAbsence("U1", new Date(t + p[0] * HOUR), new Date(t + p[1] * HOUR)));
		// U2 has no absence here.
		assertFalse(dao.isAbsence("U2", new Date(t + 11 * HOUR), new Date(t + 13 * HOUR)));
	}
}
