/*
 * Reads group application entries from dir_group_app, either one by its application key or all of
 * them, and maps each row into a GroupAppImpl with the shared row mapper.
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

public class GroupAppDAOImpl extends AbstractDAO implements GroupAppDAO {
	private static String SELECT_GROUPAPP = "SELECT application, name, description, member_type FROM dir_group_app WHERE application = ?";
	private static String SELECT_GROUPAPP_LIST = "SELECT application, name, description, member_type FROM dir_group_app";
	
	public GroupApp getGroupApp(String application) {
		// No catch here, so a missing application surfaces as Spring's
		// EmptyResultDataAccessException from queryForObject.
		return (GroupApp)getJdbcTemplate().queryForObject(SELECT_GROUPAPP, new Object[] {application}, groupAppRowMapper);
	}
	
	public List getGroupAppList() {
		// No WHERE or ORDER BY, so every row is returned in the order the database yields them.
		return getJdbcTemplate().query(SELECT_GROUPAPP_LIST, groupAppRowMapper);
	}
	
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
