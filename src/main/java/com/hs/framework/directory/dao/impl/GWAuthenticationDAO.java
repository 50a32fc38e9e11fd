/*
 * Keeps one login-cache row per user in usr_cache_info, reads and writes it through the inherited
 * JDBC template, and maps rows to Authentication objects with one static row mapper.
 * setAuthentication updates the row by user id and inserts a new row only when the update touched
 * nothing. Single-row reads catch any exception and return null. The list read clears user keys
 * from what it returns. Overloads that take an app argument ignore it and delegate to the plain
 * versions.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.AuthenticationDAO;
import com.hs.framework.directory.info.Authentication;
import com.hs.framework.directory.info.impl.AuthenticationImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.RowMapper;

public class GWAuthenticationDAO extends AbstractDAO implements AuthenticationDAO {
	private static Logger logger = Logger.getLogger(GWAuthenticationDAO.class);

	/**
	 * Must include every column that authRowMapper reads.
	 */
	private static String COLUMNS_AUTHENTICATION_ALL =
	    "uc.user_id , uc.community_id, uc.intra_f, uc.last_login_date, uc.login_status, uc.client_name, uc.user_key";

	private static String SELECT_AUTHENTICATION_USERKEY = "SELECT {0} FROM usr_cache_info uc WHERE uc.user_key = ?";
	private static String SELECT_AUTHENTICATION_USERID = "SELECT {0} FROM usr_cache_info uc WHERE uc.user_id = ?";
	private static String SELECT_AUTHENTICATION_USER_IDS = "SELECT {0} FROM usr_cache_info uc WHERE uc.user_id IN ({1})";

	/**
	 * sv_id and site_id are written as fixed literals and are not taken from the Authentication.
	 */
	private static String INSERT_AUTHENTICATION = 
	    "INSERT INTO usr_cache_info (user_id , community_id, intra_f, last_login_date, login_status, client_name, user_key, sv_id, site_id) " +
	    "values (?, ?, ?, ?, ? , ?, ?, 0, '000000001')";

	private static String DELETE_AUTHENTICATION_USERKEY = "DELETE FROM usr_cache_info where user_key = ?";
	private static String DELETE_AUTHENTICATION_USERID = "DELETE FROM usr_cache_info where user_id = ?";

	private static String UPDATE_AUTHENTICATION = 
	    "UPDATE usr_cache_info set intra_f=?, last_login_date=?, login_status=?, client_name=?, user_key=? WHERE user_id = ?";


	public void setAuthentication(Authentication authentication) {
		// The intra flag is stored as "1" or "0". The community id is not part of the update, so
		// an existing row keeps the community it was inserted with.
		int count = getJdbcTemplate().update(UPDATE_AUTHENTICATION,
						new Object[] {
							((authentication.isIntra()) ? "1" : "0"),
							authentication.getLastLoginDate(),
							authentication.getLoginStatus(),
							authentication.getClientName(),
							authentication.getUserKey(),
							authentication.getUserID()
						} 
		);
		// An update count below one means no row exists for this user id, so the row is inserted
		// with the community id added.
		if(count < 1)
			getJdbcTemplate().update(
						INSERT_AUTHENTICATION,
						new Object[] {
							authentication.getUserID(),
							authentication.getCommunityID(),
							((authentication.isIntra()) ? "1" : "0"),
							authentication.getLastLoginDate(),
							authentication.getLoginStatus(),
							authentication.getClientName(),
							authentication.getUserKey() 
						} 
			);
	}

	public void deleteAuthentication(String userKey) {
		getJdbcTemplate().update(DELETE_AUTHENTICATION_USERKEY, new Object[] { userKey });
	}

	public void deleteAuthenticationByUserID(String userID) {
		getJdbcTemplate().update(DELETE_AUTHENTICATION_USERID, new Object[] { userID });
	}

	public Authentication getAuthentication(String userKey) {
		// Any exception, whether Spring's error for zero or several matching rows or a database
		// failure, is logged at debug level and turned into null.
		try {
			MessageFormat format = new MessageFormat(SELECT_AUTHENTICATION_USERKEY);
			String sql = format.format(new String[] { COLUMNS_AUTHENTICATION_ALL });

			return (Authentication) 
				getJdbcTemplate().queryForObject(sql, new Object[] { userKey }, authRowMapper);
		} catch (Exception e) {
			logger.debug("Authentication does not exist with the given userKey");
			return null;
		}
	}

	public Authentication getAuthenticationByUserID(String userID) {
		try {
			MessageFormat format = new MessageFormat(SELECT_AUTHENTICATION_USERID);
			String sql = format.format(new String[] { COLUMNS_AUTHENTICATION_ALL });

			return (Authentication) 
				getJdbcTemplate().queryForObject(sql, new Object[] { userID }, authRowMapper);
		} catch (Exception e) {
			logger.debug("Authentication does not exist with userID["+userID+"]");
			return null;
		}
	}

	public List getAuthenticationList(List ids) {
		// An empty list returns a new empty list at once, which avoids building an IN clause with
		// no placeholders.
		if (ids.isEmpty()) return new ArrayList();
		List<Object> params = new ArrayList<Object>();

		List<String> macros = new ArrayList<String>();
		macros.add(COLUMNS_AUTHENTICATION_ALL);

		String macroIds = "";
		int size = ids.size();
		// Adds one placeholder per id, so three ids give IN (?,?,?), bound in list order.
		for(int i=0;i<size;i++) {
			macroIds+=(i==0 ? "?" : ",?");
			params.add(ids.get(i));
		}
		macros.add(macroIds);

		MessageFormat format = new MessageFormat(SELECT_AUTHENTICATION_USER_IDS);
		String sql = format.format(macros.toArray());

		List<Authentication> list = getJdbcTemplate().query(sql, params.toArray(), authRowMapper);
		// User keys are cleared on every returned entry, so this list never carries them even
		// though the query selects them.
		for(Authentication authentication : list) {
			authentication.setUserKey(null);
		}

		return list;
	}

	private static RowMapper authRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Authentication authentication = new AuthenticationImpl();
			authentication.setUserID(rs.getString("user_id"));
			authentication.setCommunityID(rs.getString("community_id"));
			authentication.setIntra("1".equals(rs.getString("intra_f")));
			// A null timestamp leaves the last login date unset; otherwise its milliseconds are
			// copied into a java.util.Date.
			Timestamp lastLoginDate = rs.getTimestamp("last_login_date");
			if(lastLoginDate!=null)
				authentication.setLastLoginDate(new Date(lastLoginDate.getTime()));
			authentication.setLoginStatus(rs.getString("login_status"));
			authentication.setClientName(rs.getString("client_name"));
			authentication.setUserKey(rs.getString("user_key"));

			return authentication;
		}
	};

	public Authentication getAuthenticationByIP(String ip) {
		return null;
	}

	/**
	 * The app argument is ignored here and in the two overloads below.
	 */
	public Authentication getAuthenticationByUserID(String userID, String app) {
		return getAuthenticationByUserID(userID);
	}

	public List getAuthenticationList(List ids, String app) {
		return getAuthenticationList(ids);
	}

	public void deleteAuthenticationByUserID(String userID, String app) {
		deleteAuthenticationByUserID(userID);
	}
}
