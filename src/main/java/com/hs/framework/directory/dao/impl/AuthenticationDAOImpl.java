/*
 * Stores and looks up per-user login records in the usr_cache_info table through the JdbcTemplate
 * that AbstractDAO supplies. setAuthentication tries an update keyed by user ID and app first, and
 * inserts only when that update changes nothing. Each lookup places the shared column list into a
 * MessageFormat template and maps rows with the one static authRowMapper. The single-row lookups
 * turn any failure, including no match, into null, and the list lookup blanks the user key on
 * every result. The one-argument overloads use the app value "DEFAULT".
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

public class AuthenticationDAOImpl extends AbstractDAO implements AuthenticationDAO {
	private static Logger logger = Logger.getLogger(AuthenticationDAOImpl.class);
	/**
	 * Placed into the {0} slot of every SELECT template here; authRowMapper reads each of these
	 * columns by name, so mapping fails if one is dropped from this list.
	 */
	private static String COLUMNS_AUTHENTICATION_ALL = "uc.user_id , uc.community_id, uc.app, uc.intra_f, uc.last_login_date, uc.login_status, uc.client_name, uc.user_key";

	private static String SELECT_AUTHENTICATION_USERKEY = "SELECT {0} FROM usr_cache_info uc WHERE uc.user_key = ?";
	private static String SELECT_AUTHENTICATION_USERID = "SELECT {0} FROM usr_cache_info uc WHERE uc.user_id = ? and uc.app = ? ";
	private static String SELECT_AUTHENTICATION_USER_IDS = "SELECT {0} FROM usr_cache_info uc WHERE uc.user_id IN ({1}) and uc.app = ?";
	private static String SELECT_AUTHENTICATION_USERIP = "SELECT {0} FROM usr_cache_info uc WHERE uc.client_name = ? ORDER BY last_login_date DESC LIMIT 0,1";
	
	private static String INSERT_AUTHENTICATION = "INSERT INTO usr_cache_info (user_id , community_id, app, intra_f, last_login_date, login_status, client_name, user_key)" 
			+ " values (?, ?, ?, ?, ? , ?, ?, ?)";
	
	private static String DELETE_AUTHENTICATION_USERKEY = "DELETE FROM usr_cache_info where user_key = ?";
	private static String DELETE_AUTHENTICATION_USERID = "DELETE FROM usr_cache_info where user_id = ? and app = ?";

	private static String UPDATE_AUTHENTICATION = "UPDATE usr_cache_info set intra_f=?, last_login_date=?, login_status=?, client_name=?, user_key=? WHERE user_id = ? and app = ?";

	/**
	 * Updates the row for this user ID and app, and inserts only when no row changed, so one call
	 * either refreshes or creates the record; community ID is written only by the insert, never by
	 * the update.
	 */
	public void setAuthentication(Authentication authentication) {
		
		// A null app becomes "DEFAULT" both here and in the insert, so the two statements target
		// the same key; the intra flag is stored as "1" or "0".
		int count = getJdbcTemplate().update(UPDATE_AUTHENTICATION, 
				new Object[] { 
					authentication.isIntra() ? "1" : "0",
					authentication.getLastLoginDate(), 
					authentication.getLoginStatus(), 
					authentication.getClientName(), 
					authentication.getUserKey(), 
					authentication.getUserID(),
					authentication.getApp() == null ? "DEFAULT" : authentication.getApp()
				});
		
		if (count < 1) {
			getJdbcTemplate().update(INSERT_AUTHENTICATION, new Object[] {
					authentication.getUserID(), authentication.getCommunityID(),
					authentication.getApp() == null ? "DEFAULT" : authentication.getApp(),
					authentication.isIntra() ? "1" : "0", authentication.getLastLoginDate(), 
					authentication.getLoginStatus(), authentication.getClientName(),
					authentication.getUserKey() });
		}
	}

	public void deleteAuthentication(String userKey) {
		getJdbcTemplate().update(DELETE_AUTHENTICATION_USERKEY, new Object[] { userKey });
	}
	
	public void deleteAuthenticationByUserID(String userID) {
		deleteAuthenticationByUserID(userID, "DEFAULT");
	}
	
	public void deleteAuthenticationByUserID(String userID, String app) {
		getJdbcTemplate().update(DELETE_AUTHENTICATION_USERID, new Object[] { userID, app });
	}

	/**
	 * queryForObject throws when the user key matches no row or more than one; the catch logs
	 * that, and any other failure, at debug level and returns null.
	 */
	public Authentication getAuthentication(String userKey) {

		try {
			MessageFormat format = new MessageFormat(SELECT_AUTHENTICATION_USERKEY);
			String sql = format.format(new String[] { COLUMNS_AUTHENTICATION_ALL });

			return (Authentication) getJdbcTemplate().queryForObject(sql, new Object[] { userKey }, authRowMapper);
		} catch (Exception e) {
			logger.debug("Authentication does not exist with userKey[" + userKey + "]");
			return null;
		}

	}
	
	public Authentication getAuthenticationByUserID(String userID) {
		return getAuthenticationByUserID(userID, "DEFAULT");
	}
	
	public Authentication getAuthenticationByUserID(String userID, String app) {
		
		try {
			MessageFormat format = new MessageFormat(SELECT_AUTHENTICATION_USERID);
			String sql = format.format(new String[] { COLUMNS_AUTHENTICATION_ALL });

			return (Authentication) getJdbcTemplate().queryForObject(sql, new Object[] { userID, app }, authRowMapper);
		} catch (Exception e) {
			logger.debug("Authentication does not exist with userID[" + userID + "]");
			return null;
		}

	}
	
	public List getAuthenticationList(List IDs) {
		return getAuthenticationList(IDs, "DEFAULT");
	}
	
	/**
	 * Expands the IN list to one placeholder per ID: for example, three IDs give "?,?,?" with
	 * parameters id1, id2, id3, app, and app comes last to match the trailing uc.app = ?.
	 */
	public List getAuthenticationList(List IDs, String app) {
		// Returning early keeps an empty list from producing "IN ()", which is not valid SQL.
		if (IDs.isEmpty()) return new ArrayList();

		List<Object> params = new ArrayList<Object>(); 
		List<String> macros = new ArrayList<String>(); 

		macros.add(COLUMNS_AUTHENTICATION_ALL);
		
		String macroIds = "";
		for(int i=0, size=IDs.size(); i<size; i++) {
			macroIds+=(i==0 ? "?" : ",?");
			params.add(IDs.get(i));
		}
		
		macros.add(macroIds);
		params.add(app);
		
		MessageFormat format = new MessageFormat(SELECT_AUTHENTICATION_USER_IDS);
		String sql = format.format(macros.toArray());
		
		List<Authentication> list = getJdbcTemplate().query(sql, params.toArray(), authRowMapper);

		// Results of this bulk lookup never carry a user key, because it is cleared on each mapped
		// object before the list is returned.
		for (Authentication authentication : list) {
			authentication.setUserKey(null);
		}

		return list;
	}
	
	private static RowMapper authRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Authentication authentication = new AuthenticationImpl();
			authentication.setUserID(rs.getString("user_id"));
			authentication.setCommunityID(rs.getString("community_id"));
			authentication.setApp(rs.getString("app"));
			// Any intra_f value other than "1", null included, maps to false.
			authentication.setIntra("1".equals(rs.getString("intra_f")));
			
			Timestamp lastLoginDate = rs.getTimestamp("last_login_date");
			// A null timestamp leaves the last login date unset instead of wrapping it in a Date.
			if (lastLoginDate != null)
				authentication.setLastLoginDate(new Date(lastLoginDate.getTime()));
			
			authentication.setLoginStatus(rs.getString("login_status"));
			authentication.setClientName(rs.getString("client_name"));
			authentication.setUserKey(rs.getString("user_key"));
			
			return authentication;
		}
	};
	

	/**
	 * Finds the latest record for a client name: rows are sorted by last_login_date descending and
	 * LIMIT 0,1 keeps the first, so only an empty result can make queryForObject throw, and the
	 * catch turns that into null.
	 */
	public Authentication getAuthenticationByIP(String ip) {

		try {
			MessageFormat format = new MessageFormat(SELECT_AUTHENTICATION_USERIP);
			String sql = format.format(new String[] { COLUMNS_AUTHENTICATION_ALL });

			return (Authentication) getJdbcTemplate().queryForObject(sql, new Object[] { ip }, authRowMapper);
		} catch (Exception e) {
			logger.debug("Authentication does not exist with userKey[" + ip + "]");
			return null;
		}

	}
	
}
