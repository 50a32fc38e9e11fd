/*
 * Reads and writes user rows in usr_global through Spring's JdbcTemplate, always joining
 * department and position tables and, depending on configuration flags, rank, duty and an auth
 * subquery. Each query is assembled in a SelectSQL object from columns, tables with their bind
 * values, and conditions with their bind values, then run with sql.getParams() bound by position.
 * SearchKey trees become WHERE fragments through toUserQuery. The public list overloads lead into
 * two private getUserList variants, one plain and one with pagination and display-specific joins;
 * getUserListCount mirrors the paginated one. Row mappers turn results into user objects, export
 * maps, ID strings or password history entries, and getCommonUserInfo must see the same
 * configuration flags that setAdditionalSQL used when the query was built.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.config.OrgConfigData;
import com.hs.framework.directory.context.OrgConstant;
import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.UserDAO;
import com.hs.framework.directory.dao.sql.SelectSQL;
import com.hs.framework.directory.info.AbsenceUser;
import com.hs.framework.directory.info.AuthenticationUser;
import com.hs.framework.directory.info.LoginUser;
import com.hs.framework.directory.info.PasswordInfo;
import com.hs.framework.directory.info.User;
import com.hs.framework.directory.info.impl.AbsenceUserImpl;
import com.hs.framework.directory.info.impl.AuthenticationUserImpl;
import com.hs.framework.directory.info.impl.LoginUserImpl;
import com.hs.framework.directory.info.impl.PasswordInfoImpl;
import com.hs.framework.directory.info.impl.UserImpl;
import com.hs.framework.directory.model.PaginationParam;
import com.hs.framework.directory.search.AuthKey;
import com.hs.framework.directory.search.DeptMngAuthKey;
import com.hs.framework.directory.search.LoginApp;
import com.hs.framework.directory.search.LoginPasswordKey;
import com.hs.framework.directory.search.MultiORSearchKey;
import com.hs.framework.directory.search.MultiOrderKey;
import com.hs.framework.directory.search.MultiSearchKey;
import com.hs.framework.directory.search.OrderByKey;
import com.hs.framework.directory.search.OrderKey;
import com.hs.framework.directory.search.SearchKey;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.naming.directory.SearchControls;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.RowMapper;

public class UserDAOImpl extends AbstractDAO implements UserDAO, OrgConstant {

    /**
     * MessageFormat template: {0} receives a column list and the user ID is bound to the single
     * placeholder.
     */
    private static final String SELECT_USER_COLUMNS = "SELECT {0} FROM usr_global WHERE user_id = ?";

    /**
     * Accepts either "*" or comma-separated bare identifiers, with optional surrounding
     * whitespace; an identifier starts with a letter or underscore and continues with letters,
     * digits, _, $ or #. For example "phone, e_mail" matches, while "u.phone", "count(*)" or
     * anything containing a semicolon does not.
     */
    static final Pattern COLUMN_LIST_PATTERN = Pattern.compile(
        "\\s*(\\*|[A-Za-z_][A-Za-z0-9_$#]*(\\s*,\\s*[A-Za-z_][A-Za-z0-9_$#]*)*)\\s*");

    /**
     * {0} is the ordering expression and {1} the complete inner query. Rows are numbered from 1
     * and kept when start < rn <= end, so bounds 10 and 20 return rows 11 to 20. The two bounds
     * are the last placeholders in the text, so they must be the last bind values.
     */
    private static final String SELECT_ROWNUM_FORM = "SELECT u.* FROM " +
    		" (SELECT ROW_NUMBER() OVER(ORDER BY {0}) AS rn, u.* FROM ( {1} ) u ) u " +
    		" WHERE u.rn > ? AND u.rn <= ?";

    /**
     * Wraps an already built query as a derived table so that its row count can be taken without
     * changing its joins or filters.
     */
    private static final String COUNT_BASE_FORM = "SELECT count(*) FROM ( {0} ) cnt";
    /**
     * Used by the exist* methods, which only test whether the count is greater than zero.
     */
    private static final String COUNT_USER = "SELECT count(*) FROM usr_global u WHERE u.user_id = ?";
    private static final String COUNT_USER_CODE = "SELECT count(*) FROM usr_global u WHERE u.community_id = ? AND u.emp_code = ?";
    private static final String COUNT_USER_LOGIN_ID = "SELECT count(*) FROM usr_global u WHERE u.community_id = ? AND u.login_id = ?";

    /**
     * getCommonUserInfo reads every one of these columns by name, so removing one breaks the
     * mapping of every user row. The d.* and p.* columns depend on the aliases in
     * TABLES_USER_DEPT_POS.
     */
    protected static final String COLUMNS_USER_ALL =
        "u.user_id, u.community_id, u.dept_id, u.dept_name, u.name, u.status, " +
        "u.abs_f, u.noty_type, u.mail_noty_f, u.bboard_noty_f, u.sec_level, u.seq, " +
        "u.lock_f, u.passwd_date, u.other_office_f, u.emp_code, u.pos_id, " +
        "u.login_passwd, u.phone, u.e_mail, u.mobile_phone, u.pic_path, u.login_id, u.link_id, u.expiry_date, " +
        "u.business, u.name_eng, u.fax, u.client_ip_addr, " +
        "u.comp_id, u.phone_rule_id, u.ext_phone, u.ext_phone_head, u.ext_phone_exch, u.phy_phone, u.fwd_phone, " +
        "u.capacity, u.locale, d.dept_name_eng, p.pos_name, p.pos_name_eng, u.cloudfolder_capacity, u.modified_date";
    private static final String COLUMNS_USER_USERID =
        "u.user_id";
    /**
     * This and the following column fragments begin with a comma because addColumn appends them
     * after an existing column list.
     */
    private static final String COLUMNS_LOGIN_USER =
        ", uc.login_status";
    /**
     * Columns read only by absenceUserRowMapper; they require the a and n aliases from
     * TABLES_ABSENCE.
     */
    private static final String COLUMNS_ABSENCE_USER =
        ", a.abs_sdate, a.abs_edate, a.not_sanc_id, a.abs_msg, n.reason";
    /**
     * Columns read by authenticationUserRowMapper; the uc alias comes from TABLES_AUTHENTICATION.
     */
    private static final String COLUMNS_AUTHENTICATION_USER =
        ", uc.intra_f, uc.last_login_date, uc.login_status, uc.client_name, uc.user_key";
    /**
     * Adds dept_code and pos_code, which exportUserRowMapper reads and which no other mapper
     * reads.
     */
    private static final String COLUMNS_USER_BATCH_INFO =
    	", d.dept_code, p.pos_code";
    private static final String COLUMNS_RANK =
        ", ra.rank_id, ra.rank_name, ra.rank_name_eng";
    private static final String COLUMNS_DUTY =
        ", du.duty_id, du.duty_name";
    /**
     * Correlated subquery giving the lowest auth value between '100' and '110' held by the row's
     * user. MIN over no rows yields NULL, so users without such an auth get a null auth.
     */
    private static final String COLUMNS_AUTH =
        ", (SELECT MIN(auth) FROM usr_auth WHERE auth BETWEEN '100' AND '110' AND user_id = u.user_id) AS auth";
    /**
     * Inner joins, so a user whose dept_id or pos_id has no matching row is left out of every
     * query built on this.
     */
    private static final String TABLES_USER_DEPT_POS =
        "usr_global u INNER JOIN dept_global d ON u.dept_id = d.dept_id INNER JOIN pos p ON u.pos_id = p.pos_id";
    /**
     * Left join keyed on the application name bound to its placeholder. Users with no cache row
     * for that application still appear, with a null login_status.
     */
    private static final String TABLES_LOGIN_USER =
        " LEFT OUTER JOIN usr_cache_info uc ON u.user_id = uc.user_id AND uc.app = ?";
    /**
     * The inner join keeps only users who have an absence row covering the moment bound twice: the
     * start is at or before it and the end is after it. A user with two such overlapping rows
     * appears twice.
     */
    private static final String TABLES_ABSENCE =
        " INNER JOIN abs_type a" +
        " ON u.user_id = a.user_id AND a.abs_sdate <= ? AND a.abs_edate > ?" +
        " LEFT OUTER JOIN not_sanc n" +
        " ON a.not_sanc_id = n.not_sanc_id";
    /**
     * Unlike TABLES_LOGIN_USER this is an inner join, so only users with a cache row for the bound
     * application are returned.
     */
    private static final String TABLES_AUTHENTICATION =
        " INNER JOIN usr_cache_info uc ON u.user_id = uc.user_id AND uc.app = ?";
    private static final String TABLES_RANK =
        " LEFT OUTER JOIN rank ra ON u.rank_id = ra.rank_id";
    private static final String TABLES_DUTY =
        " LEFT OUTER JOIN duty du ON u.duty_id = du.duty_id";
    private static final String COND_USER_ID =
        " AND u.user_id = ?";
    private static final String COND_USER_IDS =
        " AND u.user_id IN ({0})";
    private static final String COND_USER_ONELEVEL =
        " AND u.dept_id = ?";
    /**
     * Membership is decided entirely by dept_tree rows whose par_id is the base. The base
     * department is included only if dept_tree links it to itself.
     */
    private static final String COND_USER_SUBTREE =
        " AND u.dept_id IN (SELECT dept_id FROM dept_tree WHERE par_id = ?)";
    /**
     * Fixed form with exactly two placeholders, used with the two excluded status codes "4" and
     * "8".
     */
    private static final String COND_USER_STATUS =
        " AND u.status NOT IN (?,?)";
    private static final String COND_DEPT_STATUS =
        " AND d.status NOT IN (?,?)";
    /**
     * {0} is filled with a "?,?,..." list built to the length of the status array; the dept
     * variant below receives the same list.
     */
    private static final String COND_USER_STATUS2 =
        " AND u.status NOT IN ({0})";
    private static final String COND_DEPT_STATUS2 =
        " AND d.status NOT IN ({0})";
    private static final String COND_COMMUNITYID =
        " AND u.community_id = ?";
    private static final String COND_USER_MODIFIED_DATE =
    	" AND u.modified_date > ?";
    /**
     * Selects users whose auth rows point to the given department (rel_id) with any of the listed
     * auth values.
     */
    private static final String COND_USER_INROLE =
        " AND u.user_id IN (SELECT user_id FROM usr_auth WHERE rel_id = ? AND auth IN ({0}))";
    private static final String COND_USER_INROLE_SUBDEPT =
        " AND u.user_id IN (SELECT user_id FROM usr_auth WHERE rel_id IN "
            + " (SELECT dept_id FROM dept_tree WHERE par_id = ?) AND auth IN ({0}))";
    /**
     * The reverse direction: selects users that appear as rel_id in the given user's auth rows
     * with any of the listed auth values.
     */
    private static final String COND_USER_INROLE_USER =
    	" AND u.user_id IN (SELECT rel_id FROM usr_auth WHERE user_id = ? AND auth IN ({0}))";
    /**
     * This and the following key conditions have no leading AND because toUserQuery adds the AND
     * or OR connector itself.
     */
    private static final String COND_USER_AUTH =
        " u.user_id IN (SELECT user_id FROM usr_auth WHERE auth = ?)";
    /**
     * Matches users whose department lies under any department in which the given user holds the
     * given auth. Bind order is user ID, then auth.
     */
    private static final String COND_USER_AUTH_FROM_DEPTTREE =
        " EXISTS ( SELECT /*+ RULE */dt.dept_id FROM dept_tree dt WHERE u.dept_id = dt.dept_id" +
        			" AND dt.par_id IN ( SELECT ua.rel_id FROM usr_auth ua WHERE ua.user_id = ? AND ua.auth = ? ))";
    private static final String COND_AUTHENTICATION =
        " EXISTS (SELECT uc.user_id FROM usr_cache_info uc WHERE uc.user_id = u.user_id AND uc.app = ?)";
    /**
     * The bound value is encrypted by toUserQuery before comparison, so it is compared to the
     * stored form.
     */
    private static final String COND_LOGINPASSWORD =
        " u.login_passwd = ? ";

    private static final String UPDATE_USER_USERINFO =
        "UPDATE usr_global SET phone=? , mobile_phone=?, pic_path=?, business=?, name_eng=?, fax=?, modified_date = ? WHERE user_id=?";
    /**
     * Sets both modified_date and passwd_date, so a password change also counts as a change of the
     * user record.
     */
    private static final String UPDATE_USER_PASSWORD =
        "UPDATE usr_global SET login_passwd=?, modified_date = ?, passwd_date = ? WHERE user_id=?";
    private static final String UPDATE_USER_ABSENCE =
        "UPDATE usr_global SET abs_f = ? WHERE user_id = ?";

    /**
     * Sets the flag for every user with an absence row active at the bound moment, whatever the
     * flag was before.
     */
    private static final String UPDATE_USER_SETABSENCE =
        "UPDATE usr_global SET abs_f = '1' WHERE user_id IN (" +
        "      SELECT user_id FROM abs_type a WHERE a.abs_sdate <= ? AND a.abs_edate > ? )";
    /**
     * Clears only users currently flagged '1' who have no absence row active at the bound moment;
     * together with the statement above it brings abs_f in line with abs_type.
     */
    private static final String UPDATE_USER_UNSETABSENCE =
        "UPDATE usr_global SET abs_f = '0' WHERE abs_f = '1' AND NOT EXISTS (" +
        "     SELECT user_id FROM abs_type a WHERE a.user_id = usr_global.user_id AND a.abs_sdate <= ? AND a.abs_edate > ? )";
    private static final String UPDATE_USER_NOTIFY =
        "UPDATE usr_global SET noty_type = ?, mail_noty_f = ?, bboard_noty_f = ? WHERE user_id = ?";
    /**
     * Shifts every history entry of the user and type up by one so that the new entry can take seq
     * 0.
     */
    private static final String UPDATE_PASSWORD_SEQ =
        "UPDATE password SET seq=seq+1 WHERE user_id=? AND type=?";
    private static final String INSERT_PASSWORD_HISTORY =
        "INSERT INTO password (user_id, seq, type, password, modify_date) VALUES (?, ?, ?, ?, ?)";
    /**
     * Removing seq >= count keeps at most count entries, numbered 0 to count-1.
     */
    private static final String DELETE_PASSWORD_HISTORY =
        "DELETE FROM password WHERE user_id=? AND type=? AND seq>=?";
    private static final String SELECT_PASSWORD_HISTORY =
        "SELECT user_id, seq, type, password, modify_date FROM password WHERE user_id=? AND type=? AND seq < ?";
    private static final String UPDATE_USER_FWDPHONE =
        "UPDATE usr_global SET fwd_phone=?, modified_date = ? WHERE user_id=?";

    /**
     * Single source of the current time for modified dates, password dates and absence windows;
     * subclasses can override it.
     */
    protected Date getDefaultModifiedDate() {
        return new Date();
    }

    /**
     * Must stay in step with getCommonUserInfo and exportUserRowMapper: if a flag is on when a row
     * is mapped but was off when the query was built, reading rank_id, duty_id or auth throws
     * SQLException because the column is absent.
     */
    protected void setAdditionalSQL(SelectSQL sql) {
        // Rank
        if (OrgConfigData.getPropertyForBoolean("directory.use.rank")) {
            sql.addColumn(COLUMNS_RANK);
            sql.addTable(TABLES_RANK);
        }
        // Duty
        if (OrgConfigData.getPropertyForBoolean("directory.use.duty")) {
            sql.addColumn(COLUMNS_DUTY);
            sql.addTable(TABLES_DUTY);
        }
        if (OrgConfigData.getPropertyForBoolean("directory.use.uc")) {
            sql.addColumn(COLUMNS_AUTH);
        }
    }

    /**
     * The pattern check runs before formatting because the column list is spliced into the SQL
     * text rather than bound. queryForMap expects exactly one row and throws a Spring data access
     * exception for zero or several.
     */
    public Map getAttribute(String id, String attribute) {
        if (attribute == null || !COLUMN_LIST_PATTERN.matcher(attribute).matches()) {
            throw new IllegalArgumentException(attribute);
        }
        MessageFormat form = new MessageFormat(SELECT_USER_COLUMNS);
        String sql = form.format(new String[] {attribute});
        return decryptInformation(getJdbcTemplate().queryForMap(sql, new Object[] {id}));
    }

    /**
     * The column is fixed, so no pattern check is needed. queryForObject throws when the user ID
     * matches no row.
     */
    public String getUserLoginPassword(String userID) {
        MessageFormat form = new MessageFormat(SELECT_USER_COLUMNS);
        String sql = form.format(new String[] {"login_passwd"});
        return getJdbcTemplate().queryForObject(sql, new Object[] {userID}, String.class);
    }

    /**
     * Builds the full column set plus configured extras and expects exactly one row, so an unknown
     * ID or a user whose department or position row is missing raises an exception.
     */
    public User getUser(String id) {
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);
        sql.addCondition(COND_USER_ID, id);
        return (User)getJdbcTemplate().queryForObject(sql.toString(), sql.getParams().toArray(), userRowMapper);
    }

    /**
     * Returns at once on an empty list because "IN ()" is not valid SQL. One placeholder is built
     * per element, so three IDs give " AND u.user_id IN (?,?,?)" bound from the list in order. A
     * null list throws NullPointerException.
     */
    public List getUserList(List ids) {
        if (ids.isEmpty()) return new ArrayList();
        String macroIds = "";
        for(Object id : ids){
        	macroIds += (macroIds.length() == 0 ? "?" : ",?");
        }
        String condition = new MessageFormat(COND_USER_IDS).format(new String[]{macroIds});

        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);
        sql.addCondition(condition, ids);
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), userRowMapper);
    }

    /**
     * Top-level entry: the fragment gets a leading " AND " so it can follow the conditions already
     * added.
     */
    private String toUserQuery(SearchKey key, List<Object> params) {
        return toUserQuery(key, params, true, true);
    }

    /**
     * Recursive: each leaf appends its bind values to params at the moment its fragment is
     * produced, so values line up with placeholders. A child gets a connector only when text
     * already exists, so a group never starts with AND or OR. For example a MultiORSearchKey of
     * keys A and B at top level yields " AND ( A OR B )". A null key, a null key list or an empty
     * key list yields "".
     */
    private String toUserQuery(SearchKey key, List<Object> params, boolean isAnd, boolean addOperator) {
        if(key != null) {
            if (key instanceof AuthKey) {
                AuthKey authKey = (AuthKey)key;
                params.add(authKey.getPattern());
                return (addOperator ? (isAnd ? " AND " : " OR ") : "") + COND_USER_AUTH;
            } else if (key instanceof DeptMngAuthKey) {
            	DeptMngAuthKey deptMngAuthKey = (DeptMngAuthKey)key;
            	params.add(deptMngAuthKey.getUserID());
            	params.add(deptMngAuthKey.getAuth());
                return (addOperator ? (isAnd ? " AND " : " OR ") : "") + COND_USER_AUTH_FROM_DEPTTREE;
            } else if (key instanceof LoginApp) {
                params.add(((LoginApp)key).getPattern());
                return (addOperator ? (isAnd ? " AND " : " OR ") : "") + COND_AUTHENTICATION;
            }else if (key instanceof LoginPasswordKey) {
                LoginPasswordKey loginPasswordKey = (LoginPasswordKey)key;
                // The pattern is encrypted before binding so that it compares against the stored
                // login_passwd.
                params.add(encryptPassword(loginPasswordKey.getPattern()));
                return (addOperator ? (isAnd ? " AND " : " OR ") : "") + COND_LOGINPASSWORD;
            } else if (key instanceof MultiSearchKey) {
                List<SearchKey> keys = ((MultiSearchKey)key).keys();
                if (keys == null)
                    return "";

                String query = "";
                for(SearchKey child : keys) {
                    // A child that returns "", such as an empty nested group, leaves query empty,
                    // so the next child still gets no leading connector.
                    query += toUserQuery(child, params, true, (query.length() > 0));
                }
                if(query.length() > 0) {
                    query = (addOperator ? (isAnd ? " AND " : " OR ") : "") + " ( " + query + " ) ";
                }
                return query;
            } else if (key instanceof MultiORSearchKey) {
                List<SearchKey> keys = ((MultiORSearchKey)key).keys();
                if (keys == null)
                    return "";

                String query = "";
                for(SearchKey child : keys) {
                    // OR 검색 조건의 묶음임
                    query += toUserQuery(child, params, false, (query.length() > 0));
                }
                if(query.length() > 0) {
                    query = (addOperator ? (isAnd ? " AND " : " OR ") : "") + " ( " + query + " ) ";
                }
                return query;
            } else {
                // Any other key type is delegated to SearchQuery; a null result means the type is
                // unsupported.
                String query = SearchQuery.toUserQuery(key, params);
                if(query != null) {
                    return (addOperator ? (isAnd ? " AND " : " OR ") : "") + query;
                }
            }
            // Reached only when SearchQuery produced no fragment for the key.
            throw new IllegalArgumentException(key.toString());
        }

        return "";
    }

    /**
     * allStatus false excludes users and departments with status "4" or "8"; see the private
     * overload below.
     */
    public List getUserList(String communityID, String base, int scope, SearchKey key, boolean allStatus) {
        return getUserList(communityID, base, scope, key, false, allStatus);
    }

    public List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey, boolean allStatus) {
        return getUserList(communityID, base, scope, key, orderByKey, false, allStatus);
    }

    public List getUserList(String communityID, String base, int scope, SearchKey key, String[] notStatus) {
    	return getUserList(communityID, base, scope, key, false, notStatus);
    }

    public List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey, String[] notStatus) {
    	return getUserList(communityID, base, scope, key, orderByKey, false, notStatus);
    }
    /**
     * ID-only variants: the query selects just u.user_id and the list holds strings.
     */
    public List getUserIDs(String communityID, String base, int scope, SearchKey key) {
        return getUserList(communityID, base, scope, key, true, false);
    }

    public List getUserIDs(String communityID, String base, int scope, SearchKey key, String[] notStatus) {
    	return getUserList(communityID, base, scope, key, true, notStatus);
    }

    private List getUserList(String communityID, String base, int scope, SearchKey key, boolean idOnly, boolean allStatus) {
        return getUserList(communityID, base, scope, key, null, idOnly, allStatus);
    }

    /**
     * Turns the boolean into a status array: null disables the status filter, otherwise "4" and
     * "8" are excluded.
     */
    private List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey, boolean idOnly, boolean allStatus) {
        String[] notStatus = null;
        if(!allStatus) {
        	notStatus = new String[] {"4", "8"};
        }
        return getUserList(communityID, base, scope, key, orderByKey, idOnly, notStatus);
    }

    private List getUserList(String communityID, String base, int scope, SearchKey key, boolean idOnly, String[] notStatus) {
        return getUserList(communityID, base, scope, key, null, idOnly, notStatus);
    }

    /**
     * Adds conditions in a fixed order (community, department scope, status, search key), and
     * their bind values follow that order. The ID-only switch replaces the columns after
     * setAdditionalSQL, so the rank and duty joins stay in the query while their columns are
     * dropped.
     */
    private List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey,
    									boolean idOnly, String[] notStatus) {
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);

        if(communityID != null) {
            sql.addCondition(COND_COMMUNITYID, communityID);
        }

        // With a null base no department filter is applied. Any scope other than one-level or
        // subtree, including SearchControls.OBJECT_SCOPE, throws IllegalArgumentException.
        if(base != null) {
            switch(scope) {
                case SearchControls.ONELEVEL_SCOPE:
                    sql.addCondition(COND_USER_ONELEVEL, base);
                    break;
                case SearchControls.SUBTREE_SCOPE:
                    sql.addCondition(COND_USER_SUBTREE, base);
                    break;
                default:
                    throw new IllegalArgumentException(String.valueOf(scope));
            }
        }

        // The same array fills both the user and the department status lists, so with {"4","8"}
        // four values are bound: "4","8" for u.status, then "4","8" for d.status.
        if(notStatus != null && notStatus.length > 0) {
        	String macroStatus = "";
            for (int i = 0; i < notStatus.length; i++) {
                macroStatus += (macroStatus.length() == 0 ? "?" : ",?");
            }
            String condUserStatus = new MessageFormat(COND_USER_STATUS2).format(new String[]{macroStatus});
            String condDeptStatus = new MessageFormat(COND_DEPT_STATUS2).format(new String[]{macroStatus});
        	sql.addCondition(condUserStatus, notStatus);
        	sql.addCondition(condDeptStatus, notStatus);
        }

        if (key != null) {
            List<Object> params = new ArrayList<Object>();
            sql.addCondition(toUserQuery(key, params), params);
        }

        RowMapper rowMapper = userRowMapper;
        if(idOnly) {
            sql.clearColumns();
            sql.addColumn(COLUMNS_USER_USERID);
            rowMapper = userIDRowMapper;
        }
        // The order text comes from OrderByKey.toString() and is appended after the built query;
        // without a key the database decides the row order.
        if(orderByKey != null) {
            String orderBy = " ORDER BY " + orderByKey.toString();
    		return getJdbcTemplate().query(sql.toString() + orderBy, sql.getParams().toArray(), rowMapper);
        } else {
    		return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), rowMapper);
        }
    }

    /**
     * UserDAOImpl을 extended 하는 부분에서 패턴 수정을 고려함
     */
    protected String getPaginationPattern() {
    	return SELECT_ROWNUM_FORM;
    }

    /**
     * Same status rule as the unpaginated overloads: allStatus false excludes "4" and "8".
     */
    public List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey,
    								PaginationParam pParam, boolean allStatus, boolean loginStatus) {
        String[] notStatus = null;
        if(!allStatus) {
        	notStatus = new String[] {"4", "8"};
        }
        return getUserList(communityID, base, scope, key, orderByKey, pParam, false, notStatus, loginStatus);
    }

    public List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey,
								PaginationParam pParam, String[] notStatus, boolean loginStatus) {
        return getUserList(communityID, base, scope, key, orderByKey, pParam, false, notStatus, loginStatus);
    }

    /**
     * The application name comes from a LoginApp key found anywhere in the key tree, or "DEFAULT".
     * The join is chosen in priority order: loginStatus first, then display type "1" (absence),
     * then "2" (authentication), else plain users. Each join's bind values are handed to addTable
     * with it, because its placeholders sit in the FROM clause.
     */
    private List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey,
									PaginationParam pParam, boolean idOnly, String[] notStatus, boolean loginStatus) {
        LoginApp loginApp = (LoginApp)SearchQuery.findSearchKey(key, LoginApp.class);
        String app = (loginApp != null && loginApp.getPattern() != null) ? loginApp.getPattern() : "DEFAULT";
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        RowMapper rowMapper = null;
        if (loginStatus) { // true : LoginStatus 사용
            sql.addColumn(COLUMNS_LOGIN_USER);
            sql.addTable(TABLES_LOGIN_USER, app);
            rowMapper = loginUserRowMapper;
        } else if (pParam != null && "1".equals(pParam.getDisplayType())) {             // 부재자 정보를 반환함
            // One timestamp fills both absence placeholders so that the start and end tests use
            // the same moment.
            Date current = getDefaultModifiedDate();
            sql.addColumn(COLUMNS_ABSENCE_USER);
            sql.addTable(TABLES_ABSENCE, new Object[] {current, current});
            rowMapper = absenceUserRowMapper;
        } else if (pParam != null && "2".equals(pParam.getDisplayType())) {    // 통합 인증 사용자 정보를 반환함
            sql.addColumn(COLUMNS_AUTHENTICATION_USER);
            sql.addTable(TABLES_AUTHENTICATION, app);
            rowMapper = authenticationUserRowMapper;
        } else {
        	rowMapper = userRowMapper;
        }
        // Added after the display-specific column because mappers read columns by name, so the
        // position of the extra columns does not matter.
        setAdditionalSQL(sql);

        // With no base the community condition is always added, so callers must supply communityID
        // here. Each branch fills in a default ordering when none is given: keys "13","2" for no
        // base or subtree, and "13","14","2" for one level.
        if(base == null) {
            sql.addCondition(COND_COMMUNITYID, communityID);
            if(orderByKey == null) {
                MultiOrderKey multiOrderKey = new MultiOrderKey();
                multiOrderKey.add(new OrderKey("13"));
                multiOrderKey.add(new OrderKey("2"));
                orderByKey = multiOrderKey;
            }
        } else {
            switch(scope) {
            case SearchControls.ONELEVEL_SCOPE:
                sql.addCondition(COND_USER_ONELEVEL, base);
                if(orderByKey == null) {
                    MultiOrderKey multiOrderKey = new MultiOrderKey();
                    multiOrderKey.add(new OrderKey("13"));
                    multiOrderKey.add(new OrderKey("14"));
                    multiOrderKey.add(new OrderKey("2"));
                    orderByKey = multiOrderKey;
                }
                break;
            case SearchControls.SUBTREE_SCOPE:
                sql.addCondition(COND_USER_SUBTREE, base);
                if(orderByKey == null) {
                    MultiOrderKey multiOrderKey = new MultiOrderKey();
                    multiOrderKey.add(new OrderKey("13"));
                    multiOrderKey.add(new OrderKey("2"));
                    orderByKey = multiOrderKey;
                }
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(scope));
            }

            // With a base the community filter is optional and skipped for blank values.
            if(StringUtils.isNotBlank(communityID))
                sql.addCondition(COND_COMMUNITYID, communityID);
        }

        if(notStatus != null && notStatus.length > 0) {
        	String macroStatus = "";
            for (int i = 0; i < notStatus.length; i++) {
            	macroStatus += (macroStatus.length() == 0 ? "?" : ",?");
            }
            String condUserStatus = new MessageFormat(COND_USER_STATUS2).format(new String[]{macroStatus});
            String condDeptStatus = new MessageFormat(COND_DEPT_STATUS2).format(new String[]{macroStatus});
        	sql.addCondition(condUserStatus, notStatus);
        	sql.addCondition(condDeptStatus, notStatus);
        }

        if (key != null) {
            List<Object> params = new ArrayList<Object>();
            sql.addCondition(toUserQuery(key, params), params);
        }

        // ID-only output: columns are replaced after all joins and conditions are set, so
        // filtering is unchanged and only user_id is returned.
        if(idOnly) {
            sql.clearColumns();
            sql.addColumn(COLUMNS_USER_USERID);
            rowMapper = userIDRowMapper;
        }

        // orderByKey cannot be null here: every path that does not throw either keeps the caller's
        // key or assigns a default.
        if(pParam != null) {
        	String sqlStr = setPaginationParameter(sql, pParam, orderByKey);
        	return getJdbcTemplate().query(sqlStr, sql.getParams().toArray(), rowMapper);
        } else {
            String orderBy = " ORDER BY " + orderByKey.toString();
        	return getJdbcTemplate().query(sql.toString() + orderBy, sql.getParams().toArray(), rowMapper);
        }
    }

    /**
     * 페이징 파라미터를 베이스 쿼리에 추가함
     */
    protected String setPaginationParameter(SelectSQL sql, PaginationParam pParam, OrderByKey orderByKey) {
    	MessageFormat form = new MessageFormat(getPaginationPattern());
    	String sqlStr = form.format(new String[]{orderByKey.toString(false), sql.toString()});
    	sql.addAdditionalParams(pParam.getStartRowIndex());
    	sql.addAdditionalParams(pParam.getEndRowIndex());
    	return sqlStr;
    }

    public int getUserListCount(String communityID, String base, int scope, SearchKey key, PaginationParam pParam,
    									boolean allStatus, boolean loginStatus) {
        String[] notStatus = null;
        if(!allStatus) {
        	notStatus = new String[] {"4", "8"};
        }
        return getUserListCount(communityID, base, scope, key, pParam, notStatus, loginStatus);
    }

    /**
     * Builds the same joins and filters as the paginated getUserList so the count matches what
     * that list returns over all pages. Ordering and pagination are left out because they do not
     * change the count, and only user_id is selected.
     */
    public int getUserListCount(String communityID, String base, int scope, SearchKey key, PaginationParam pParam, String[] notStatus, boolean loginStatus) {
        LoginApp loginApp = (LoginApp)SearchQuery.findSearchKey(key, LoginApp.class);
        String app = (loginApp != null && loginApp.getPattern() != null) ? loginApp.getPattern() : "DEFAULT";

        SelectSQL sql = new SelectSQL(COLUMNS_USER_USERID, TABLES_USER_DEPT_POS);

        if (loginStatus) {
            sql.addTable(TABLES_LOGIN_USER, app);
        } else if (pParam != null && "1".equals(pParam.getDisplayType())) {             // 부재자 정보를 반환함
            Date current = getDefaultModifiedDate();
            sql.addTable(TABLES_ABSENCE, new Object[] {current, current});
        } else if (pParam != null && "2".equals(pParam.getDisplayType())) {    // 통합 인증 사용자 정보를 반환함
            sql.addTable(TABLES_AUTHENTICATION, app);
        }
        // setAdditionalSQL runs only for its rank and duty joins; the columns it adds are removed
        // immediately afterwards by clearColumns.
        setAdditionalSQL(sql);
        sql.clearColumns();
        sql.addColumn(COLUMNS_USER_USERID);

        if(base == null) {
            sql.addCondition(COND_COMMUNITYID, communityID);
        } else {
            switch(scope) {
                case SearchControls.ONELEVEL_SCOPE:
                    sql.addCondition(COND_USER_ONELEVEL, base);
                    break;
                case SearchControls.SUBTREE_SCOPE:
                    sql.addCondition(COND_USER_SUBTREE, base);
                    break;
                default:
                    throw new IllegalArgumentException(String.valueOf(scope));
            }

            if(StringUtils.isNotBlank(communityID))
                sql.addCondition(COND_COMMUNITYID, communityID);
        }

        if(notStatus != null && notStatus.length > 0) {
        	String macroStatus = "";
            for (int i = 0; i < notStatus.length; i++) {
                macroStatus += (macroStatus.length() == 0 ? "?" : ",?");
            }
            String condUserStatus = new MessageFormat(COND_USER_STATUS2).format(new String[]{macroStatus});
            String condDeptStatus = new MessageFormat(COND_DEPT_STATUS2).format(new String[]{macroStatus});
        	sql.addCondition(condUserStatus, notStatus);
        	sql.addCondition(condDeptStatus, notStatus);
        }

        if (key != null) {
            List<Object> params = new ArrayList<Object>();
            sql.addCondition(toUserQuery(key, params), params);
        }

        // The built query goes in as a MessageFormat argument, not as the pattern, so quotes
        // inside it are left as they are.
        MessageFormat form = new MessageFormat(COUNT_BASE_FORM);
        String countSQL = form.format(new String[]{sql.toString()});
        return getJdbcTemplate().queryForInt(countSQL, sql.getParams().toArray());
    }

    public List getUserListInRole(String base, String role, boolean subdept) {
        return getUserListInRole(null, base, role, subdept);
    }

    /**
     * role is a comma-separated list of auth values, split without trimming: "100,101" gives two
     * placeholders, while "100, 101" binds " 101" with its space. Bind order follows the text: the
     * fixed status codes, then base, then the auth values, which addCondition with a null
     * condition contributes as values only.
     */
    public List getUserListInRole(String communityID, String base, String role, boolean subdept) {
        String[] auths = role.split(",");
        String macroAuth = "";
        for (String auth : auths) {
            macroAuth += (macroAuth.length() == 0 ? "?" : ",?");
        }

        String condition = new MessageFormat(subdept ? COND_USER_INROLE_SUBDEPT 
        		: COND_USER_INROLE).format(new String[]{macroAuth});

        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);

        sql.addCondition(COND_USER_STATUS, new String[] {"4", "8"});
        sql.addCondition(COND_DEPT_STATUS, new String[] {"4", "8"});
        sql.addCondition(condition, base);
        sql.addCondition(null, auths);
        if(StringUtils.isNotBlank(communityID))
            sql.addCondition(COND_COMMUNITYID, communityID);
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), userRowMapper);
    }

    /**
     * Bind order: status codes for user and department, then userID, then the auth values added
     * without condition text.
     */
    public List getUserListInRole(String userID, String role) {
        String[] auths = role.split(",");
        String macroAuth = "";
        for (String auth : auths) {
            macroAuth += (macroAuth.length() == 0 ? "?" : ",?");
        }
        String condition = new MessageFormat(COND_USER_INROLE_USER).format(new String[]{macroAuth});

        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);

        sql.addCondition(COND_USER_STATUS, new String[] {"4", "8"});
        sql.addCondition(COND_DEPT_STATUS, new String[] {"4", "8"});
        sql.addCondition(condition, userID);
        sql.addCondition(null, auths);
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), userRowMapper);
    }

    /**
     * Adds dept_code and pos_code, which exportUserRowMapper needs. exportDate keeps only users
     * modified strictly after it; null exports all.
     */
    public List getUserListForExport(String communityID, boolean allStatus, Date exportDate) {
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        sql.addColumn(COLUMNS_USER_BATCH_INFO);
        setAdditionalSQL(sql);

        if(communityID != null) {
            sql.addCondition(COND_COMMUNITYID, communityID);
        }

        if(!allStatus) {
            sql.addCondition(COND_USER_STATUS, new String[] {"4", "8"});
            sql.addCondition(COND_DEPT_STATUS, new String[] {"4", "8"});
        }

        if(exportDate != null) {
        	sql.addCondition(COND_USER_MODIFIED_DATE, exportDate);
        }

        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), exportUserRowMapper);
    }

    public boolean existUser(String id) {
        return (getJdbcTemplate().queryForInt(COUNT_USER, new Object[] {id}) > 0);
    }

    public boolean existUserByCode(String communityID, String code) {
        return (getJdbcTemplate().queryForInt(COUNT_USER_CODE, new Object[]{communityID, code}) > 0);
    }

    public boolean existUserByLoginID(String communityID, String loginID) {
        return (getJdbcTemplate().queryForInt(COUNT_USER_LOGIN_ID, new Object[]{communityID, loginID}) > 0);
    }

    /**
     * Phone and mobile phone are encrypted by column name before storing; the other fields are
     * stored as given, and modified_date is refreshed.
     */
    public void updateUserInfo(User user) {
        getJdbcTemplate().update(UPDATE_USER_USERINFO,
                new Object[] {
                    encryptInformation("phone", user.getPhone()),
                    encryptInformation("mobile_phone",user.getMobilePhone()),
                    user.getPicturePath(),
                    user.getBusiness(),
                    user.getNameEng(),
                    user.getFax(),
                    getDefaultModifiedDate(),
                    user.getID()
                });
    }

    /**
     * Booleans are stored as "1" or "0", the values getCommonUserInfo tests for when reading.
     */
    public void updateNotifyFlag(User user) {
        getJdbcTemplate().update(UPDATE_USER_NOTIFY,
                new Object[] {
                    user.isUseNotify() ? "1" : "0",
                    user.isUseMailNotify() ? "1" : "0",
                    user.isUseBBoardNotify() ? "1" : "0",
                    user.getID()
                });
    }

    /**
     * With isCryptedPassword true the value is stored as given; otherwise it is encrypted first.
     * The two date placeholders come from separate calls, so they may differ slightly.
     */
    public void updateLoginPassword(String userID, String password, boolean isCryptedPassword) {
        getJdbcTemplate().update(UPDATE_USER_PASSWORD,
                new Object[] {
                    (isCryptedPassword ? password : encryptPassword(password)),
                    getDefaultModifiedDate(),
                    getDefaultModifiedDate(),
                    userID
                });
    }
    
    /**
     * Changes only abs_f; modified_date is not touched.
     */
    public void updateAbsFlag(String userID, boolean absFlag) {
    	getJdbcTemplate().update(UPDATE_USER_ABSENCE,
    			new Object[] {
    			absFlag ? "1" : "0",
    			userID
    	});
    }

    /**
     * Both statements use the same moment. Setting runs first, then clearing, so a user with an
     * active absence stays '1' and only stale flags are reset.
     */
    public void processAbsFlag() {
        Date current = getDefaultModifiedDate();
        // 부재 사원 지정
        getJdbcTemplate().update(UPDATE_USER_SETABSENCE, new Object[] {current, current});
        // 부재 해제 사원 지정
        getJdbcTemplate().update(UPDATE_USER_UNSETABSENCE, new Object[] {current, current});
    }

    /**
     * Keeps a rolling history of type "0" passwords with the newest at seq 0. With count 3 and
     * existing seqs 0,1,2: the shift gives 1,2,3, the insert adds 0, and the delete removes 3,
     * leaving 0,1,2. The password is encrypted before it is stored.
     */
    public void insertLoginPasswordForHistory(String userID, String password, int count) {
        // 최근 이력이 0번째가 되도록 SEQ 를 증가시킴
        getJdbcTemplate().update(UPDATE_PASSWORD_SEQ, new Object[] {userID, "0"});
        getJdbcTemplate().update(INSERT_PASSWORD_HISTORY,
                new Object[] {
                    userID,
                    0,
                    "0",
                    encryptPassword(password),
                    getDefaultModifiedDate()
                });
        // 최대 이력까지 삭제
        getJdbcTemplate().update(DELETE_PASSWORD_HISTORY, new Object[] {userID, "0", count});
    }

    /**
     * Returns the entries with seq below count, which are the newest count entries; the SQL has no
     * ORDER BY, so row order is up to the database.
     */
    public List getLoginPasswordForHistory(String userID, int count) {
        return getJdbcTemplate().query(SELECT_PASSWORD_HISTORY, new Object[]{userID, "0", count}, passwordRowMapper);
    }

    public void updateFwdPhone(String userID, String fwdPhone) {
        getJdbcTemplate().update(UPDATE_USER_FWDPHONE,
                new Object[] {
                    fwdPhone,
                    getDefaultModifiedDate(),
                    userID
                });
    }

    /**
     * Shared by every user mapper, and reads columns by name. Flags become true only for "1", so
     * NULL or any other value gives false. getInt yields 0 for SQL NULL. Phone, e-mail and mobile
     * phone are passed through decryptInformation, while fax and the extension phone fields are
     * read as stored.
     */
    private void getCommonUserInfo(ResultSet rs, User user) throws SQLException {
        user.setID(rs.getString("user_id"));
        user.setCommunityID(rs.getString("community_id"));
        user.setDeptID(rs.getString("dept_id"));
        user.setDeptName(rs.getString("dept_name"));
        user.setName(rs.getString("name"));
        user.setStatus(rs.getString("status"));
        user.setAbsent("1".equals(rs.getString("abs_f")));
        user.setUseNotify("1".equals(rs.getString("noty_type")));
        user.setUseMailNotify("1".equals(rs.getString("mail_noty_f")));
        user.setUseBBoardNotify("1".equals(rs.getString("bboard_noty_f")));
        user.setSecurityLevel(rs.getInt("sec_level"));
        user.setSeq(rs.getInt("seq"));
        user.setLock("1".equals(rs.getString("lock_f")));
        user.setPasswordDate(rs.getTimestamp("passwd_date"));
        user.setOtherOffice("1".equals(rs.getString("other_office_f")));
        user.setEmpCode(rs.getString("emp_code"));
        user.setPositionID(rs.getString("pos_id"));
        user.setPhone(decryptInformation("phone", rs));
        user.setEmail(decryptInformation("e_mail", rs));
        user.setMobilePhone(decryptInformation("mobile_phone", rs));
        user.setPicturePath(rs.getString("pic_path"));
        user.setLoginID(rs.getString("login_id"));
        user.setLinkID(rs.getString("link_id"));
        user.setExpireDate(rs.getTimestamp("expiry_date"));
        user.setBusiness(rs.getString("business"));
        user.setNameEng(rs.getString("name_eng"));
        user.setFax(rs.getString("fax"));
        user.setClientIPAddr(rs.getString("client_ip_addr"));
        user.setCompanyID(rs.getString("comp_id"));
        user.setPhoneRuleID(rs.getInt("phone_rule_id"));
        user.setExtPhone(rs.getString("ext_phone"));
        user.setExtPhoneHead(rs.getString("ext_phone_head"));
        user.setExtPhoneExch(rs.getString("ext_phone_exch"));
        user.setPhyPhone(rs.getString("phy_phone"));
        user.setFwdPhone(rs.getString("fwd_phone"));
        user.setCapacity(rs.getInt("capacity"));
        user.setLocale(rs.getString("locale"));
        user.setDeptNameEng(rs.getString("dept_name_eng"));
        user.setPositionName(rs.getString("pos_name"));
        user.setPositionNameEng(rs.getString("pos_name_eng"));
        if (OrgConfigData.getPropertyForBoolean("directory.use.rank")) {
            user.setRankID(rs.getString("rank_id"));
            user.setRankName(rs.getString("rank_name"));
            user.setRankNameEng(rs.getString("rank_name_eng"));
        }
        if (OrgConfigData.getPropertyForBoolean("directory.use.duty")) {
            user.setDutyID(rs.getString("duty_id"));
            user.setDutyName(rs.getString("duty_name"));
        }
        if (OrgConfigData.getPropertyForBoolean("directory.use.uc")) {
            user.setAuth(rs.getString("auth"));
        }
        user.setCloudfolderCapacity(rs.getInt("cloudfolder_capacity"));
        user.setModifiedDate(rs.getTimestamp("modified_date"));
    }

    /**
     * Protected so that subclasses can reuse the plain user mapping with their own queries.
     */
    protected RowMapper userRowMapper = new RowMapper() {
        @Override
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            // User 생성
            User user = new UserImpl();
            getCommonUserInfo(rs, user);
            return user;
        }
    };

    /**
     * Valid only for queries that include COLUMNS_ABSENCE_USER and TABLES_ABSENCE; otherwise
     * reading abs_sdate throws SQLException.
     */
    private RowMapper absenceUserRowMapper = new RowMapper() {
        @Override
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            AbsenceUser absenceUser = new AbsenceUserImpl();
            getCommonUserInfo(rs, absenceUser);
            absenceUser.setAbsSDate(rs.getTimestamp("abs_sdate"));
            absenceUser.setAbsEDate(rs.getTimestamp("abs_edate"));
            absenceUser.setNotSancID(rs.getString("not_sanc_id"));
            absenceUser.setAbsMsg(rs.getString("abs_msg"));
            absenceUser.setReason(rs.getString("reason"));
            return absenceUser;
        }
    };

    /**
     * Requires COLUMNS_AUTHENTICATION_USER; intra_f becomes true only for "1".
     */
    private RowMapper authenticationUserRowMapper = new RowMapper() {
        @Override
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            // User 생성
            AuthenticationUser authenticationUser = new AuthenticationUserImpl();
            getCommonUserInfo(rs, authenticationUser);
            authenticationUser.setIntra("1".equals(rs.getString("intra_f")));
            authenticationUser.setLastLoginDate(rs.getTimestamp("last_login_date"));
            authenticationUser.setLoginStatus(rs.getString("login_status"));
            authenticationUser.setClientName(rs.getString("client_name"));
            // AuthenticationUser 리턴
            return authenticationUser;
        }
    };

    /**
     * Requires COLUMNS_LOGIN_USER. Because of the left join, login_status is null for users
     * without a cache row for the application.
     */
    private RowMapper loginUserRowMapper = new RowMapper() {
        @Override
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            // User 생성
            LoginUser loginUser = new LoginUserImpl();
            getCommonUserInfo(rs, loginUser);
            loginUser.setLoginStatus(rs.getString("login_status"));

            // LoginUser 리턴
            return loginUser;
        }
    };

    /**
     * Produces one map per user keyed by upper-case column names. It needs COLUMNS_USER_BATCH_INFO
     * for DEPT_CODE and POS_CODE, and the rank and duty entries appear only when their flags are
     * on.
     */
    private RowMapper exportUserRowMapper = new RowMapper() {
        @Override
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("USER_ID", rs.getString("user_id"));
            map.put("COMMUNITY_ID", rs.getString("community_id"));
            map.put("DEPT_ID", rs.getString("dept_id"));
            map.put("DEPT_NAME", rs.getString("dept_name"));
            map.put("NAME", rs.getString("name"));
            map.put("STATUS", rs.getString("status"));
            map.put("ABS_F", rs.getString("abs_f"));
            map.put("SEC_LEVEL", rs.getInt("sec_level"));
            map.put("SEQ", rs.getInt("seq"));
            map.put("LOCK_F", rs.getString("lock_f"));
            map.put("PASSWD_DATE", rs.getTimestamp("passwd_date"));
            map.put("OTHER_OFFICE_F", rs.getString("other_office_f"));
            map.put("EMP_CODE", rs.getString("emp_code"));
            map.put("POS_ID", rs.getString("pos_id"));
            // Only when "directory.password.crypt.batch" is true does the exported password go
            // through decryptPassword; when it is false or unset, the stored form is exported.
            boolean isDecryptPassword = OrgConfigData.getPropertyForBoolean("directory.password.crypt.batch", false);
            map.put("LOGIN_PASSWD", isDecryptPassword
                        ? decryptPassword(rs.getString("login_passwd"))
                        : rs.getString("login_passwd"));
            map.put("PHONE", decryptInformation("phone", rs));
            map.put("E_MAIL", decryptInformation("e_mail", rs));
            map.put("MOBILE_PHONE", decryptInformation("mobile_phone", rs));
            map.put("PIC_PATH", rs.getString("pic_path"));
            map.put("LOGIN_ID", rs.getString("login_id"));
            map.put("LINK_ID", rs.getString("link_id"));
            map.put("EXPIRY_DATE", rs.getTimestamp("expiry_date"));
            map.put("BUSINESS", rs.getString("business"));
            map.put("NAME_ENG", rs.getString("name_eng"));
            map.put("FAX", rs.getString("fax"));
            map.put("CLIENT_IP_ADDR", rs.getString("client_ip_addr"));
            map.put("COMP_ID", rs.getString("comp_id"));
            map.put("PHONE_RULE_ID", rs.getInt("phone_rule_id"));
            map.put("EXT_PHONE", rs.getString("ext_phone"));
            map.put("EXT_PHONE_HEAD", rs.getString("ext_phone_head"));
            map.put("EXT_PHONE_EXCH", rs.getString("ext_phone_exch"));
            map.put("PHY_PHONE", rs.getString("phy_phone"));
            map.put("FWD_PHONE", rs.getString("fwd_phone"));
            map.put("DEPT_CODE", rs.getString("dept_code"));
            map.put("POS_CODE", rs.getString("pos_code"));
            map.put("POS_NAME", rs.getString("pos_name"));
            if (OrgConfigData.getPropertyForBoolean("directory.use.rank")) {
                map.put("RANK_ID", rs.getString("rank_id"));
                map.put("RANK_NAME", rs.getString("rank_name"));
            }
            if (OrgConfigData.getPropertyForBoolean("directory.use.duty")) {
                map.put("DUTY_ID", rs.getString("duty_id"));
                map.put("DUTY_NAME", rs.getString("duty_name"));
            }

            return map;
        }
    };

    /**
     * Static and stateless, so one instance serves every ID-only query.
     */
    private static RowMapper userIDRowMapper = new RowMapper() {
        @Override
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            return rs.getString("user_id");
        }
    };

    /**
     * Maps password history rows as stored; the password is returned in its stored form.
     */
    private RowMapper passwordRowMapper = new RowMapper() {
        @Override
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            PasswordInfo passwordInfo = new PasswordInfoImpl();
            passwordInfo.setUserID(rs.getString("user_id"));
            passwordInfo.setSeq(rs.getInt("seq"));
            passwordInfo.setType(rs.getString("type"));
            passwordInfo.setPassword(rs.getString("password"));
            passwordInfo.setModifiedDate(rs.getTimestamp("modify_date"));
            return passwordInfo;
        }
    };
}
