/*
 * Reads user role grants from usr_auth and role definitions from dir_auth through the inherited
 * JDBC template, and turns rows into UserAuth, Auth or map objects with three static row mappers.
 * Role checks count matching rows and return true when the count is above zero. The role code
 * "ADM" is answered from the manager type in usr_global instead. The rule-based check builds its
 * WHERE clause and its parameter list side by side, so placeholders and values stay in the same
 * order. MessageFormat fills the {0} and {1} slots and parses quotes only in the pattern, not in
 * the substituted arguments.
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

public class GWAuthDAO extends AbstractDAO implements AuthDAO {
    /**
     * Every usr_auth select returns the same three columns because usrAuthRowMapper reads all of
     * them.
     */
    private static String SELECT_AUTH_USERAUTH = "SELECT ua.user_id, ua.auth, ua.rel_id "
            + "FROM usr_auth ua WHERE ua.user_id = ?";
    private static String SELECT_AUTH_USERAUTH_ALL = "SELECT ua.user_id, ua.auth, ua.rel_id "
            + "FROM usr_auth ua ";
    private static String SELECT_AUTH_USERANDRELANDAUTH = "SELECT ua.user_id, ua.auth, ua.rel_id "
            + "FROM usr_auth ua WHERE ua.user_id = ? AND ua.rel_id = ? AND ua.auth = ?";
    private static String SELECT_AUTH_USERANDAUTH = "SELECT ua.user_id, ua.auth, ua.rel_id "
            + "FROM usr_auth ua WHERE ua.user_id = ? AND ua.auth = ?";
    private static String SELECT_AUTH_USERAUTH_RELID = "SELECT ua.user_id, ua.auth, ua.rel_id "
            + "FROM usr_auth ua WHERE ua.rel_id = ?";

    private static String COUNT_AUTH_USERANDRELANDAUTH = "SELECT count(*) "
            + "FROM usr_auth ua WHERE ua.user_id = ? AND ua.rel_id = ? AND ua.auth = ?";
    private static String COUNT_AUTH_USERANDAUTH = "SELECT count(*) "
            + "FROM usr_auth ua WHERE ua.user_id = ? AND ua.auth = ?";
    /**
     * The cnt alias lets the union wrapper below sum this count with the admin count. {0} receives
     * the OR-joined rule conditions built in isUserInRole.
     */
    private static String COUNT_AUTH_USERANDAUTHES = "SELECT count(*) as cnt "
            + "FROM usr_auth ua WHERE ua.user_id = ? AND ({0})";
    private static String COUNT_AUTH_USERANDAUTHES_AUTH = "ua.auth = ?";
    private static String COUNT_AUTH_USERANDAUTHES_AUTHRELID = "ua.auth = ? AND ua.rel_id = ?";
    /**
     * Matches a grant on a department whose dept_tree entry lists the granted rel_id as its
     * parent. It binds the role code and then the target department id.
     */
    private static String COUNT_AUTH_USERANDAUTHES_AUTHCHILD = "EXISTS (SELECT * FROM dept_tree dt WHERE ua.auth = ? "
            + "AND dt.par_id = ua.rel_id AND dt.dept_id = ?)";
    private static String COUNT_AUTH_IN_USE = "SELECT count(*) "
            + "FROM usr_auth ua WHERE ua.auth = ?";

    /**
     * Column list shared by the dir_auth selects; it must carry every column that authRowMapper
     * reads.
     */
    private static String COLUMNS_AUTH_ALL = "a.auth_code, a.auth_desc, a.auth_name, a.auth_type, a.auth_multi_f";
    private static String SELECT_AUTH_CODE = "SELECT {0} " + "FROM dir_auth a WHERE a.auth_code = ?";
    private static String SELECT_AUTH_LIST = "SELECT {0} " + "FROM dir_auth a";
    private static String SELECT_AUTH_LIST_TYPE = "SELECT {0} "
            + "FROM dir_auth a WHERE a.auth_type IN ({1})";
    private static String COUNT_AUTH = "SELECT count(*) FROM dir_auth a WHERE a.auth_code = ?";
    
    private static String COUNT_AUTH_GW_ADMIN = "SELECT count(*) as cnt " +
	    "FROM usr_global u WHERE u.user_id = ? AND u.mngr_type = '1'";
    // The pattern goes through MessageFormat, so the admin count's quotes are doubled to reach the SQL.
    private static String COUNT_AUTH_USERANDAUTHES_UNION_GW_ADMIN = "SELECT sum(cnt) FROM ( {0} UNION ALL " + COUNT_AUTH_GW_ADMIN.replace("'", "''") + ") cnt_union";
    
    /**
     * Three inner-joined branches cover grants from user to user, from user to department and from
     * department to department, each limited to the holder's community. The holder's code is
     * always returned as emp_code, and grants whose ids match none of these pairings are left out.
     */
    private static String SELECT_USERAUTH_FOR_EXPORT =
        "SELECT ua.auth AS auth_code, u1.emp_code AS emp_code, u2.emp_code AS rel_code "
        + "FROM usr_auth ua, usr_global u1, usr_global u2 "
        + "WHERE ua.user_id = u1.user_id AND ua.rel_id = u2.user_id AND u1.community_id = ? "
        + "UNION ALL "
        + "SELECT ua.auth AS auth_code, u.emp_code AS emp_code, d.dept_code AS rel_code "
        + "FROM usr_auth ua, usr_global u, dept_global d "
        + "WHERE ua.user_id = u.user_id AND ua.rel_id = d.dept_id AND u.community_id = ? "
        + "UNION ALL "
        + "SELECT ua.auth AS auth_code, d1.dept_code AS emp_code, d2.dept_code AS rel_code "
        + "FROM usr_auth ua, dept_global d1, dept_global d2 "
        + "WHERE ua.user_id = d1.dept_id AND ua.rel_id = d2.dept_id AND d1.community_id = ?";
    
    

    /**
     * A null id falls back to listing every grant, the same as the no-argument overload.
     */
    public List getUserRoleList(String id) {
        if (id != null) {
            return getJdbcTemplate().query(SELECT_AUTH_USERAUTH, new Object[] { id }, usrAuthRowMapper);
        }
        return getJdbcTemplate().query(SELECT_AUTH_USERAUTH_ALL, usrAuthRowMapper);
    }

    public List getUserRoleList() {
        return getJdbcTemplate().query(SELECT_AUTH_USERAUTH_ALL, usrAuthRowMapper);
    }

    public List getUserRoleList(String id, String relID, String role) {
        return getJdbcTemplate().query(SELECT_AUTH_USERANDRELANDAUTH, new Object[] { id, relID, role },
                usrAuthRowMapper);
    }

    public List getUserRoleList(String id, String role) {
        return getJdbcTemplate().query(SELECT_AUTH_USERANDAUTH, new Object[] { id, role }, usrAuthRowMapper);
    }

    public List getUserRoleListByRelID(String relID) {
        return getJdbcTemplate().query(SELECT_AUTH_USERAUTH_RELID, new Object[] { relID }, usrAuthRowMapper);
    }

    public boolean isUserInRole(String id, String relID, String role) {
    	// ADM is not looked up in usr_auth; it is answered by the manager type in usr_global, and
    	// relID is ignored.
    	if ("ADM".equals(role)) {
    		return (getJdbcTemplate().queryForInt(COUNT_AUTH_GW_ADMIN, new Object[] { id }) > 0);
    	} else {
    		return (getJdbcTemplate().queryForInt(COUNT_AUTH_USERANDRELANDAUTH, new Object[] { id, relID, role }) > 0);
    	}	
    }

    public boolean isUserInRole(String id, String role) {
    	// As in the three-argument form, ADM is checked against usr_global rather than usr_auth.
    	if ("ADM".equals(role)) {
    		return (getJdbcTemplate().queryForInt(COUNT_AUTH_GW_ADMIN, new Object[] { id }) > 0);
    	} else {
    		return (getJdbcTemplate().queryForInt(COUNT_AUTH_USERANDAUTH, new Object[] { id, role }) > 0);
    	}
    }

    /**
     * Each rule adds one parenthesised condition joined by OR, and its values are appended to
     * parameter after the leading user id, so the list matches the placeholder order of the
     * finished SQL. A rule with both a role and a target becomes an auth plus rel_id match, or the
     * dept_tree EXISTS test when isChild is set. An ADM rule without a target only sets isAdmin,
     * and any other rule matches on role alone. For example, rules (R1, D1, not child) and (ADM,
     * no target) give the macro " ( ua.auth = ? AND ua.rel_id = ? )" and the parameters [id, R1,
     * D1, id].
     */
    public boolean isUserInRole(String id, List ruleParameters) {
    	String macro = "";
    	List parameter = new ArrayList();
    	parameter.add(id);
    	
    	boolean isOR=false;
    	boolean isAdmin=false;
    	for(int i=0;i<ruleParameters.size();i++) {
    		RuleParameter param = (RuleParameter)ruleParameters.get(i);
    		if(param.getAuth()!=null && param.getTargetID()!=null && !param.isChild()) {
    			macro+=(isOR?" OR ( " : " ( ") + COUNT_AUTH_USERANDAUTHES_AUTHRELID+" )";
    			isOR=true;
    			parameter.add(param.getAuth());
    			parameter.add(param.getTargetID());
    		} else if(param.getAuth()!=null && param.getTargetID()!=null && param.isChild()) {
    			macro+=(isOR?" OR ( " : " ( ") + COUNT_AUTH_USERANDAUTHES_AUTHCHILD+" )";
    			isOR=true;
    			parameter.add(param.getAuth());
    			parameter.add(param.getTargetID());
    		} else if("ADM".equals(param.getAuth())) {
    	    	isAdmin=true;
    		} else {
    			macro+=(isOR?" OR ( " : " ( ")+COUNT_AUTH_USERANDAUTHES_AUTH+" )";
    			isOR=true;
    			parameter.add(param.getAuth());
    		}
    	}
    	
    	String sql = null;
    	// With both rules and ADM, the rule count is wrapped in a union with the admin count and
    	// the two are summed, so either source alone makes the result positive. The user id is
    	// appended again because the admin query's placeholder comes last.
    	if(macro.length() > 0 && isAdmin) {
    		MessageFormat format = new MessageFormat(COUNT_AUTH_USERANDAUTHES);
    		sql = format.format(new String[]{macro});
    		format = new MessageFormat(COUNT_AUTH_USERANDAUTHES_UNION_GW_ADMIN);
    		sql = format.format(new String[]{sql});    		
    		parameter.add(id);
    	} else if(isAdmin) {
    		sql = COUNT_AUTH_GW_ADMIN;
    	} else {
    		MessageFormat format = new MessageFormat(COUNT_AUTH_USERANDAUTHES);
    		sql = format.format(new String[]{macro});
    	}
    	
    	return (getJdbcTemplate().queryForInt(sql, parameter.toArray()) > 0);
    }

    /**
     * Counts grants of the role in usr_auth, so a role that is defined in dir_auth but granted to
     * nobody is not in use.
     */
    public boolean isRoleInUse(String role) {
        return (getJdbcTemplate().queryForInt(COUNT_AUTH_IN_USE, new Object[] { role }) > 0);
    }

    public boolean existAuth(String authCode) {
        return (getJdbcTemplate().queryForInt(COUNT_AUTH, new Object[] { authCode }) > 0);
    }

    public Auth getAuth(String authCode) {
        MessageFormat format = new MessageFormat(SELECT_AUTH_CODE);
        String sql = format.format(new String[] { COLUMNS_AUTH_ALL });

        // Spring's queryForObject throws when zero rows, or more than one, match the code, rather
        // than returning null.
        return (Auth) getJdbcTemplate().queryForObject(sql, new Object[] { authCode }, authRowMapper);
    }

    public List getAuthList() {
        MessageFormat format = new MessageFormat(SELECT_AUTH_LIST);
        String sql = format.format(new String[] { COLUMNS_AUTH_ALL });

        return getJdbcTemplate().query(sql, authRowMapper);
    }

    public List getAuthList(List types) {
        // A null or empty list returns the unfiltered list instead of building an empty IN clause.
        if (types == null || types.size() < 1) return getAuthList();

        List<Object> params = new ArrayList();

        List<String> macros = new ArrayList();
        macros.add(COLUMNS_AUTH_ALL);

        String macroTypes = "";
        int size = types.size();
        // Adds one placeholder per type, so two types give "?,?" and the SQL ends in IN (?,?),
        // with the types bound in list order.
        for (int i = 0; i < size; i++) {
            macroTypes = macroTypes + (i == 0 ? "?" : ",?");
            params.add(types.get(i));
        }
        macros.add(macroTypes);

        MessageFormat format = new MessageFormat(SELECT_AUTH_LIST_TYPE);
        String sql = format.format(macros.toArray());

        return getJdbcTemplate().query(sql, params.toArray(), authRowMapper);
    }
    
    public List getUserRoleListForExport(String communityID) {
	    // The same community id is bound three times, once for each union branch.
	    return getJdbcTemplate().query(SELECT_USERAUTH_FOR_EXPORT, new Object[] { communityID, communityID, communityID }, exportUsrAuthRowMapper);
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

    private static RowMapper authRowMapper = new RowMapper() {
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            Auth auth = new AuthImpl();
            auth.setCode(rs.getString("auth_code"));
            auth.setDescription(rs.getString("auth_desc"));
            auth.setName(rs.getString("auth_name"));
            auth.setType(rs.getString("auth_type"));
            // Only the string "1" marks a multi role; null or any other value reads as false.
            auth.setMulti("1".equals(rs.getString("auth_multi_f")));

            return auth;
        }
    };
    
    private static RowMapper exportUsrAuthRowMapper = new RowMapper() {
	    public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
	    	Map<String, Object> map = new HashMap<String, Object>();
	    	
	    	// The map keys are upper-case forms of the query's column aliases.
	    	map.put("EMP_CODE", rs.getString("emp_code"));
	    	map.put("AUTH_CODE", rs.getString("auth_code"));
	    	map.put("REL_CODE", rs.getString("rel_code"));
	    	
	    	return map;
	    }
    };
}
