/*
 * Reads directory groups and their members from the dir_group, dir_group_tree and dir_group_member
 * tables through Spring's JdbcTemplate. Each query is built in a SelectSQL from the shared column,
 * table and condition constants, with each condition's bind value passed alongside it. One static
 * row mapper turns group rows into DirGroupImpl objects. getGroupList is the central lookup:
 * getGroupFullName calls it with the path scope and joins the names with dots, and
 * getGroupByFullName calls it with a name search and then checks each candidate's full name.
 * Member lookups join membership to user, department and position tables and map rows with the
 * user DAO's mapper.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.dao.DirGroupDAO;
import com.hs.framework.directory.dao.sql.SelectSQL;
import com.hs.framework.directory.info.DirGroup;
import com.hs.framework.directory.info.User;
import com.hs.framework.directory.info.impl.DirGroupImpl;
import com.hs.framework.directory.search.MultiSearchKey;
import com.hs.framework.directory.search.NameKey;
import com.hs.framework.directory.search.SearchKey;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;

public class DirGroupDAOImpl extends AbstractDAO implements DirGroupDAO {

	// all columns in dir_group 
	private static final String COLUMNS_GROUP_ALL = "dg.community_id, dg.group_id, dg.name, dg.type, dg.status, dg.hir_id, dg.par_id, dg.seq";
	private static final String COLUMNS_COUNT = "count(*)";
	private static final String TABLES_GROUP = "dir_group dg";
	private static final String TABLES_TREE = "dir_group_tree dt";
	private static final String TABLES_MEMBER = "dir_group_member dm";
	
	// condition
	private static final String COND_COMMUNITY_ID	= " AND dg.community_id = ?";
	private static final String COND_GROUP_ID		= " AND dg.group_id = ?";
	private static final String COND_GROUP_ONELEVEL	= " AND dg.par_id = ?";
	/**
	 * Subtree scope matches groups whose parent is any group listed under the base in
	 * dir_group_tree; the base id is the only bind value.
	 */
	private static final String COND_GROUP_SUBTREE	= " AND dg.par_id IN (SELECT group_id FROM dir_group_tree WHERE par_id = ?)";
	/**
	 * Path scope needs TABLES_TREE in the FROM list: each dir_group_tree row for the given group
	 * names one ancestor in par_id, and that ancestor is the dg row matched.
	 */
	private static final String COND_GROUP_PATH		= " AND dg.group_id = dt.par_id AND dt.group_id = ?";
	private static final String COND_MEMBER_GROUP_ID = " AND dm.group_id = ?";
	
	/**
	 * queryForObject throws EmptyResultDataAccessException when no row matches, so a missing id is
	 * an exception rather than a null result.
	 */
	public DirGroup getGroup(String id) {
		 // generate query
		SelectSQL sql = new SelectSQL(COLUMNS_GROUP_ALL, TABLES_GROUP);
		sql.addCondition(COND_GROUP_ID, id);
		return (DirGroup) this.getJdbcTemplate().queryForObject(sql.toString(), 
				sql.getParams().toArray(), groupRowMapper);
	}

	public DirGroup getGroupByFullName(String communityID, String fullName) {
		// For "Root.Sales.East", pos is 10 and the name searched is "East". With no dot, or only a
		// leading dot, the whole string is used.
		int pos = fullName.lastIndexOf(".");
		String name = pos > 0 ? fullName.substring(pos + 1) : fullName;
		// Several groups can share a short name under different parents, so every group in the
		// community with that last segment is a candidate.
		List<DirGroup> list = getGroupList(communityID, null, 0, new NameKey(name, true));
		for (DirGroup group : list) {
			// Each candidate costs one more path query, and the first candidate whose dotted path
			// equals fullName is returned.
			if (fullName.equals(getGroupFullName(group.getID()))) {
				return group;
			}
		}
		// No candidate matched, so the method throws the same exception type that queryForObject
		// uses for a missing row, with an expected size of one.
		throw new EmptyResultDataAccessException(1);
	}
	
	public String getGroupFullName(String id) {
		// scope 3: path from the root down to the group
		List<DirGroup> pathList = this.getGroupList(null, id, 3, null);
		// Because communityID is null, no community filter applies. An id with no path rows yields
		// an empty string.
		String fullName = "";
		for (DirGroup group : pathList) {
			fullName += (fullName.length() == 0) ? group.getName() : ("." + group.getName());
		}
		return fullName;
	}
	
	/**
	 * Turns a search key into SQL fragments, each starting with " AND ", and appends the bind
	 * values to params. A MultiSearchKey is expanded recursively, so all nested keys end up AND-ed
	 * together. A null key or a null child list adds nothing.
	 */
	private String toGroupQuery(SearchKey key, List<Object> params) {
		if (key != null) {
			if (key instanceof MultiSearchKey) {
				List<SearchKey> keys = ((MultiSearchKey)key).keys();
				String query = "";
				if (keys != null) {
					for (SearchKey child : keys) {
						query += toGroupQuery(child, params);
					}
				}
				return query;
			} else {
				String query = SearchQuery.toDirGroupQuery(key, params);
				if (query != null) {
					return " AND " + query;
				} else {
					// SearchQuery returns null for a key it cannot translate, and such a key is
					// rejected here with its text.
					throw new IllegalArgumentException(key.toString());
				}
			}
		} else {
			return "";
		}
	}
	
	/**
	 * When base is null, scope is ignored and every group of the community is returned with no
	 * ORDER BY. Otherwise scope picks the relation to base, and communityID narrows the result
	 * only when it is not blank.
	 */
	public List<DirGroup> getGroupList(String communityID, String base, int scope, SearchKey key) {
		// generate query
		SelectSQL sql = new SelectSQL(COLUMNS_GROUP_ALL, TABLES_GROUP);
		String orderBy = "";
		if (base == null) {
			sql.addCondition(COND_COMMUNITY_ID, communityID);
		} else {
			// search scope: 1 = one level, 2 = subtree, 3 = path
			switch (scope) {
			case 1:
				sql.addCondition(COND_GROUP_ONELEVEL, base);
				orderBy = " ORDER BY dg.seq";
				break;
			case 2:
				sql.addCondition(COND_GROUP_SUBTREE, base);
				break;
			case 3:
				// The leading comma makes this a cross join with the tree table, which
				// COND_GROUP_PATH then constrains.
				sql.addTable(", " + TABLES_TREE);
				sql.addCondition(COND_GROUP_PATH, base);
				orderBy = " ORDER BY dt.depth DESC";
				break;
			default : 
				// Any scope other than 1, 2 or 3 is rejected before a query runs.
				throw new IllegalArgumentException(String.valueOf(scope));
			}
			if (StringUtils.isNotBlank(communityID)) {
				sql.addCondition(COND_COMMUNITY_ID, communityID);
			}
		}
		if (key != null) {
			List<Object> params = new ArrayList<Object>();
			// The key's fragment and its own bind values are added after the scope and community
			// conditions.
			sql.addCondition(toGroupQuery(key, params), params);
		}
		// orderBy is appended after toString(), so the ORDER BY stays at the end of the statement.
		return this.getJdbcTemplate().query(sql.toString() + orderBy, 
				sql.getParams().toArray(), groupRowMapper);
	}
	
	public boolean existGroup(String id) {
	    // generate query
		SelectSQL sql = new SelectSQL(COLUMNS_COUNT, TABLES_GROUP);
		sql.addCondition(COND_GROUP_ID, id);
	    // Counts the rows rather than fetching one, so a missing id gives false instead of an
	    // exception.
	    return (this.getJdbcTemplate().queryForInt(sql.toString(), 
	    		sql.getParams().toArray()) > 0);
	}

	/**
	 * Checks whether the community already has a group with this name directly under parentID,
	 * using the same kind of name key as getGroupByFullName.
	 */
	public boolean existGroupByName(String communityID, String parentID, String name) {
		NameKey key = new NameKey(name, true);
		List<Object> params = new ArrayList<Object>();
		
		// generate query
		SelectSQL sql = new SelectSQL(COLUMNS_COUNT, TABLES_GROUP);
		sql.addCondition(COND_COMMUNITY_ID, communityID);
		sql.addCondition(COND_GROUP_ONELEVEL, parentID);
		sql.addCondition(toGroupQuery(key, params), params);
	    return (this.getJdbcTemplate().queryForInt(sql.toString(), 
	    		sql.getParams().toArray()) > 0);
	}
	
	public List<User> getMemberList(String base) {
		// A null communityID is blank, so the overload below skips the u.community_id condition.
		return getMemberList(null, base);
	}
	public List<User> getMemberList(String communityID, String base) {
		final String TABLES_USER_DEPT_POS = "dir_group_member dm INNER JOIN usr_global u ON dm.member_id = u.user_id INNER JOIN dept_global d ON u.dept_id = d.dept_id INNER JOIN pos p ON u.pos_id = p.pos_id";
		
		// The factory's user DAO is cast to reach setAdditionalSQL and userRowMapper. The cast
		// throws ClassCastException if the factory returns another implementation.
		UserDAOImpl userDAOImpl = (UserDAOImpl) DAOFactory.getUserDAO();
		// generate query
		SelectSQL sql = new SelectSQL("u.user_id, u.community_id, u.dept_id, u.dept_name, u.name, u.status, u.abs_f, u.noty_type, u.mail_noty_f, u.bboard_noty_f, u.sec_level, u.seq, u.lock_f, u.passwd_date, u.other_office_f, u.emp_code, u.pos_id, u.login_passwd, u.phone, u.e_mail, u.mobile_phone, u.pic_path, u.login_id, u.link_id, u.expiry_date, u.business, u.name_eng, u.fax, u.client_ip_addr, u.comp_id, u.phone_rule_id, u.ext_phone, u.ext_phone_head, u.ext_phone_exch, u.phy_phone, u.fwd_phone, u.capacity, u.locale, d.dept_name_eng, p.pos_name, p.pos_name_eng, u.cloudfolder_capacity, u.modified_date",
				TABLES_USER_DEPT_POS);
		userDAOImpl.setAdditionalSQL(sql);
		
		// condition
		if (StringUtils.isNotBlank(communityID)) {
			sql.addCondition(" AND u.community_id = ?", communityID);
		}
		sql.addCondition(COND_MEMBER_GROUP_ID, base);
		// Only users with status "1" are returned, ordered by the membership's seq.
		sql.addCondition(" AND u.status = ?", "1");
		String orderBy = " ORDER BY dm.seq";
		// execute query
		return this.getJdbcTemplate().query(sql.toString() + orderBy,
				sql.getParams().toArray(), userDAOImpl.userRowMapper);
	}
	
	/**
	 * row mapper for group list
	 */
	private static RowMapper groupRowMapper = new RowMapper() {
		// The mapper is stateless and static, so one instance serves every query. Both
		// group-fetching queries select COLUMNS_GROUP_ALL, which supplies each column read here.
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			DirGroup group = new DirGroupImpl();
			
			// generate information object
			group.setCommunityID(rs.getString("community_id"));
			group.setID(rs.getString("group_id"));
			group.setName(rs.getString("name"));
			group.setType(rs.getString("type"));
			group.setStatus(rs.getString("status"));
			group.setHierarchyID(rs.getString("hir_id"));
			group.setParentID(rs.getString("par_id"));
			// getInt returns 0 when seq is SQL NULL.
			group.setSeq(rs.getInt("seq"));
			return group;
		}
	};
}
