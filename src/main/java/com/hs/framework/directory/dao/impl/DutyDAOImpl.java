/*
 * Reads rows from the duty table through Spring's JdbcTemplate: by id, by code or name within a
 * community, as a community list, or for a list of ids. Select statements are built by filling the
 * shared templates with MessageFormat. The column list goes into {0} and, for the id list, the
 * placeholder string goes into {1}. Every lookup value is bound as a parameter. Existence checks
 * run fixed count queries, and each fetched row is mapped into a DutyImpl by one static row
 * mapper.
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

public class DutyDAOImpl extends AbstractDAO implements DutyDAO {
	private static final String COLUMNS_DUTY_ALL = "duty_id, community_id, seq, duty_name, duty_code";
	
	/**
	 * MessageFormat treats single quotes as escapes, so any literal quote added to these templates
	 * must be doubled.
	 */
	private static final String SELECT_DUTY_ID = "SELECT {0} FROM duty WHERE duty_id = ?";
	private static final String SELECT_DUTY_CODE = "SELECT {0} FROM duty WHERE community_id = ? AND duty_code = ?";
	private static final String SELECT_DUTY_NAME = "SELECT {0} FROM duty WHERE community_id = ? AND duty_name = ?";
	/**
	 * Rows with equal seq fall back to duty_name order.
	 */
	private static final String SELECT_DUTY_COMMUNITY = "SELECT {0} FROM duty WHERE community_id = ? ORDER BY seq, duty_name";
	private static final String SELECT_DUTY_IDS = "SELECT {0} FROM duty WHERE duty_id IN ({1})";

	/**
	 * Count statements need no column list, so they are run as they stand.
	 */
	private static final String COUNT_DUTY_ID = "SELECT count(*) FROM duty WHERE duty_id = ?";
	private static final String COUNT_DUTY_CODE = "SELECT count(*) FROM duty WHERE community_id = ? AND duty_code = ?";
	private static final String COUNT_DUTY_NAME = "SELECT count(*) FROM duty WHERE community_id = ? AND duty_name = ?";

	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.DutyDAO#getDuty(java.lang.String)
	 */
	public Duty getDuty(String id) {
		// queryForObject throws EmptyResultDataAccessException when the id is absent and
		// IncorrectResultSizeDataAccessException when more than one row comes back.
		MessageFormat format = new MessageFormat(SELECT_DUTY_ID);
		String sql = format.format(new String[] {COLUMNS_DUTY_ALL});
		return (Duty) this.getJdbcTemplate().queryForObject(sql, 
				new Object[]{id}, dutyRowMapper);
	}
	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.DutyDAO#getDutyByCode(java.lang.String, java.lang.String)
	 */
	public Duty getDutyByCode(String communityID, String code) {
		MessageFormat format = new MessageFormat(SELECT_DUTY_CODE);
		String sql = format.format(new String[] {COLUMNS_DUTY_ALL});
		// The same single-row rule as getDuty applies, scoped to one community.
		return (Duty) this.getJdbcTemplate().queryForObject(sql, 
				new Object[]{communityID, code}, dutyRowMapper);
	}
	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.DutyDAO#getDutyByName(java.lang.String, java.lang.String)
	 */
	public Duty getDutyByName(String communityID, String name) {
		MessageFormat format = new MessageFormat(SELECT_DUTY_NAME);
		String sql = format.format(new String[] {COLUMNS_DUTY_ALL});
		return (Duty) this.getJdbcTemplate().queryForObject(sql, 
				new Object[]{communityID, name}, dutyRowMapper);
	}
	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.DutyDAO#getDutyList(java.lang.String)
	 */
	public List getDutyList(String communityID) {
		MessageFormat format = new MessageFormat(SELECT_DUTY_COMMUNITY);
		String sql = format.format(new String[] {COLUMNS_DUTY_ALL});
		// A community with no duties gives an empty list, not an exception.
		return this.getJdbcTemplate().query(sql, 
				new Object[]{communityID}, dutyRowMapper);
	}
	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.DutyDAO#getDutyList(java.util.List)
	 */
	public List getDutyList(List ids) {
		// An empty id list returns at once, because it would otherwise produce "IN ()", which is
		// not valid SQL.
		if (ids.isEmpty()) return new ArrayList();
		// make macro
		String macroIds = "";
		// Three ids give "?,?,?".
		for (Object id : ids) {
			macroIds += (macroIds.length() == 0) ? ("?") : (",?");
		}
		MessageFormat format = new MessageFormat(SELECT_DUTY_IDS);
		String sql = format.format(new String[] {COLUMNS_DUTY_ALL, macroIds});
		// The ids supply the bound values in list order, one for each placeholder.
		return this.getJdbcTemplate().query(sql, ids.toArray(), dutyRowMapper);
	}
	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.DutyDAO#existDuty(java.lang.String)
	 */
	public boolean existDuty(String id) {
		// A count above zero means the duty exists; a missing id gives false and never an
		// exception.
		return (this.getJdbcTemplate().queryForInt(COUNT_DUTY_ID, 
				new Object[]{id}) > 0);
	}
	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.DutyDAO#existDutyByCode(java.lang.String, java.lang.String)
	 */
	public boolean existDutyByCode(String communityID, String code) {
		return (this.getJdbcTemplate().queryForInt(COUNT_DUTY_CODE, 
				new Object[]{communityID, code}) > 0);
	}
	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.DutyDAO#existDutyByName(java.lang.String, java.lang.String)
	 */
	public boolean existDutyByName(String communityID, String name) {
		return (this.getJdbcTemplate().queryForInt(COUNT_DUTY_NAME, 
				new Object[]{communityID, name}) > 0);
	}
	
	/**
	 * row mapper for duty
	 */
	private static RowMapper dutyRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Duty duty = new DutyImpl();
			
			// generate information object
			duty.setID(rs.getString("duty_id"));
			duty.setCommunityID(rs.getString("community_id"));
			// getInt maps an SQL NULL seq to 0.
			duty.setSeq(rs.getInt("seq"));
			duty.setName(rs.getString("duty_name"));
			duty.setCode(rs.getString("duty_code"));
			
			return duty;
		}
	};
}
