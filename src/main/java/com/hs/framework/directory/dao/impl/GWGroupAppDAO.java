/*
 * Reads application entries from dir_group_app with Spring's JdbcTemplate, either one by its
 * application key or the whole table, and maps each row to a GroupAppImpl through one shared row
 * mapper.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.GroupAppDAO;
import com.hs.framework.directory.info.GroupApp;
import com.hs.framework.directory.info.impl.GroupAppImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class GWGroupAppDAO extends AbstractDAO implements GroupAppDAO {

	private static String SELECT_GROUPAPP = 
			"SELECT application, name, description, member_type FROM dir_group_app WHERE application = ?";

	private static String SELECT_GROUPAPP_LIST = 
			"SELECT application, name, description, member_type FROM dir_group_app";

	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupAppDAO#getGroupApp(java.lang.String)
	 */
	public GroupApp getGroupApp(String application) {
		
		// queryForObject needs exactly one matching row; with none, Spring throws
		// EmptyResultDataAccessException, which is not caught here.
		return (GroupApp)getJdbcTemplate().queryForObject(
			SELECT_GROUPAPP, 
			new Object[]{application},
			groupAppRowMapper);
	}
	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupAppDAO#getGroupAppList()
	 */
	public List getGroupAppList() {
		// Reads the whole table with no filter or ORDER BY, so the row order is whatever the
		// database returns.
		return getJdbcTemplate().query(
			SELECT_GROUPAPP_LIST,
			groupAppRowMapper);	
	}
	

	/**
	 * Stateless and shared; it reads columns by the labels in both SELECT strings and makes a
	 * fresh GroupAppImpl per row.
	 */
	private static RowMapper groupAppRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		
			GroupApp groupApp = new GroupAppImpl();
			
			groupApp.setApplication(rs.getString("application"));
			groupApp.setName(rs.getString("name"));
			groupApp.setDescription(rs.getString("description"));
			groupApp.setMemberType(rs.getString("member_type"));
			
			return groupApp;
		}
	};

}
