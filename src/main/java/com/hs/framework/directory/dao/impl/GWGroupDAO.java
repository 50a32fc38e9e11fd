/*
 * Reads and writes user-owned groups in usr_group and their members in g_member through Spring's
 * JdbcTemplate. SELECT patterns are filled by MessageFormat, where {0} takes a column list or
 * placeholder list and {1} takes a search fragment or another placeholder list, before values are
 * bound positionally. getMemberList resolves each member's display names from usr_global or
 * dept_global according to the member's type. Groups and members are inserted and deleted by
 * separate calls. Deleting a group's usr_group row therefore leaves its g_member rows until
 * deleteMembers or deleteMembersByOwnerID runs.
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

public class GWGroupDAO extends AbstractDAO implements GroupDAO, OrgConstant {
	
	private static String COLUMNS_GROUP_ALL =
		"ug.group_id, ug.user_id, ug.application, ug.name, ug.g_desc";
	
	private static String SELECT_GROUP_ID =
		"SELECT {0} FROM usr_group ug WHERE ug.group_id = ?";	
	
	/**
	 * {1} receives either an empty string or an " AND ..." search fragment from toGroupQuery, so
	 * the pattern works with or without a search key.
	 */
	private static String SELECT_GROUP_USERAPPLICATION =
		"SELECT {0} FROM usr_group ug WHERE ug.user_id = ? and ug.application = ? {1}";	

	/**
	 * Each CASE picks the user-name subquery or the department-name subquery by member type, and
	 * any other type gives null. {0} and {1} each appear twice, and one MessageFormat pass fills
	 * every occurrence. With both set to "?,?", the query holds fifteen placeholders: seven per
	 * CASE plus the group_id.
	 */
	private static String SELECT_MEMBER_GROUP =
		"SELECT " +
			"m.member_id, m.type, m.group_id, " +
			"m.user_id, " +
			"CASE\t" +
				"WHEN m.type = ? THEN \t" +										//사용자
					"(SELECT u.name FROM usr_global u\t\t\t" +
						"WHERE u.user_id = m.member_id AND u.status not in ({0})) " +
				"WHEN m.type = ? OR m.type = ? THEN\t\t" +								//조직
					"(SELECT d.dept_name FROM dept_global d\t\t\t" +
						"WHERE d.dept_id = m.member_id AND d.status not in ({1})) " +
				"ELSE null END AS name, " +

			"CASE\t" +
				"WHEN m.type = ? THEN \t" +										//사용자
					"(SELECT u.name_eng FROM usr_global u\t\t\t" +
						"WHERE u.user_id = m.member_id AND u.status not in ({0})) " +
				"WHEN m.type = ? OR m.type = ? THEN\t\t" +								//조직
					"(SELECT d.dept_name_eng FROM dept_global d\t\t\t" +
						"WHERE d.dept_id = m.member_id AND d.status not in ({1})) " +
				"ELSE null END AS name_eng " +
		"FROM g_member m " +
		"WHERE m.group_id = ? ORDER BY m.seq";
	
	
	private static String INSERT_GROUP =
		"INSERT INTO usr_group (group_id, user_id, application, name, g_desc) " +
			"values (?, ?, ?, ?, ?)";
	
	private static String INSERT_MEMBER =
		"INSERT INTO g_member (group_id, seq, user_id, member_id, type) " +
			"values (?, ?, ?, ?, ?)";
	
	private static String UPDATE_GROUP =
		"UPDATE usr_group SET user_id = ?, application = ?, name = ?, g_desc = ? " +
			"WHERE group_id = ?";
	
	private static String DELETE_GROUP =
		"DELETE FROM usr_group WHERE group_id = ?";
		
	private static String DELETE_MEMBER_GROUPID =
		"DELETE FROM g_member WHERE group_id = ?";
	
	private static String DELETE_GROUP_USERID =
		"DELETE FROM usr_group WHERE user_id = ?";
	
	private static String DELETE_MEMBER_USERID =
		"DELETE FROM g_member WHERE user_id = ?";

		
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#getGroup(java.lang.String)
	 */
	public Group getGroup(String groupID) {
	
		// Only the no-row case is turned into null, so a missing group returns null; other data
		// access failures, such as more than one matching row, still propagate.
		try {
			
			MessageFormat mf = new MessageFormat(SELECT_GROUP_ID);
			
			String query 
				= mf.format(new String[]{COLUMNS_GROUP_ALL});
			
			return (Group)getJdbcTemplate().queryForObject(
				query,
				new Object[]{groupID},
				groupRowMapper
				);
		}
		
		catch (EmptyResultDataAccessException e) {
			return null;
		}
	}
	
	/**
	 * Turns an optional search key into a WHERE fragment: a null key yields an empty string, a key
	 * that SearchQuery cannot translate throws IllegalArgumentException carrying the key's text,
	 * and otherwise the fragment is prefixed with " AND " to follow the fixed conditions.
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
	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#getGroupList(java.lang.String, java.lang.String, com.hs.framework.directory.search.SearchKey)
	 */
	public List getGroupList(String application, String ownerID, SearchKey key) {

		List<Object> params = new ArrayList<Object>();
		List<String> macros = new ArrayList<String>();
		
		macros.add(COLUMNS_GROUP_ALL);
		
		// Owner first, then application, matching the order of the two fixed placeholders in
		// SELECT_GROUP_USERAPPLICATION.
		params.add(ownerID);
		params.add(application);
		
		// Called after the two fixed values are in params, so anything the search key contributes
		// is bound after them, in line with the fragment's place at the end of the pattern.
		macros.add(toGroupQuery(key, params));
		
		MessageFormat mf = new MessageFormat(SELECT_GROUP_USERAPPLICATION);

		String query 
			= mf.format(macros.toArray());
		
		return getJdbcTemplate().query(
			query, 
			params.toArray(),
			groupRowMapper);
	}

	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#getMemberList(java.lang.String)
	 */
	public List getMemberList(String groupID) {
	
		MessageFormat mf = new MessageFormat(SELECT_MEMBER_GROUP);

		// many values to expand
		List<String> macros = new ArrayList<String>();
		
		// Two excluded status values for usr_global fill {0}, and two for dept_global fill {1};
		// each list lands in both CASE expressions.
		macros.add("?,?");
		macros.add("?,?");
		
		String query 
			= mf.format(macros.toArray());
		
		// values to apply: member type, excluded statuses, dept types, excluded statuses (twice)
		List<Object> params = new ArrayList<Object>();
		
		// Traced against the placeholders: '0' is compared with m.type for the user branch, "4"
		// and "8" fill its status list, '1' and '5' are the two department types, and "4" and "8"
		// fill that list. The second block repeats this for name_eng, and groupID takes the
		// fifteenth slot.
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
		
		return getJdbcTemplate().query(
			query, 
			params.toArray(),
			memberRowMapper);
	}

	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#insertGroup(com.hs.framework.directory.info.Group)
	 */
	public void insertGroup(Group group) {

		getJdbcTemplate().update(
			INSERT_GROUP,
			new Object[]{
				group.getID(), 
				group.getUserID(),
				group.getApplication(),
				group.getName(),
				group.getDescription()
			});
	}

	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#insertMembers(java.util.List)
	 */
	public void insertMembers(final List members) {
	
		// Sends one batched INSERT per member; the batch size is the list size, and setValues
		// receives each index from 0 up to size minus one.
		getJdbcTemplate().batchUpdate(
			INSERT_MEMBER, 
			new BatchPreparedStatementSetter() {

				public int getBatchSize() {
					return members.size();
				}
				
				public void setValues(PreparedStatement ps, int i) throws SQLException {
					
					Member member = (Member)members.get(i);
					
					ps.setString(1, member.getGroupID());
					ps.setInt(2, member.getSeq());
					ps.setString(3, member.getUserID());
					ps.setString(4, member.getID());
					// The member's type char is stored as a one-character string, which
					// memberRowMapper reads back with charAt(0).
					ps.setString(5, Character.toString(member.getType()));
				}
			}); 
		}

	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#updateGroup(com.hs.framework.directory.info.Group)
	 */
	public void updateGroup(Group group) {

		// The SET values come first and the group id last, matching the placeholder order in
		// UPDATE_GROUP.
		getJdbcTemplate().update(
			UPDATE_GROUP,
			new Object[]{
				group.getUserID(), 
				group.getApplication(), 
				group.getName(),
				group.getDescription(), 
				group.getID()
			});
	}

	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#deleteGroup(java.lang.String)
	 */
	public void deleteGroup(String groupID) {

		// Removes only the usr_group row; the group's g_member rows are deleted separately by
		// deleteMembers.
		getJdbcTemplate().update(
			DELETE_GROUP,
			new Object[]{
				groupID
			});		
	}

	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#deleteMembers(java.lang.String)
	 */
	public void deleteMembers(String groupID) {

		getJdbcTemplate().update(
			DELETE_MEMBER_GROUPID,
			new Object[]{
				groupID
			});
	}

	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#deleteGroupsByOwnerID(java.lang.String)
	 */
	public void deleteGroupsByOwnerID(String ownerID) {

		// Matches groups by the owner's user_id; member rows stored under that owner are removed
		// separately by deleteMembersByOwnerID.
		getJdbcTemplate().update(
			DELETE_GROUP_USERID,
			new Object[]{
				ownerID
			});	
	}

	
	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.GroupDAO#deleteMembersByOwnerID(java.lang.String)
	 */
	public void deleteMembersByOwnerID(String ownerID) {

		getJdbcTemplate().update(
			DELETE_MEMBER_USERID,
			new Object[]{
				ownerID
			});	
	}


	/**
	 * Reads the ug.-prefixed columns by their bare labels, such as group_id, which is how they
	 * appear in the result set; it is shared and stateless.
	 */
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

	private static RowMapper memberRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		
			Member member = new MemberImpl();
			
			String typeText = rs.getString("type");
			// A null type column becomes '0' instead of failing on charAt, so every mapped member
			// has a type character.
			char type = typeText != null ? typeText.charAt(0) : '0';
			
			member.setID(rs.getString("member_id"));
			member.setType(type);
			member.setGroupID(rs.getString("group_id"));
			member.setUserID(rs.getString("user_id"));
			// name and name_eng are the CASE results from SELECT_MEMBER_GROUP, so they are null
			// for unmatched types or when the subquery finds no row with an allowed status.
			member.setName(rs.getString("name"));
			member.setNameEng(rs.getString("name_eng"));
						
			return member;
		}
	};
	
	
}
