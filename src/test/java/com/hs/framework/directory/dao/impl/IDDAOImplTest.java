/*
 * Checks that IDDAO hands out nine-character, zero-padded IDs from a separate counter per sequence
 * name in id_table. The batch overloads continue the same counter, and the radix overloads format
 * the next counter value in the given base. Worked case: the counter is set to 34, so base 36
 * gives 35 → z, 36 → 10 and 37 → 11; then base 16 formats 38 as 26.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.dao.IDDAO;

import org.junit.Test;

public class IDDAOImplTest extends DirectoryTestSupport {

	@Test
	public void givesConsecutiveNineCharacterIdsPerSequenceName() {
		IDDAO dao = DAOFactory.getIDDAO();
		assertEquals("000000001", dao.createID(IDDAO.SEQ_USR_GROUP));
		assertEquals("000000002", dao.createID(IDDAO.SEQ_USR_GROUP));
		assertArrayEquals(new String[] {"000000003", "000000004", "000000005"}, dao.createID(IDDAO.SEQ_USR_GROUP, 3));
		assertEquals("000000001", dao.createID(IDDAO.SEQ_POS));
		// The stored counter is the last value issued: five IDs were taken from USR_GROUP. SEQ_POS
		// counts separately and started again at 1.
		assertEquals(Long.valueOf(5), jdbc.queryForObject("SELECT seq_num FROM id_table WHERE name = 'USR_GROUP'", Long.class));

		assertEquals("000000001", dao.createIDWithRadix(IDDAO.SEQ_DIR_GROUP, 36));
		sql("UPDATE id_table SET seq_num = 34 WHERE name = 'DIR_GROUP'");
		assertArrayEquals(new String[] {"00000000z", "000000010", "000000011"}, dao.createIDWithRadix(IDDAO.SEQ_DIR_GROUP, 36, 3));
		assertEquals("000000026", dao.createIDWithRadix(IDDAO.SEQ_DIR_GROUP, 16));
	}
}
