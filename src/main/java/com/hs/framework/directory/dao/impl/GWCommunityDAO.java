/*
 * Reads community rows, either alone or with their manager's name and member count, and answers
 * existence checks by id, name or alias. Both column lists feed the same row mapper, so the plain
 * list supplies fixed manager_name and user_count values. Column lists go into the {0} slot as
 * MessageFormat arguments, which keeps their quoted literals intact.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.CommunityDAO;
import com.hs.framework.directory.info.Community;
import com.hs.framework.directory.info.impl.CommunityImpl;
import com.hs.framework.directory.search.OrderByKey;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class GWCommunityDAO extends AbstractDAO implements CommunityDAO {
	/**
	 * Supplies an empty manager name and a zero user count so that communityRowMapper finds every
	 * column it reads.
	 */
	private static String COLUMNS_COMMUNITY_ALL =
	    "c.community_id, c.name, c.alias, c.web_port, c.firewall_web_port, c.phone, c.fax, c.home_url, c.e_mail, c.max_user, c.expiry_date, c.default_locale, c.manager_id, '' AS manager_name, 0 AS user_count";
	/**
	 * Counts the community's usr_global rows whose status is not '4', and takes the manager name
	 * from the joined usr_global row.
	 */
	private static String COLUMNS_COMMUNITY_USER_COUNT =
		    "c.community_id, c.name, c.alias, c.web_port, c.firewall_web_port, c.phone, c.fax, c.home_url, c.e_mail, c.max_user, c.expiry_date, c.default_locale, c.manager_id, u.name AS manager_name, (SELECT count(*) FROM usr_global WHERE status <> '4' AND community_id = c.community_id) AS user_count";
	
	private static String SELECT_COMMUNITY = "SELECT {0} FROM community c";
	/**
	 * Inner join on the manager: a community whose manager_id has no usr_global row in the same
	 * community is not returned. The same applies to the list query below.
	 */
	private static String SELECT_COMMUNITY_ID = "SELECT {0}  FROM community c, usr_global u WHERE c.community_id = ? AND c.manager_id = u.user_id AND c.community_id = u.community_id";
	private static String SELECT_COMMUNITY_USER_COUNT = "SELECT {0} FROM community c, usr_global u WHERE c.manager_id = u.user_id AND c.community_id = u.community_id";
	
	private static final String COUNT_COMMUNITY = "SELECT count(*) FROM community WHERE community_id = ?";
	private static final String COUNT_COMMUNITY_NAME = "SELECT count(*) FROM community WHERE name = ?";
	private static final String COUNT_COMMUNITY_ALIAS = "SELECT count(*) FROM community WHERE alias = ?";

	public List<Community> getCommunityList() {
		MessageFormat format = new MessageFormat(SELECT_COMMUNITY);
		String sql = format.format(new String[]{COLUMNS_COMMUNITY_ALL});
		return getJdbcTemplate().query(sql, communityRowMapper);
	}
	
	public List<Community> getCommunityListWithUserCount(OrderByKey orderByKey) {
		MessageFormat format = new MessageFormat(SELECT_COMMUNITY_USER_COUNT);
		String sql = format.format(new String[]{COLUMNS_COMMUNITY_USER_COUNT});
		// The string form of orderByKey is appended as the ORDER BY clause; without it, rows come
		// back by community id in descending order.
		if(orderByKey!=null)
			sql += " ORDER BY " + orderByKey.toString();
		else
			sql += " ORDER BY c.community_id DESC";

		return getJdbcTemplate().query(sql, communityRowMapper);
	}

	public Community getCommunity(String id) {
		MessageFormat format = new MessageFormat(SELECT_COMMUNITY_ID);
		String sql = format.format(new String[]{COLUMNS_COMMUNITY_USER_COUNT});
		// Spring's queryForObject throws when no row matches, so a missing community, or one
		// without a matching manager row, raises an exception instead of returning null.
		return (Community)getJdbcTemplate().queryForObject(sql, new Object[] {id}, communityRowMapper);
	}

	public boolean existCommunity(String id) {
		return getJdbcTemplate().queryForInt(COUNT_COMMUNITY,new Object[]{id}) > 0;
	}

	public boolean existCommunityByName(String name) {
		return getJdbcTemplate().queryForInt(COUNT_COMMUNITY_NAME,new Object[]{name}) > 0;
	}

	public boolean existCommunityByAlias(String alias) {
		return getJdbcTemplate().queryForInt(COUNT_COMMUNITY_ALIAS,new Object[]{alias}) > 0;
	}

	private static RowMapper communityRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Community community = new CommunityImpl();
			community.setID(rs.getString("community_id"));
			community.setName(rs.getString("name"));
			community.setAlias(rs.getString("alias"));
			community.setWebport(rs.getString("web_port"));
			community.setFirewallWebport(rs.getString("firewall_web_port"));
			community.setPhone(rs.getString("phone"));
			community.setFax(rs.getString("fax"));
			community.setHomeUrl(rs.getString("home_url"));
			community.setEmail(rs.getString("e_mail"));
			community.setMaxUser(rs.getInt("max_user"));
			// user_count is read with getInt, so both the constant 0 column and the subquery count
			// map here.
			community.setUserCount(rs.getInt("user_count"));
			community.setExpiryDate(rs.getDate("expiry_date"));
			community.setDefaultLocale(rs.getString("default_locale"));
			community.setManagerID(rs.getString("manager_id"));
			community.setManagerName(rs.getString("manager_name"));

			return community;
		}
	};
}
