/*
 * Queries role assignments in usr_auth and role definitions in dir_auth through the inherited JDBC
 * template. A usr_auth row links a holder (user_id) to a role code (auth) and a related id
 * (rel_id). List methods map these rows to UserAuthImpl, existence checks test count(*) > 0, and
 * role definitions map to AuthImpl. MessageFormat fills SQL templates with {n} slots using column
 * lists or runs of "?" placeholders, while the values themselves are bound as parameters. The
 * export query flattens assignments into code-keyed maps for one community.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.AuthDAO;
import com.hs.framework.directory.info.Auth;
import com.hs.framework.directory.info.UserAuth;
import com.hs.framework.directory.info.impl.AuthImpl;
import com.hs.framework.directory.info.impl.UserAuthImpl;
import com.hs.framework.directory.model.RuleParameter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.RowMapper;

/**
 * 
 * - 사용자 롤 관리
 *
 */
public class AuthDAOImpl extends AbstractDAO implements AuthDAO {

	private static String SELECT_AUTH_USERAUTH						= "SELECT ua.user_id, ua.auth, ua.rel_id FROM usr_auth ua WHERE ua.user_id = ?";
	private static String SELECT_AUTH_USERAUTH_ALL					= "SELECT ua.user_id, ua.auth, ua.rel_id FROM usr_auth ua ";
	private static String SELECT_AUTH_USERANDRELANDAUTH 			= "SELECT ua.user_id, ua.auth, ua.rel_id FROM usr_auth ua WHERE ua.user_id = ? AND ua.rel_id = ? AND ua.auth = ?";
	private static String SELECT_AUTH_USERANDAUTH 					= "SELECT ua.user_id, ua.auth, ua.rel_id FROM usr_auth ua WHERE ua.user_id = ? AND ua.auth = ?";
	private static String SELECT_AUTH_USERAUTH_RELID				= "SELECT ua.user_id, ua.auth, ua.rel_id FROM usr_auth ua WHERE ua.rel_id = ?";
	
	private static String COUNT_AUTH_USERANDRELANDAUTH 				= "SELECT count(*) FROM usr_auth ua WHERE ua.user_id = ? AND ua.rel_id = ? AND ua.auth = ?";
	private static String COUNT_AUTH_USERANDAUTH 					= "SELECT count(*) FROM usr_auth ua WHERE ua.user_id = ? AND ua.auth = ?";
	
	/**
	 * The {0} slot receives an OR of the three fragment forms below, each wrapped in parentheses,
	 * built by isUserInRole(String, List).
	 */
	private static String COUNT_AUTH_USERANDAUTHES					= "SELECT count(*) FROM usr_auth ua WHERE ua.user_id = ? AND ({0})";
	private static String COUNT_AUTH_USERANDAUTHES_AUTH 			= "ua.auth = ?";
	private static String COUNT_AUTH_USERANDAUTHES_AUTHRELID 		= "ua.auth = ? AND ua.rel_id = ?";
	/**
	 * Matches when the role is held on a department that dept_tree records as par_id of the target
	 * department, which is bound as dept_id.
	 */
	private static String COUNT_AUTH_USERANDAUTHES_AUTHCHILD 		= "EXISTS (SELECT * FROM dept_tree dt WHERE ua.auth = ? AND dt.par_id = ua.rel_id AND dt.dept_id = ?)";
	
	private static String COUNT_AUTH_IN_USE 						= "SELECT count(*) FROM usr_auth ua WHERE ua.auth = ?";

	private static String COLUMNS_AUTH_ALL							= "a.auth_code, a.auth_desc, a.auth_name, a.auth_type, a.auth_multi_f";
	private static String SELECT_AUTH_CODE							= "SELECT {0} FROM dir_auth a WHERE a.auth_code = ?";
	private static String SELECT_AUTH_LIST							= "SELECT {0} FROM dir_auth a";
	private static String SELECT_AUTH_LIST_TYPE						= "SELECT {0} FROM dir_auth a WHERE a.auth_type IN ({1})";
	private static String COUNT_AUTH								= "SELECT count(*) FROM dir_auth a WHERE a.auth_code = ?";
	
