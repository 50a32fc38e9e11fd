/*
 * Reads and writes absence records in the abs_type table through the JDBC template inherited from
 * AbstractDAO, and lists the not_sanc reason codes. The select methods share one column list and
 * one join, and they combine conditions with their bound values in SelectSQL. Every absence row,
 * whichever query produced it, becomes an AbsenceImpl through the shared absenceRowMapper. An
 * absence is keyed by user_id plus abs_sdate, and both the single-row lookup and the single delete
 * use that pair. Overlap checks run one fixed count query that binds the same period several
 * times.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbsenceDAO;
import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.sql.SelectSQL;
import com.hs.framework.directory.info.Absence;
import com.hs.framework.directory.info.NotSanc;
import com.hs.framework.directory.info.impl.AbsenceImpl;
import com.hs.framework.directory.info.impl.NotSancImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class AbsenceDAOImpl extends AbstractDAO implements AbsenceDAO {

	private static String COLUMNS_ABSENCE_ALL 			= "a.user_id, a.abs_sdate, a.abs_edate, a.not_sanc_id, a.abs_msg, a.alt_mail_user_id, a.msg_recipient_id, a.msg_recipient_name, a.msg_recipient_type";
	private static String COLUMNS_USER_REASON 			= ", u.name, n.reason";

	private static String TABLES_ABSENCE 					= "abs_type a";
	/**
	 * The INNER JOIN drops absences whose user_id has no usr_global row. The LEFT OUTER JOIN keeps
	 * absences with no not_sanc match and leaves their reason null.
	 */
	private static String TABLES_USER_REASON 				= " INNER JOIN usr_global u ON a.user_id = u.user_id LEFT OUTER JOIN not_sanc n ON a.not_sanc_id = n.not_sanc_id";

	private static String COND_USER_ID 						= " AND a.user_id = ?";
	private static String COND_USER_IDS 					= " AND a.user_id IN ({0})";
	private static String COND_ABSENCE_ID 					= " AND a.user_id = ? AND a.abs_sdate = ?";

	/**
	 * The period is half-open: a row is current when it started at or before the given time and
	 * ends strictly after it, so an absence ending exactly now is no longer current.
	 */
	private static String COND_CURRENT 						= " AND a.abs_sdate <= ? AND a.abs_edate > ?";

	/**
	 * Any overlap counts, because the four OR branches match an absence that covers the start,
	 * covers the end, starts inside the period or ends inside it. For an absence from 10 to 20 and
	 * a period from 15 to 25, the first branch holds since 10 <= 15 and 20 > 15.
	 */
	private static String COUNT_BY_USERID_PERIOD 			= "SELECT count(*) FROM abs_type a " + 
																	  "WHERE a.user_id = ? " + 
																	  "AND ((a.abs_sdate <= ? AND a.abs_edate > ?) " + 
																	  "    OR (a.abs_sdate < ? AND a.abs_edate >= ?) " +
																	  "    OR (? <= a.abs_sdate AND ? > a.abs_sdate) " +
																	  "    OR (? < a.abs_edate AND ? >= a.abs_edate))"; 

	private static String INSERT_ABSENCE 					= "INSERT INTO abs_type (user_id, abs_sdate, abs_edate, not_sanc_id, abs_msg, alt_mail_user_id, msg_recipient_id, msg_recipient_name, msg_recipient_type) values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	private static String DELETE_ABSENCE_ALL				= "DELETE FROM abs_type WHERE user_id = ?";
	private static String DELETE_ABSENCE					= "DELETE FROM abs_type WHERE user_id = ? AND abs_sdate = ?";

	private static String SELECT_NOTSANC					= "SELECT a.not_sanc_id, a.reason FROM not_sanc a";
	
	// 부재여부일정조회
	public Absence getAbsence(String userID) {
		// The same instant is bound to both placeholders of COND_CURRENT, so start and end are
		// compared against one clock reading.
		Date current = new Date();

		SelectSQL sql = new SelectSQL(COLUMNS_ABSENCE_ALL + COLUMNS_USER_REASON, TABLES_ABSENCE + TABLES_USER_REASON);
		sql.addCondition(COND_USER_ID, userID);
		sql.addCondition(COND_CURRENT, new Object[] {current, current });
		
		// queryForObject expects exactly one row, so Spring throws rather than returning null when
		// the user has no current absence or has overlapping current absences.
		return (Absence)getJdbcTemplate().queryForObject(sql.toString(), sql.getParams().toArray(), absenceRowMapper);

	}

	// 부재여부일정List조회
	public List getAbsenceList(List userIDs) {
		// Returning early avoids building an empty "IN ()" list.
		if (userIDs.isEmpty()) return new ArrayList();
		Date current = new Date();

		String macroIds = "";
        
        // Adds one placeholder per id, so three ids give "?,?,?", which MessageFormat puts into
        // {0}; the ids themselves are bound as parameters.
        for (Object id : userIDs) {
            macroIds += macroIds.length() == 0 ? "?" : ",?";
        }
        
	    String condition = new MessageFormat(COND_USER_IDS).format(new String[]{macroIds});
	    
		SelectSQL sql = new SelectSQL(COLUMNS_ABSENCE_ALL + COLUMNS_USER_REASON, TABLES_ABSENCE + TABLES_USER_REASON);
		sql.addCondition(condition, userIDs);
		sql.addCondition(COND_CURRENT, new Object[] {current, current });
		
		return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), absenceRowMapper);

	}

	public Absence getAbsence(String userID, Date startDate) {

		SelectSQL sql = new SelectSQL(COLUMNS_ABSENCE_ALL + COLUMNS_USER_REASON, TABLES_ABSENCE + TABLES_USER_REASON);
		// Matches on the record key of user_id plus an exact abs_sdate, so the date must equal the
		// stored start value.
		sql.addCondition(COND_ABSENCE_ID, new Object[] {userID, startDate });
		
		return (Absence)getJdbcTemplate().queryForObject(sql.toString(), sql.getParams().toArray(), absenceRowMapper);

	}

	public List getAbsenceList(String userID) {

		SelectSQL sql = new SelectSQL(COLUMNS_ABSENCE_ALL + COLUMNS_USER_REASON, TABLES_ABSENCE + TABLES_USER_REASON);
		sql.addCondition(COND_USER_ID, userID);
		
		// Orders by newest start first, and is appended after the generated SQL because the order
		// clause must follow all conditions.
		String orderBy = " ORDER BY a.abs_sdate DESC";

		return getJdbcTemplate().query(sql.toString() + orderBy, sql.getParams().toArray(), absenceRowMapper);

	}
	
	public boolean isAbsence(String userID, Date startDate, Date endDate) {
		// The bound order follows the placeholders in COUNT_BY_USERID_PERIOD: user, then
		// start/start, end/end, start/end, start/end.
		return getJdbcTemplate().queryForInt(COUNT_BY_USERID_PERIOD, new Object[]{
				userID, startDate, startDate, endDate, endDate,
				startDate, endDate, startDate, endDate} ) > 0;
	}

	public void addAbsence(Absence absence) {

		// The array order must match the column order of INSERT_ABSENCE.
		getJdbcTemplate().update(INSERT_ABSENCE, 
								  new Object[]{
						          	absence.getUserID(),
						          	absence.getAbsSDate(),
						          	absence.getAbsEDate(),
						          	absence.getNotSancID(),
						          	absence.getAbsMsg(),
						          	absence.getAltMailUserID(),
						          	absence.getMsgRecipientID(),
									absence.getMsgRecipientName(),
									absence.getMsgRecipientType()
						          }
					              );
	}

	public void deleteAbsence(String userID) {
		// Removes every absence of the user, past and future.
		getJdbcTemplate().update(DELETE_ABSENCE_ALL, new Object[]{userID});
	}
	
	public void deleteAbsence(String userID, Date startDate) {
		getJdbcTemplate().update(DELETE_ABSENCE, new Object[]{userID, startDate});
	}
	
	public List getNotSancList() {
    	
    	try {
    		return getJdbcTemplate().query(SELECT_NOTSANC, notSancRowMapper);
		} catch (EmptyResultDataAccessException e) {
			return null;
		}

	}

	/**
	 * Shared by all absence queries, which must select name and reason as well as the abs_type
	 * columns. Timestamps become plain java.util.Date values, and a null date column leaves the
	 * matching field unset.
	 */
	private static RowMapper absenceRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Absence absence = new AbsenceImpl();
			
			absence.setUserID(rs.getString("user_id"));
			absence.setUserName(rs.getString("name"));
			
			Timestamp absSDate = rs.getTimestamp("abs_sdate");
			if(absSDate != null) { absence.setAbsSDate(new Date(absSDate.getTime())); }
			
			Timestamp absEDate = rs.getTimestamp("abs_edate");
			if(absEDate != null) { absence.setAbsEDate(new Date(absEDate.getTime())); }
			
			absence.setNotSancID(rs.getString("not_sanc_id"));
			absence.setReason(rs.getString("reason"));
			absence.setAbsMsg(rs.getString("abs_msg"));
			absence.setAltMailUserID(rs.getString("alt_mail_user_id"));
			absence.setMsgRecipientID(rs.getString("msg_recipient_id"));
			absence.setMsgRecipientName(rs.getString("msg_recipient_name"));
			absence.setMsgRecipientType(rs.getString("msg_recipient_type"));
			
			return absence;
		}
	};

	private static RowMapper notSancRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			NotSanc notSanc = new NotSancImpl();
			
			notSanc.setNotSancID(rs.getString("not_sanc_id"));
			notSanc.setReaseon(rs.getString("reason"));
			
			return notSanc;
		}
	};

	
}
