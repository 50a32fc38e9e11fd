/*
 * Stores user-owned groups in usr_group and their ordered members in g_member. Group reads fill
 * MessageFormat templates with the column list and an optional search filter, binding all values
 * as JDBC parameters. Member reads resolve each member's name from the user or department table
 * according to its type. Writes are single updates or one batch insert. Group rows and member rows
 * are removed by separate calls, so a caller deleting a group has to clear both tables itself.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.context.OrgConstant;
import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.GroupDAO;
import com.hs.framework.directory.info.Group;
import com.hs.framework.directory.info.Member;
import com.hs.framework.directory.info.impl.GroupImpl;
import com.hs.framework.directory.info.impl.MemberImpl;
import com.hs.framework.directory.search.SearchKey;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.BatchPreparedStatementSetter;
import org.springframework.jdbc.core.RowMapper;

public class GroupDAOImpl extends AbstractDAO implements GroupDAO, OrgConstant {
	private static String COLUMNS_GROUP_ALL = 
		"ug.group_id, ug.user_id, ug.application, ug.name, ug.g_desc";
	
	private static String SELECT_GROUP_ID = 
		"SELECT {0} FROM usr_group ug WHERE ug.group_id = ?";
	
	private static String SELECT_GROUP_USERAPPLICATION =
		"SELECT {0} FROM usr_group ug WHERE ug.user_id = ? and ug.application = ? {1}";
	
	/**
	 * Each CASE picks the name source by member type: the first type value reads usr_global,
	 * either of the next two reads dept_global, and both look-ups skip rows whose status is in the
	 * {0} or {1} list. Any other type, or no matching row, gives null; once formatted, the query
	 * has fifteen placeholders.
	 */
	private static String SELECT_MEMBER_GROUP = 
		"SELECT m.member_id, m.type, m.group_id, m.user_id, "
			+ "CASE"
			+ "	WHEN m.type = ? THEN "
			+ "	(SELECT u.name FROM usr_global u"
			+ "			WHERE u.user_id = m.member_id AND u.status not in ({0})) "
			+ "WHEN m.type = ? OR m.type = ? THEN"
			+ "		(SELECT d.dept_name FROM dept_global d"
			+ "			WHERE d.dept_id = m.member_id AND d.status not in ({1})) "
			+ "ELSE null END AS name, "
			+ "CASE"
			+ "	WHEN m.type = ? THEN "
			+ "	(SELECT u.name_eng FROM usr_global u"
			+ "			WHERE u.user_id = m.member_id AND u.status not in ({0})) "
			+ "WHEN m.type = ? OR m.type = ? THEN"
			+ "		(SELECT d.dept_name_eng FROM dept_global d"
			+ "			WHERE d.dept_id = m.member_id AND d.status not in ({1})) ELSE null END AS name_eng"
			+ " FROM g_member m WHERE m.group_id = ? ORDER BY m.seq"; 
	
	private static String INSERT_GROUP =
		"INSERT INTO usr_group (group_id, user_id, application, name, g_desc) values (?, ?, ?, ?, ?)";
	
	private static String INSERT_MEMBER =
		"INSERT INTO g_member (group_id, seq, user_id, member_id, type) values (?, ?, ?, ?, ?)";
	
	private static String UPDATE_GROUP = 
		"UPDATE usr_group SET user_id = ?, application = ?, name = ?, g_desc = ? WHERE group_id = ?";
	
	private static String DELETE_GROUP = 
		"DELETE FROM usr_group WHERE group_id = ?";
	
	private static String DELETE_MEMBER_GROUPID =
		"DELETE FROM g_member WHERE group_id = ?";
	
	private static String DELETE_GROUP_USERID =
		"DELETE FROM usr_group WHERE user_id = ?";
	
	private static String DELETE_MEMBER_USERID =
		"DELETE FROM g_member WHERE user_id = ?";
	
	public Group getGroup(String groupID) {
		try {
			MessageFormat format = new MessageFormat(SELECT_GROUP_ID);
			String sql = format.format(new String[] {COLUMNS_GROUP_ALL});
			return (Group)getJdbcTemplate().queryForObject(sql, new Object[] {groupID}, groupRowMapper);
		}
		catch (EmptyResultDataAccessException e) {
			// A missing group returns null here, unlike the rank look-ups, which let the exception
			// through.
			return null;
		}
	}

	/**
	 * Turns an optional search key into an extra WHERE fragment. SearchQuery.toGroupQuery appends
	 * its own values to params, so params must already hold the values for the earlier
	 * placeholders when this runs. A null key adds nothing, and a key that SearchQuery cannot
	 * translate throws IllegalArgumentException.
	 */
	private String toGroupQuery(SearchKey key, List<Object> params) {
		if (key != null) {
			String query = SearchQuery.toGroupQuery(key, params);
			if (query != null) {
				return " AND " + query;
			}
			else {
				throw new IllegalArgumentException(key.toString());
			}
		}
		else {
			return "";
		}
	}

	public List getGroupList(String application, String ownerID, SearchKey key) {
		List<Object> params = new ArrayList<Object>();
		List<String> macros = new ArrayList<String>();
		
		macros.add(COLUMNS_GROUP_ALL);
		// Values go in placeholder order: user_id, then application, then whatever the search
		// fragment placed in {1} adds.
		params.add(ownerID);
		params.add(application);
		macros.add(toGroupQuery(key, params));
		
		MessageFormat format = new MessageFormat(SELECT_GROUP_USERAPPLICATION);
		String sql = format.format(macros.toArray());
		return getJdbcTemplate().query(sql, params.toArray(), groupRowMapper);
	}

	public List getMemberList(String groupID) {
		MessageFormat format = new MessageFormat(SELECT_MEMBER_GROUP);
		List<String> macros = new ArrayList<String>();
		// Each status list becomes two placeholders, matching the pair of status values bound
		// below for users and for departments.
		macros.add("?,?");
		macros.add("?,?");
		String sql = format.format(macros.toArray());
		
		// Fifteen values in placeholder order: the type for the user case, two user statuses, the
		// two department types, two department statuses, the same seven again for name_eng, and
		// finally the group id.
		List<Object> params = new ArrayList<Object>();
		params.add(Character.toString('0'));
		params.add("4");
		params.add("8");
		params.add(Character.toString('1'));
		params.add(Character.toString('5'));
		params.add("4");
		params.add("8");
		params.add(Character.toString('0'));
		params.add("4");
		params.add("8");
		params.add(Character.toString('1'));
		params.add(Character.toString('5'));
		params.add("4");
		params.add("8");
		params.add(groupID);
		return getJdbcTemplate().query(sql, params.toArray(), memberRowMapper);
	}

	public void insertGroup(Group group) {
		getJdbcTemplate().update(INSERT_GROUP,
			new Object[] {group.getID(), group.getUserID(), group.getApplication(), group.getName(), group.getDescription()});
	}

	public void insertMembers(final List members) {
		// All members go in one JDBC batch; getBatchSize tells Spring how many times to call
		// setValues, so the list must not change while this runs.
		getJdbcTemplate().batchUpdate(INSERT_MEMBER, new BatchPreparedStatementSetter() {
			public int getBatchSize() {
				return members.size();
			}

			public void setValues(PreparedStatement ps, int i) throws SQLException {
				Member member = (Member)members.get(i);
				ps.setString(1, member.getGroupID());
				ps.setInt(2, member.getSeq());
				ps.setString(3, member.getUserID());
				ps.setString(4, member.getID());
				// The char type is stored as a one-character string, and memberRowMapper reads
				// back only its first character.
				ps.setString(5, Character.toString(member.getType()));
			}
		});
	}

	public void updateGroup(Group group) {
		getJdbcTemplate().update(UPDATE_GROUP, 
			new Object[] {group.getUserID(), group.getApplication(), group.getName(), group.getDescription(), group.getID()});
	}

	public void deleteGroup(String groupID) {
		// Removes only the usr_group row; that group's g_member rows stay until deleteMembers is
		// called.
		getJdbcTemplate().update(DELETE_GROUP, new Object[] {groupID});
	}

	public void deleteMembers(String groupID) {
		getJdbcTemplate().update(DELETE_MEMBER_GROUPID, new Object[] {groupID});
	}

	public void deleteGroupsByOwnerID(String ownerID) {
		// Matches usr_group rows by user_id; the member rows carrying that user_id go through
		// deleteMembersByOwnerID.
		getJdbcTemplate().update(DELETE_GROUP_USERID, new Object[] {ownerID});
	}

	public void deleteMembersByOwnerID(String ownerID) {
		getJdbcTemplate().update(DELETE_MEMBER_USERID, new Object[] {ownerID});
	}

	private static RowMapper groupRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Group group = new GroupImpl();
			group.setID(rs.getString("group_id"));
			group.setUserID(rs.getString("user_id"));
			group.setApplication(rs.getString("application"));
			group.setName(rs.getString("name"));
			group.setDescription(rs.getString("g_desc"));
			return group;
		}
	};
	
	/**
	 * name and name_eng come from the CASE expressions in SELECT_MEMBER_GROUP, so this mapper fits
	 * only that query.
	 */
	private static RowMapper memberRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Member member = new MemberImpl();
			String typeText = rs.getString("type");
			// A NULL type column becomes the char '0' instead of failing on charAt.
			char type = typeText != null ? typeText.charAt(0) : '0';
			member.setID(rs.getString("member_id"));
			member.setType(type);
			member.setGroupID(rs.getString("group_id"));
			member.setUserID(rs.getString("user_id"));
			member.setName(rs.getString("name"));
			member.setNameEng(rs.getString("name_eng"));
			return member;
		}
	};

}
