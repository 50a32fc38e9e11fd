/*
 * Reads company records from the community table through the JdbcTemplate from AbstractDAO, in two
 * shapes. The plain list has a blank manager name and a zero user count; the joined form adds the
 * manager's name from usr_global and a subquery count of the community's users whose status is not
 * '4'. Every SELECT template gets its column list through MessageFormat, and every row passes
 * through the shared communityRowMapper. The exist methods run count queries and report whether
 * the count is above zero.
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

public class CommunityDAOImpl extends AbstractDAO implements CommunityDAO {
    
    // 커뮤니티 테이블의 전체 필드 (유저 정보 없이)
    private static String COLUMNS_COMMUNITY_ALL = 
    		  "c.community_id, c.name, c.alias, c.web_port, c.firewall_web_port, c.phone, c.fax, c.home_url, c.e_mail, c.max_user,"
    		+ " c.expiry_date, c.default_locale, c.manager_id, '' AS manager_name, 0 AS user_count";

    // 커뮤니티 테이블의 전체 필드 (유저 정보 추가)
    private static String COLUMNS_COMMUNITY_USER_COUNT = 
    		  "c.community_id, c.name, c.alias, c.web_port, c.firewall_web_port, c.phone, c.fax, c.home_url, c.e_mail, c.max_user,"
    		+ " c.expiry_date, c.default_locale, c.manager_id, u.name AS manager_name,"
    		+ " (SELECT count(*) FROM usr_global WHERE status <> '4' AND community_id = c.community_id) AS user_count";
    
    /**
     * Has no join, so it returns communities whether or not a matching manager row exists in
     * usr_global.
     */
    private static String SELECT_COMMUNITY = 
    		  "SELECT {0} FROM community c";
    
    /**
     * The inner join needs the manager to be a usr_global user of the same community; if there is
     * no such user, the query returns no row.
     */
    private static String SELECT_COMMUNITY_ID = 
    		  "SELECT {0}  FROM community c, usr_global u WHERE c.community_id = ? AND c.manager_id = u.user_id AND c.community_id = u.community_id";
    
    private static String SELECT_COMMUNITY_USER_COUNT =
    		  "SELECT {0} FROM community c, usr_global u WHERE c.manager_id = u.user_id AND c.community_id = u.community_id";

    private final static String COUNT_COMMUNITY = 
    		  "SELECT count(*) FROM community WHERE community_id = ?";

    private final static String COUNT_COMMUNITY_NAME = 
    		  "SELECT count(*) FROM community WHERE name = ?";

    private final static String COUNT_COMMUNITY_ALIAS = 
    		  "SELECT count(*) FROM community WHERE alias = ?";    
    
    /**
     * 커뮤니티 정보를 조회한다.
     * 
     * @return
     */
    public List<Community> getCommunityList() {
    	// Quotes inside the column list, such as '' AS manager_name, pass through unchanged
    	// because the list is a format argument and not part of the pattern.
    	MessageFormat format = new MessageFormat(SELECT_COMMUNITY);
    	String sql = format.format(new String[] { COLUMNS_COMMUNITY_ALL });
        
        return getJdbcTemplate().query(sql, communityRowMapper);
    }

    /**
     * 커뮤니티 정보를 조회한다.(유저 정보 포함)
     * 
     * @param orderByKey
     * @return
     */
    public List<Community> getCommunityListWithUserCount(OrderByKey orderByKey) {
    	MessageFormat format = new MessageFormat(SELECT_COMMUNITY_USER_COUNT);
    	String sql = format.format(new String[] { COLUMNS_COMMUNITY_USER_COUNT });
    	
    	// The key's toString() text is appended verbatim as the ORDER BY clause; with no key, rows
    	// are sorted by community ID descending.
    	if (orderByKey != null) {
    		sql = sql + " ORDER BY " + orderByKey.toString();
    	}
    	else {
    		sql = sql + " ORDER BY c.community_id DESC";
    	}
    	
    	return getJdbcTemplate().query(sql, communityRowMapper);
    }

    /**
     * 기업 ID 에 해당하는 기업 정보를 조회한다.
     * 
     * @param id
     * @return
     */
    public Community getCommunity(String id) {
    	MessageFormat format = new MessageFormat(SELECT_COMMUNITY_ID);
    	String sql = format.format(new String[] { COLUMNS_COMMUNITY_USER_COUNT });
        
    	// Nothing is caught here, so an unknown ID, or a community whose manager row is missing,
    	// makes queryForObject throw to the caller.
    	return (Community) getJdbcTemplate().queryForObject(sql, new Object[] { id }, communityRowMapper);
    }

    /**
     * 기업 ID 에 해당하는 기업 정보가 존재하는지 확인한다.
     * 
     * @param id
     * @return 기업이 존재하면 true 그렇지 않으면 false 를 반환한다.
     */
    public boolean existCommunity(String id) {
    	// count(*) always returns one row, so an absent ID gives false rather than an error.
    	return getJdbcTemplate().queryForInt(COUNT_COMMUNITY, new Object[] { id }) > 0;
    }
    
    public boolean existCommunityByName(String name) {
        return getJdbcTemplate().queryForInt(COUNT_COMMUNITY_NAME, new Object[] { name }) > 0;
    }
    
    public boolean existCommunityByAlias(String alias) {
        return getJdbcTemplate().queryForInt(COUNT_COMMUNITY_ALIAS, new Object[] { alias }) > 0;
    }

    
    
    /**
     * Serves both column shapes because each of them supplies the manager_name and user_count
     * aliases read below.
     */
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
            // getInt yields 0 for SQL NULL, so a missing max_user or user_count maps to zero.
            community.setMaxUser(rs.getInt("max_user"));
            community.setUserCount(rs.getInt("user_count"));
            community.setExpiryDate(rs.getDate("expiry_date"));
            community.setDefaultLocale(rs.getString("default_locale"));
            community.setManagerID(rs.getString("manager_id"));
            community.setManagerName(rs.getString("manager_name"));
            
            return community;
        }
    };

}