	/**
	 * Three UNION ALL branches cover user-to-user, user-to-department and department-to-department
	 * assignments, translating ids into emp_code or dept_code. In the last branch the emp_code
	 * column carries the holder's dept_code. Each branch filters on the holder's community, so the
	 * community id is bound three times. Assignments whose ids fit none of these pairings are not
	 * exported.
	 */
	private static String SELECT_USERAUTH_FOR_EXPORT				= "SELECT ua.auth AS auth_code, u1.emp_code AS emp_code, u2.emp_code AS rel_code " +
																	  "FROM usr_auth ua, usr_global u1, usr_global u2 " +
																	  "WHERE ua.user_id = u1.user_id AND ua.rel_id = u2.user_id " +
																	  "AND u1.community_id = ? " +
																	  "UNION ALL " +
																	  "SELECT ua.auth AS auth_code, u.emp_code AS emp_code, d.dept_code AS rel_code " +
																	  "FROM usr_auth ua, usr_global u, dept_global d " +
																	  "WHERE ua.user_id = u.user_id AND ua.rel_id = d.dept_id " +
																	  "AND u.community_id = ? " +
																	  "UNION ALL " +
																	  "SELECT ua.auth AS auth_code, d1.dept_code AS emp_code, d2.dept_code AS rel_code " +
																	  "FROM usr_auth ua, dept_global d1, dept_global d2 " +
																	  "WHERE ua.user_id = d1.dept_id AND ua.rel_id = d2.dept_id " +
																	  "AND d1.community_id = ?";
	
	
	public List getUserRoleList(String id) {
		// A null id drops the filter and returns every assignment in usr_auth.
		if( id != null ) {
			return getJdbcTemplate().query(SELECT_AUTH_USERAUTH, new Object[]{id}, usrAuthRowMapper );
		} else {
			return getJdbcTemplate().query(SELECT_AUTH_USERAUTH_ALL, usrAuthRowMapper );
		}
	}

	public List getUserRoleList(String id, String relID, String role) {
		return getJdbcTemplate().query(SELECT_AUTH_USERANDRELANDAUTH, new Object[]{id, relID, role}, usrAuthRowMapper );
	}

	public List getUserRoleList(String id, String role) {
		return getJdbcTemplate().query(SELECT_AUTH_USERANDAUTH, new Object[]{id, role}, usrAuthRowMapper );
	}

	public List getUserRoleListByRelID(String relID) {
		return getJdbcTemplate().query(SELECT_AUTH_USERAUTH_RELID, new Object[]{relID}, usrAuthRowMapper );
	}

	public boolean isUserInRole(String id, String relID, String role) {
		return getJdbcTemplate().queryForInt( COUNT_AUTH_USERANDRELANDAUTH, new Object[]{id, relID, role} ) > 0;
	}

	public boolean isUserInRole(String id, String role) {
		return getJdbcTemplate().queryForInt( COUNT_AUTH_USERANDAUTH, new Object[]{id, role} ) > 0;
	}
	
	/**
	 * Returns true when the user holds any one of the roles described by the rule parameters.
	 */
	public boolean isUserInRole(String id, List ruleParameters) {
		String macro = "";
		List parameter = new ArrayList();
		parameter.add(id);
		
		// Each RuleParameter adds one parenthesized OR branch and appends its values in
		// placeholder order. For example, [auth A with target T, not child] followed by [auth B
		// without target] gives "( ua.auth = ? AND ua.rel_id = ? ) OR ( ua.auth = ? )" with
		// parameters [id, A, T, B].
		for (int i=0; i<ruleParameters.size(); i++) {
			RuleParameter param = (RuleParameter)ruleParameters.get(i);
			
			macro += (i != 0) ? " OR ( " : " ( ";
			
			if (param.getAuth() != null && param.getTargetID() != null && !param.isChild()){
				macro += COUNT_AUTH_USERANDAUTHES_AUTHRELID;
			
				parameter.add(param.getAuth());
				parameter.add(param.getTargetID());
			} else if(param.getAuth() != null && param.getTargetID() != null && param.isChild()) {
				macro += COUNT_AUTH_USERANDAUTHES_AUTHCHILD;
				
				parameter.add(param.getAuth());
				parameter.add(param.getTargetID());
			} else {
				macro += COUNT_AUTH_USERANDAUTHES_AUTH;
				
				parameter.add(param.getAuth());
			}	
			
			macro += " )";
		}
		
		// MessageFormat only substitutes {0} here, and the fragments contain no quotes or braces
		// that it would treat specially.
		MessageFormat format = new MessageFormat(COUNT_AUTH_USERANDAUTHES);
		String sql = format.format(new String[]{macro});
		
		return getJdbcTemplate().queryForInt(sql, parameter.toArray()) > 0;
	}
	
