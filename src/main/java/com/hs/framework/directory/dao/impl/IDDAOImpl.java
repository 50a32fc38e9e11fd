/*
 * Issues sequence-based ids per key from id_table and returns them as zero-padded strings in a
 * given radix. getIDMaker keeps one IDMaker per key. Each IDMaker reserves a block of numbers in a
 * single transaction: it raises the stored counter, creates the row on first use, and reads the
 * new top value back.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.context.OrgConstant;
import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.IDDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class IDDAOImpl extends AbstractDAO implements IDDAO, OrgConstant {
	private static Logger logger = Logger.getLogger(IDDAOImpl.class);

	protected static String SELECT_SEQ = "SELECT seq_num FROM id_table WHERE name=?";

	protected static String UPDATE_SEQ = "UPDATE id_table SET seq_num=seq_num + ? WHERE name=?";

	protected static String INSERT_SEQ = "INSERT INTO id_table(name, seq_num) VALUES(?, ?)";

	protected final class IDMaker {
		private String key;

		private int length;

		private String lefpadding;

		public IDMaker(String key) {
			this.key = key;
			length = 9;
			lefpadding = "000000000";
		}

		public IDMaker(String key, int length) {
			this.key = key;
			this.length = length;
			for (int i = 0; i < length; i++)
				lefpadding += "0";
		}

		/**
		 * Each number is written in the radix, prefixed with the padding and cut to its last
		 * length characters. With the defaults, 255 in radix 16 gives "ff", then "000000000ff",
		 * then "0000000ff". A number wider than length keeps only its low-order digits.
		 */
		public String[] getEncodedID(int count, int radix) {
			long[] seqs = getID(count);
			String[] ids = new String[seqs.length];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = lastChars(lefpadding + Long.toString(seqs[i], radix), length);
			}

			return ids;
		}

		private String lastChars(String val, int size) {
			int len = val.length();
			return val.substring(len - size, len);
		}

		public long[] getID(int count) {
			// Locks on this maker, so calls for one key through this object run one at a time,
			// while different keys proceed in parallel.
			synchronized (this) {
				Connection conn = null;
				PreparedStatement pstmt = null;
				ResultSet rs = null;
				boolean autoCommit = false;
				try {
					conn = getJdbcTemplate().getDataSource().getConnection();
					autoCommit = conn.getAutoCommit();
					conn.setAutoCommit(false);

					pstmt = conn.prepareStatement(UPDATE_SEQ);
					pstmt.setInt(1, count);
					pstmt.setString(2, key);
					// Zero rows updated means the key has no row yet, so it is inserted with count
					// as its value, as if counting started from zero.
					boolean existsSeq = (pstmt.executeUpdate() > 0);
					if (!existsSeq) {
						pstmt.close();
						pstmt = conn.prepareStatement(INSERT_SEQ);
						pstmt.setString(1, key);
						pstmt.setInt(2, count);
						pstmt.executeUpdate();
					}
					pstmt.close();

					pstmt = conn.prepareStatement(SELECT_SEQ);
					pstmt.setString(1, key);
					rs = pstmt.executeQuery();
					if (!rs.next()) {
						throw new Exception("can't find the seq_num of id_table in IDMaker's getID");
					}
					long seq = rs.getLong(1);
					long seqs[] = new long[count];
					// Fills backwards from the new top value: a counter at 10 raised by 3 reads 13
					// and yields 11, 12, 13.
					for (int i = seqs.length - 1; i >= 0; i--) {
						seqs[i] = seq--;
					}
					conn.commit();
					return seqs;
				}
				catch (Exception ex) {
					// Any failure, including a missing row or a negative count rejected at the
					// array allocation, rolls back the counter change and is rethrown unchecked.
					try {
						if (conn != null)
							conn.rollback();
					}
					catch (SQLException e) {
						logger.warn("fail to rollback in IDMaker's getID", e);
					}
					throw new RuntimeException(ex.getMessage(), ex);
				}
				finally {
					try {
						if (rs != null)
							rs.close();
					}
					catch (Exception ex) {
					}
					try {
						if (pstmt != null)
							pstmt.close();
					}
					catch (Exception ex) {
					}
					if (conn != null)
						try {
							// Resets auto-commit only when it was on; if it was off,
							// setAutoCommit(false) already left it unchanged.
							if (autoCommit)
								conn.setAutoCommit(autoCommit);
						}
						catch (SQLException e) {
							logger.warn("fail to receover the autocommit in IDMaker's getID", e);
						}
						finally {
							try {
								conn.close();
							}
							catch (SQLException e) {
							}
						}
				}
			}
		}
	}

	protected final Map IDMakers = new HashMap();

	/**
	 * Synchronized so that two first calls for the same key share one IDMaker and therefore one
	 * lock.
	 */
	protected synchronized IDMaker getIDMaker(String key) {
		IDMaker maker = (IDMaker)IDMakers.get(key);
		if (maker == null) {
			maker = new IDMaker(key);
			IDMakers.put(key, maker);
		}

		return maker;
	}

	public String createIDWithRadix(String key, int radix) {
		IDMaker idMaker = getIDMaker(key);
		return idMaker.getEncodedID(1, radix)[0];
	}

	public String[] createIDWithRadix(String key, int radix, int count) {
		IDMaker idMaker = getIDMaker(key);
		return idMaker.getEncodedID(count, radix);
	}

	public String createID(String key) {
		IDMaker idMaker = getIDMaker(key);
		// Radix 10 with the default nine-digit padding, so the first id for a new key is
		// "000000001".
		return idMaker.getEncodedID(1, 10)[0];
	}

	public String[] createID(String key, int count) {
		IDMaker idMaker = getIDMaker(key);
		return idMaker.getEncodedID(count, 10);
	}
}
