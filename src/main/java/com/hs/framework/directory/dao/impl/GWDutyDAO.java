/*
 * Looks up duty rows in the duty table through Spring's JdbcTemplate and maps each row to a
 * DutyImpl. Each SELECT pattern is first filled by MessageFormat, with {0} taking the column list
 * and, for the id list, {1} taking a run of placeholders. Values are then bound positionally to
 * the ? markers. The single-row lookups use queryForObject, and the exist checks compare a
 * count(*) with zero. Every row passes through the one shared dutyRowMapper.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.DutyDAO;
import com.hs.framework.directory.info.Duty;
import com.hs.framework.directory.info.impl.DutyImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class GWDutyDAO extends AbstractDAO implements DutyDAO {

	/**
	 * Keeps only rows whose dept_id and user_id both equal this fixed text; it is appended to two
	 * patterns, as is to COUNT_DUTY_NAME and with doubled quotes to SELECT_DUTY_COMMUNITY.
	 */
	private static final String COND_GLOBAL_DUTY =
		" AND dept_id = '000000000' AND user_id = '000000000'";
	
	/**
	 * Fills {0} of every SELECT pattern here, so it must name each column dutyRowMapper reads by
	 * label.
	 */
	private static final String COLUMNS_DUTY_ALL =
		"duty_id, community_id, seq, duty_name, duty_code";

	private static final String SELECT_DUTY_ID =
		"SELECT {0} FROM duty WHERE duty_id = ?";
	
	private static final String SELECT_DUTY_CODE =
		"SELECT {0} FROM duty WHERE community_id = ? AND duty_code = ?";

	private static final String SELECT_DUTY_NAME =
		"SELECT {0} FROM duty WHERE community_id = ? AND duty_name = ?";

	/**
	 * The list is restricted by COND_GLOBAL_DUTY and ordered by seq, then duty_name. The pattern
	 * goes through MessageFormat, so the condition's quotes are doubled to reach the SQL.
	 */
	private static final String SELECT_DUTY_COMMUNITY =
		"SELECT {0} FROM duty WHERE community_id = ?" 
		+ COND_GLOBAL_DUTY.replace("'", "''")
		+ " ORDER BY seq, duty_name";
	
	private static final String SELECT_DUTY_IDS =
		"SELECT {0} FROM duty WHERE duty_id IN ({1})";
	
	private static final String COUNT_DUTY_ID = 
		"SELECT count(*) FROM duty WHERE duty_id = ?";
	
	private static final String COUNT_DUTY_CODE = 
		"SELECT count(*) FROM duty WHERE community_id = ? AND duty_code = ?";

	private static final String COUNT_DUTY_NAME = 
		"SELECT count(*) FROM duty WHERE community_id = ? AND duty_name = ?"
		+ COND_GLOBAL_DUTY;
	

	
	/**
	 * get duty
	 */
	public Duty getDuty(String dutyID) {

		// make query
		MessageFormat mf = new MessageFormat(SELECT_DUTY_ID);
		
		// queryForObject expects exactly one row; Spring throws EmptyResultDataAccessException
		// when none match, and this method does not catch it, so the caller sees the exception
		// rather than null.
		String query 
			= mf.format(new String[]{COLUMNS_DUTY_ALL});
		
		// execute
		return (Duty)getJdbcTemplate().queryForObject(
			query, 
			new Object[]{dutyID}, 
			dutyRowMapper
			); 
	}
	
	
	/**
	 * get duty by duty code
	 */
	public Duty getDutyByCode(String communityID, String dutyCode) {
	
		// make query
		MessageFormat mf = new MessageFormat(SELECT_DUTY_CODE);
		
		String query 
			= mf.format(new String[]{COLUMNS_DUTY_ALL});
			
		// execute
		return (Duty)getJdbcTemplate().queryForObject(
			query, 
			new Object[]{communityID, dutyCode}, 
			dutyRowMapper); 	
	}

	
	/**
	 * get duty by duty name
	 */
	public Duty getDutyByName(String communityID, String dutyName) {
	
		// make query
		MessageFormat mf = new MessageFormat(SELECT_DUTY_NAME);
			
		String query 
			= mf.format(new String[]{COLUMNS_DUTY_ALL});
					
		// execute
		return (Duty)getJdbcTemplate().queryForObject(
			query, 
			new Object[]{communityID, dutyName}, 
			dutyRowMapper); 
	}
	
	
	/**
	 * Get a list of duty.
	 */
	public List getDutyList(String communityID) {

		// make query
		MessageFormat mf = new MessageFormat(SELECT_DUTY_COMMUNITY);
		
		String query 
			= mf.format(new String[]{COLUMNS_DUTY_ALL});
			
		// execute
		return getJdbcTemplate().query(
			query, 
			new Object[]{communityID}, 
			dutyRowMapper
			);
	}

	
	/**
	 * Get a list of duty
	 */
	public List getDutyList(List idList) {
		// Returns an empty list without touching the database, since zero ids would produce "IN
		// ()", which is not valid SQL.
		if (idList.isEmpty()) return new ArrayList();
	
		// make ids symbol
		String macroIds = "";
		for (Object id : idList) {
			// Adds one placeholder per id, with commas only between them; for three ids the text
			// grows "?" then "?,?" then "?,?,?", and the query becomes "... WHERE duty_id IN
			// (?,?,?)".
			macroIds += macroIds.length() == 0 ? "?" : ",?";
		}
		
		// make query
		MessageFormat mf = new MessageFormat(SELECT_DUTY_IDS);
		
		// idList.toArray() supplies the values in list order, one per placeholder built above.
		String query = mf.format(new String[]{COLUMNS_DUTY_ALL, macroIds});
		
		// execute
		return getJdbcTemplate().query(
			query, 
			idList.toArray(), 
			dutyRowMapper
			);
	}

	
	/**
	 * whether exist a duty
	 */
	public boolean existDuty(String dutyID) {
		
		// count(*) of zero means no such duty; any positive count yields true.
		return getJdbcTemplate().queryForInt(COUNT_DUTY_ID, new Object[]{dutyID}) > 0;
	}

	
	/**
	 * whether exist a duty code
	 */
	public boolean existDutyByCode(String communityID, String dutyCode) {
	
		return getJdbcTemplate().queryForInt(COUNT_DUTY_CODE, new Object[]{communityID, dutyCode}) > 0;
	}
	

	/**
	 * whether exist a duty name
	 */
	public boolean existDutyByName(String communityID, String dutyName) {
		
		// COUNT_DUTY_NAME is used directly, not through MessageFormat, so its condition keeps
		// single quotes; this check counts only rows matching COND_GLOBAL_DUTY, while
		// getDutyByName matches on community and name alone.
		return getJdbcTemplate().queryForInt(COUNT_DUTY_NAME, new Object[]{communityID, dutyName}) > 0;	
	}
	

	/**
	 * One static, stateless mapper shared by all queries; it builds a new DutyImpl for each row,
	 * and a null seq column comes back as 0 from getInt.
	 */
	private static RowMapper dutyRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			
			Duty duty = new DutyImpl();
			
			duty.setID(rs.getString("duty_id"));
			duty.setCommunityID(rs.getString("community_id"));
			duty.setSeq(rs.getInt("seq"));
			duty.setName(rs.getString("duty_name"));
			duty.setCode(rs.getString("duty_code"));
			
			return duty;
		}
	};

}