	/**
	 * Counts assignments of the role across all holders, so a single assignment makes it in use.
	 */
	public boolean isRoleInUse(String role) {
		return getJdbcTemplate().queryForInt(COUNT_AUTH_IN_USE, new Object[]{role}) > 0;
	}
	
	public boolean existAuth(String authCode) {
		return getJdbcTemplate().queryForInt(COUNT_AUTH, new Object[]{authCode}) > 0;
	}

	public Auth getAuth(String authCode) {

		MessageFormat format = new MessageFormat(SELECT_AUTH_CODE);
		String sql = format.format(new String[]{COLUMNS_AUTH_ALL});
		
		// queryForObject throws when the code is unknown; existAuth can check for the code
		// beforehand.
		return (Auth)getJdbcTemplate().queryForObject(sql, new Object[]{authCode}, authRowMapper);
	}

	public List getAuthList() {

		MessageFormat format = new MessageFormat(SELECT_AUTH_LIST);
		String sql = format.format(new String[]{COLUMNS_AUTH_ALL});

		return getJdbcTemplate().query(sql, authRowMapper);
	}

	public List getAuthList(List types) {
		// A null or empty type list returns all roles instead of producing an empty IN list.
		if( types == null || types.size() < 1 ) return getAuthList();

		List<Object> params = new ArrayList<Object>();
		List<String> macros = new ArrayList<String>();
		
		macros.add(COLUMNS_AUTH_ALL);

		String macroTypes = "";
		int size = types.size();
		// For types [X, Y] this yields "?,?" for {1} and params [X, Y], while {0} receives the
		// column list.
		for (int i=0; i<size; i++) {
			macroTypes += (i == 0) ? "?" : ",?";
			
			params.add(types.get(i));
		}

		macros.add(macroTypes);
		MessageFormat format = new MessageFormat(SELECT_AUTH_LIST_TYPE);
		String sql = format.format(macros.toArray());

		return getJdbcTemplate().query(sql, params.toArray(), authRowMapper);
	}


	public List getUserRoleListForExport(String communityID) {
		// The same community id fills the filter of each UNION ALL branch.
		return getJdbcTemplate().query(SELECT_USERAUTH_FOR_EXPORT, new Object[]{communityID, communityID, communityID}, exportUsrAuthRowMapper);
	}
	
	
	private static RowMapper usrAuthRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
	        
	        UserAuth auth = new UserAuthImpl();

	        auth.setUserID(rs.getString("user_id"));
	        auth.setAuth(rs.getString("auth"));
	        auth.setRelID(rs.getString("rel_id"));

	        return auth;
		}
	};

	/**
	 * The multi flag is true only when auth_multi_f is exactly "1"; null or any other value maps
	 * to false.
	 */
	private static RowMapper authRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
	        
	        Auth auth = new AuthImpl();

	        auth.setCode(rs.getString("auth_code"));
	        auth.setDescription(rs.getString("auth_desc"));
	        auth.setName(rs.getString("auth_name"));
	        auth.setType(rs.getString("auth_type"));
	        auth.setMulti("1".equals(rs.getString("auth_multi_f")));

	        return auth;
		}
	};

	/**
	 * Turns each row into a map with the upper-case keys EMP_CODE, AUTH_CODE and REL_CODE rather
	 * than an info object.
	 */
	private static RowMapper exportUsrAuthRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Map<String, Object> map = new HashMap<String, Object>();
			
	        map.put("EMP_CODE", rs.getString("emp_code"));
	        map.put("AUTH_CODE", rs.getString("auth_code"));
	        map.put("REL_CODE", rs.getString("rel_code"));

	        return map;
		}
	};
}
