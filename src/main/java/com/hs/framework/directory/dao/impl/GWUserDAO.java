/*
 * Reads and writes directory user records through Spring's JdbcTemplate. SELECT statements are
 * assembled with SelectSQL from the column, join and condition fragments declared below, and
 * SelectSQL keeps each piece of text paired with its bound values. Most lookups start from the
 * user/department/position join and pass through setAdditionalSQL for configuration-driven rank,
 * duty and auth extras. They then add community, department-scope, status and SearchKey
 * conditions, and pick a RowMapper whose column reads must match the columns selected. toUserQuery
 * turns a SearchKey tree into WHERE text while appending values to a parameter list in placeholder
 * order. The updates cover profile fields, notification flags, passwords with a rolling history,
 * and the absence flag recomputed from the absence table.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.directory.SearchControls;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.RowMapper;

public class GWUserDAO extends AbstractDAO implements OrgConstant, UserDAO {

    /**
     * Template whose {0} receives a column list; getAttribute and getUserLoginPassword use it with
     * single-row queries keyed by user id.
     */
    private static final String SELECT_USER_COLUMNS = "SELECT {0} FROM usr_global WHERE user_id = ?";

    /**
     * Paging wrapper: {0} is the ORDER BY text and {1} the full inner query, numbered by
     * ROW_NUMBER. The two trailing placeholders are an exclusive start and an inclusive end, so
     * bounds 20 and 30 return rows 21 through 30.
     */
    private static final String SELECT_ROWNUM_FORM = "SELECT u.* FROM  (SELECT ROW_NUMBER() OVER(ORDER BY {0}) AS rn, u.* FROM ( {1} ) u ) u  WHERE u.rn > ? AND u.rn <= ?";

    /**
     * Wraps any SELECT as a derived table, so its rows can be counted without changing the inner
     * query's joins or conditions.
     */
    private static final String COUNT_BASE_FORM = "SELECT count(*) FROM ( {0} ) cnt";

    private static final String COUNT_USER = "SELECT count(*) FROM usr_global u WHERE u.user_id = ?";
    private static final String COUNT_USER_CODE = "SELECT count(*) FROM usr_global u WHERE u.community_id = ? AND u.emp_code = ?";

    /**
     * Base column list read by every user mapper. login_id and link_id are selected as '' so
     * getCommonUserInfo can read them by name. The d. and p. aliases require TABLES_USER_DEPT_POS
     * in the FROM clause.
     */
    protected static final String COLUMNS_USER_ALL = "u.user_id, u.community_id, u.dept_id, u.dept_name, u.name, u.status, u.abs_f, "
            + "u.noty_type, u.mail_noty_f, u.bboard_noty_f, u.sec_level, u.seq, u.lock_f, u.passwd_date, u.other_office_f, "
            + "u.emp_code, u.pos_id, u.login_passwd, u.phone, u.e_mail, u.mobile_phone, u.pic_path, '' as login_id, "
            + "'' as link_id, u.expiry_date, u.business, u.name_eng, u.fax, u.client_ip_addr, u.capacity, u.locale, "
            + "d.dept_name_eng, p.pos_name, p.pos_name_eng, u.modified_date";

    private static final String COLUMNS_USER_USERID = "u.user_id";

    /**
     * Starts with a comma so it can follow the base column list directly; it needs
     * TABLES_LOGIN_USER for the uc alias.
     */
    private static final String COLUMNS_LOGIN_USER = ", uc.login_status";

    /**
     * Needs TABLES_ABSENCE for the a and n aliases; absenceUserRowMapper reads these columns.
     */
    private static final String COLUMNS_ABSENCE_USER = ", a.abs_sdate, a.abs_edate, a.not_sanc_id, a.abs_msg, n.reason";

    private static final String COLUMNS_AUTHENTICATION_USER = ", uc.intra_f, uc.last_login_date, uc.login_status, uc.client_name, uc.user_key";

    private static final String COLUMNS_USER_BATCH_INFO = ", d.dept_code, p.pos_code";

    private static final String COLUMNS_RANK = ", ra.rank_id, ra.rank_name, ra.rank_name_eng";

    private static final String COLUMNS_DUTY = ", du.duty_id, du.duty_name";

    /**
     * Correlated subquery giving the smallest usr_auth value between '100' and '110' for each
     * user, or null when there is none. It is added only under directory.use.uc, and
     * getCommonUserInfo reads it under the same flag.
     */
    private static final String COLUMNS_AUTH = ", (SELECT MIN(auth) FROM usr_auth WHERE auth BETWEEN '100' AND '110' AND user_id = u.user_id) AS auth";

    private static final String TABLES_USER_DEPT_POS = "usr_global u " + "INNER JOIN dept_global d ON u.dept_id = d.dept_id "
            + "INNER JOIN pos p ON u.pos_id = p.pos_id";

    /**
     * The outer join keeps users with no usr_cache_info row; their login_status then comes back
     * null.
     */
    private static final String TABLES_LOGIN_USER = " LEFT OUTER JOIN usr_cache_info uc ON u.user_id = uc.user_id";

    /**
     * Both placeholders take the same instant, keeping only absence rows whose window covers it.
     * As an inner join it drops users without such a row and yields one result row per matching
     * absence.
     */
    private static final String TABLES_ABSENCE = " INNER JOIN abs_type a ON u.user_id = a.user_id AND a.abs_sdate <= ? AND a.abs_edate > ?"
            + " LEFT OUTER JOIN not_sanc n ON a.not_sanc_id = n.not_sanc_id";

    /**
     * Inner join, so only users that have a usr_cache_info row are listed.
     */
    private static final String TABLES_AUTHENTICATION = " INNER JOIN usr_cache_info uc ON u.user_id = uc.user_id";

    private static final String TABLES_RANK = " LEFT OUTER JOIN rank ra ON u.rank_id = ra.rank_id";

    private static final String TABLES_DUTY = " LEFT OUTER JOIN duty du ON u.duty_id = du.duty_id";

    private static final String COND_USER_ID = " AND u.user_id = ?";

    /**
     * {0} is filled with one ? per id; for example, three ids give IN (?,?,?).
     */
    private static final String COND_USER_IDS = " AND u.user_id IN ({0})";

    private static final String COND_USER_ONELEVEL = " AND u.dept_id = ?";

    /**
     * Matches users whose department is listed in dept_tree under the given parent id.
     */
    private static final String COND_USER_SUBTREE = " AND u.dept_id IN (SELECT dept_id FROM dept_tree WHERE par_id = ?)";

    /**
     * Fixed two-slot form, used with the array {"4","8"}; COND_USER_STATUS2 takes a placeholder
     * list of any length instead.
     */
    private static final String COND_USER_STATUS = " AND u.status NOT IN (?,?)";

    private static final String COND_DEPT_STATUS = " AND d.status NOT IN (?,?)";

    private static final String COND_USER_STATUS2 = " AND u.status NOT IN ({0})";

    private static final String COND_DEPT_STATUS2 = " AND d.status NOT IN ({0})";

    private static final String COND_COMMUNITYID = " AND u.community_id = ?";

    private static final String COND_USER_MODIFIED_DATE = " AND u.modified_date > ?";

    /**
     * Users holding one of the listed auth values with rel_id equal to the given department. The
     * rel_id placeholder comes before the auth list, so base must be bound first.
     */
    private static final String COND_USER_INROLE = " AND u.user_id IN (SELECT user_id FROM usr_auth WHERE rel_id = ? AND auth IN ({0}))";

    /**
     * Same as COND_USER_INROLE, but rel_id may be any department under the given parent in
     * dept_tree.
     */
    private static final String COND_USER_INROLE_SUBDEPT = " AND u.user_id IN (SELECT user_id FROM usr_auth WHERE rel_id IN "
            + " (SELECT dept_id FROM dept_tree WHERE par_id = ?) AND auth IN ({0}))";

    /**
     * Works in the other direction: returns the users that appear as rel_id in the given user's
     * own usr_auth rows.
     */
    private static final String COND_USER_INROLE_USER = " AND u.user_id IN (SELECT rel_id FROM usr_auth WHERE user_id = ? AND auth IN ({0}))";

    private static final String COND_USER_AUTH = " u.user_id IN (SELECT user_id FROM usr_auth WHERE auth = ?)";

    /**
     * Users whose department sits under any department on which the given user holds the given
     * auth; binds the user id, then the auth, in that order.
     */
    private static final String COND_USER_AUTH_FROM_DEPTTREE = " EXISTS ( SELECT /*+ RULE */dt.dept_id FROM dept_tree dt "
            + "WHERE u.dept_id = dt.dept_id AND dt.par_id IN ( "
            + "SELECT ua.rel_id FROM usr_auth ua " + "WHERE ua.user_id = ? AND ua.auth = ? ))";

    /**
     * Three login_status slots; the LoginApp branch of toUserQuery always supplies exactly three
     * values.
     */
    private static final String COND_AUTHENTICATION = " EXISTS (SELECT uc.user_id FROM usr_cache_info uc "
            + "WHERE uc.user_id = u.user_id AND uc.login_status IN (?,?,?))";

    /**
     * Compared against the value produced by encryptPassword, so the stored column and the search
     * key must use the same encoding.
     */
    private static final String COND_LOGINPASSWORD = " u.login_passwd = ? ";

    private static final String COND_USER_AUTH_GWADMIN = " u.mngr_type = ?";

    private static final String UPDATE_USER_USERINFO = "UPDATE usr_global SET phone=? , mobile_phone=?, pic_path=?, business=?, name_eng=?, fax=?, modified_date = ? WHERE user_id=?";

    private static final String UPDATE_USER_PASSWORD = "UPDATE usr_global SET login_passwd=?, modified_date = ?, passwd_date = ? WHERE user_id=?";

    private static final String UPDATE_USER_ABSENCE = "UPDATE usr_global SET abs_f = ? WHERE user_id = ?";

    /**
     * Sets abs_f to '1' for every user with an absence row that covers the given instant.
     */
    private static final String UPDATE_USER_SETABSENCE = "UPDATE usr_global SET abs_f = '1'"
            + " WHERE user_id IN (" + "      SELECT user_id FROM abs_type a WHERE a.abs_sdate <= ? AND a.abs_edate > ?" + " )";

    /**
     * Clears abs_f only for users currently flagged whose absence rows no longer cover the
     * instant; the usr_global.user_id reference ties the subquery to the row being updated.
     */
    private static final String UPDATE_USER_UNSETABSENCE = "UPDATE usr_global SET abs_f = '0'"
            + " WHERE abs_f = '1' AND NOT EXISTS ("
            + "     SELECT user_id FROM abs_type a WHERE a.user_id = usr_global.user_id AND a.abs_sdate <= ? AND a.abs_edate > ?" + " )";

    private static final String UPDATE_USER_NOTIFY = "UPDATE usr_global SET noty_type = ?, mail_noty_f = ?, bboard_noty_f = ? WHERE user_id = ?";

    /**
     * Shifts every history entry of a user and type one position older, freeing seq 0 for the
     * newest password.
     */
    private static final String UPDATE_PASSWORD_SEQ = "UPDATE password SET seq=seq+1 WHERE user_id=? AND type=?";

    private static final String INSERT_PASSWORD_HISTORY = "INSERT INTO password (user_id, seq, type, password, modify_date) VALUES (?, ?, ?, ?, ?)";

    /**
     * Trims the history so that only seq values below the given count remain.
     */
    private static final String DELETE_PASSWORD_HISTORY = "DELETE FROM password WHERE user_id=? AND type=? AND seq>=?";

    private static final String SELECT_PASSWORD_HISTORY = "SELECT user_id, seq, type, password, modify_date FROM password WHERE user_id=? AND type=? AND seq < ?";

    /**
     * Single source of the current time for modified dates, password dates and absence windows; it
     * is protected, so a subclass can supply another clock.
     */
    protected Date getDefaultModifiedDate() {
        return new Date();
    }

    /**
     * Adds the optional rank and duty columns with their left joins, and the auth subquery, each
     * behind its own configuration flag. getCommonUserInfo and exportUserRowMapper read these
     * columns under the same flags, so the two sides must stay in step or reading a missing column
     * fails.
     */
    protected void setAdditionalSQL(SelectSQL sql) {
        if (OrgConfigData.getPropertyForBoolean("directory.use.rank")) {
            sql.addColumn(COLUMNS_RANK);
            sql.addTable(TABLES_RANK);
        }
        if (OrgConfigData.getPropertyForBoolean("directory.use.duty")) {
            sql.addColumn(COLUMNS_DUTY);
            sql.addTable(TABLES_DUTY);
        }
        if (OrgConfigData.getPropertyForBoolean("directory.use.uc")) {
            sql.addColumn(COLUMNS_AUTH);
        }
    }

    /**
     * The attribute text becomes the column list as given, so a comma-separated list returns
     * several entries. queryForMap expects exactly one row and throws when the id matches none or
     * several.
     */
    public Map getAttribute(String id, String attribute) {
        MessageFormat format = new MessageFormat(SELECT_USER_COLUMNS);
        String sql = format.format(new String[] { attribute });
        return getJdbcTemplate().queryForMap(sql, new Object[] { id });
    }

    /**
     * Returns the stored login_passwd as held, without decrypting it.
     */
    public String getUserLoginPassword(String userID) {
        MessageFormat format = new MessageFormat(SELECT_USER_COLUMNS);
        String sql = format.format(new String[] { "login_passwd" });
        return getJdbcTemplate().queryForObject(sql, new Object[] { userID }, String.class);
    }

    /**
     * 사용자 정보를 반환한다.
     * 
     * @param id
     *            사용자 ID
     */
    public User getUser(String id) {
        // Full user query filtered by a single id; queryForObject throws rather than returning
        // null when no user matches.
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);
        sql.addCondition(COND_USER_ID, id);
        return (User) getJdbcTemplate().queryForObject(sql.toString(), sql.getParams().toArray(), userRowMapper);
    }

    /**
     * 복수개의 사용자ID에 대해 사용자 정보를 List 타입으로 반환한다.
     * 
     * @param ids
     *            사용자ID List
     * @return 사용자 정보 List
     */
    public List getUserList(List ids) {
        // Returning early avoids generating IN (), which is not valid SQL.
        if (ids.isEmpty()) return new ArrayList();
        String macroIds = "";
        // The loop advances through it.next() in its update clause and only counts elements,
        // building one placeholder per id.
        for (Iterator it = ids.iterator(); it.hasNext(); it.next()) {
            macroIds += (macroIds.length() == 0) ? "?" : ",?";
        }
        String condition = new MessageFormat(COND_USER_IDS).format(new String[] { macroIds });
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);
        // The ids list itself is passed as the parameters, in the same order as the placeholders.
        sql.addCondition(condition, ids);
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), userRowMapper);
    }

    /**
     * SearchKey 객체를 SelectSQL 객체의 WHERE 조건으로 변환한다.
     */
    private String toUserQuery(SearchKey key, List<Object> params) {
        // A non-empty result from a top-level key is always prefixed with AND, so it can be
        // appended after existing conditions.
        return toUserQuery(key, params, true, true);
    }

    /**
     * SearchKey 객체를 SQL 조건으로 변환한다..
     */
    private String toUserQuery(SearchKey key, List<Object> params, boolean isAnd, boolean addOperator) {
        // Each branch appends its values to params in the order its placeholders appear in the
        // returned text. The prefix is AND or OR when addOperator is set and nothing otherwise, so
        // the first item inside a group carries no connector.
        if (key == null) {
            return "";
        }
        else if (key instanceof AuthKey) {
            AuthKey authKey = (AuthKey) key;
            // The ADM pattern maps to the mngr_type column with the value '1'; any other pattern
            // is looked up as an auth value in usr_auth.
            if ("ADM".equals(authKey.getPattern())) {
                params.add("1");
                return ((addOperator) ? ((isAnd) ? " AND " : " OR ") : "") + COND_USER_AUTH_GWADMIN;
            } else {
                params.add(authKey.getPattern());
                return ((addOperator) ? ((isAnd) ? " AND " : " OR ") : "") + COND_USER_AUTH;
            }
        } else if (key instanceof DeptMngAuthKey) {
            DeptMngAuthKey deptMngAuthKey = (DeptMngAuthKey) key;
            params.add(deptMngAuthKey.getUserID());
            params.add(deptMngAuthKey.getAuth());
            return ((addOperator) ? ((isAnd) ? " AND " : " OR ") : "") + COND_USER_AUTH_FROM_DEPTTREE;
        } else if (key instanceof LoginApp) {
            // The three login_status slots are always filled. Pattern 1 gives 1 and 3, pattern 2
            // gives 2 and 3, and pattern 3 gives 3 alone, each padded with empty strings; any
            // other pattern gives 1, 3 and 2.
            if ("1".equals(((LoginApp) key).getPattern())) {
                params.add("1");
                params.add("3");
                params.add("");
            } else if ("2".equals(((LoginApp) key).getPattern())) {
                params.add("2");
                params.add("3");
                params.add("");
            } else if ("3".equals(((LoginApp) key).getPattern())) {
                params.add("3");
                params.add("");
                params.add("");
            } else {
                params.add("1");
                params.add("3");
                params.add("2");
            }
            return ((addOperator) ? ((isAnd) ? " AND " : " OR ") : "") + COND_AUTHENTICATION;
        } else if (key instanceof LoginPasswordKey) {
            LoginPasswordKey loginPasswordKey = (LoginPasswordKey) key;
            // The search value is encrypted before binding, so it is compared in the same form as
            // stored login_passwd values.
            params.add(encryptPassword(loginPasswordKey.getPattern()));
            return ((addOperator) ? ((isAnd) ? " AND " : " OR ") : "") + COND_LOGINPASSWORD;
        } else if (key instanceof MultiSearchKey) {
            // Worked example: children A and B yield 'A AND B', because the first child is called
            // with addOperator false while query is still empty. The group is then wrapped as '
            // AND ( A AND B ) ' when this key itself needs a connector.
            List<SearchKey> keys = ((MultiSearchKey) key).keys();
            if (keys == null) {
                return "";
            }
            String query = "";
            for (SearchKey child : keys) {
                query += toUserQuery(child, params, true, query.length() > 0);
            }
            // An empty or childless group yields an empty string rather than empty parentheses.
            if (query.length() > 0) {
                query = ((addOperator) ? ((isAnd) ? " AND " : " OR ") : "") + " ( " + query + " ) ";
            }
            return query;
        } else if (key instanceof MultiORSearchKey) {
            List<SearchKey> keys = ((MultiORSearchKey) key).keys();
            if (keys == null) {
                return "";
            }
            String query = "";
            for (SearchKey child : keys) {
                // Children are joined with OR. A nested MultiSearchKey child still joins its own
                // members with AND, but its group is prefixed with OR.
                query += toUserQuery(child, params, false, query.length() > 0);
            }
            if (query.length() > 0) {
                query = ((addOperator) ? ((isAnd) ? " AND " : " OR ") : "") + " ( " + query + " ) ";
            }
            return query;
        } else {
            // Other key types are delegated to SearchQuery; a null result raises
            // IllegalArgumentException carrying the key's text.
            String query = SearchQuery.toUserQuery(key, params);
            if (query != null) {
                return ((addOperator) ? ((isAnd) ? " AND " : " OR ") : "") + query;
            } else {
                throw new IllegalArgumentException(key.toString());
            }
        }
    }

    /**
     * 지정한 부서에서 사용자를 검색한다.
     * 
     * @param base
     *            Base Key
     * @param scope
     *            SearchScope Key(LEVEL / SUBTREE)
     * @param key
     *            Search Key
     * @param allStatus
     *            폐지부서 검색 여부
     */
    public List getUserList(String communityID, String base, int scope, SearchKey key, boolean allStatus) {
        // The public overloads funnel into the private variants; allStatus false becomes the
        // excluded status codes {"4","8"}.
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
     * 지정한 부서에서 사용자ID를 검색한다.
     * 
     * @param base
     *            Base Key
     * @param scope
     *            SearchScope Key(LEVEL / SUBTREE)
     * @param key
     *            Search Key (null일 경우 전체검색)
     */
    public List getUserIDs(String communityID, String base, int scope, SearchKey key) {
        // With idOnly true the column list is replaced by u.user_id, so the result is a List of
        // Strings.
        return getUserList(communityID, base, scope, key, true, false);
    }

    /**
     * 지정한 부서에서 사용자ID를 검색한다.
     * 
     * @param communityID
     *            COMMUNITY ID
     * @param base
     *            Base Key
     * @param scope
     *            SearchScope Key(LEVEL / SUBTREE)
     * @param key
     *            Search Key
     * @param notStatus
     *            폐지부서 검색 제외를 위한 부서 상태값 배열
     * @return 검색조건에 일치하는 사용자 목록을 반환한다.
     */
    public List getUserIDs(String communityID, String base, int scope, SearchKey key, String[] notStatus) {
        return getUserList(communityID, base, scope, key, true, notStatus);
    }

    private List getUserList(String communityID, String base, int scope, SearchKey key, boolean idOnly, boolean allStatus) {
        return getUserList(communityID, base, scope, key, null, idOnly, allStatus);
    }

    private List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey, boolean idOnly,
            boolean allStatus) {
        String[] notStatus = null;
        if (!allStatus) {
            // Status codes 4 and 8 are excluded unless all statuses are requested; a null array
            // adds no status filter.
            notStatus = new String[] { "4", "8" };
        }
        return getUserList(communityID, base, scope, key, orderByKey, idOnly, notStatus);
    }

    private List getUserList(String communityID, String base, int scope, SearchKey key, boolean idOnly, String[] notStatus) {
        return getUserList(communityID, base, scope, key, null, idOnly, notStatus);
    }

    private List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey, boolean idOnly,
            String[] notStatus) {
        // Builds the unpaged query in this order: community, department scope, status, then
        // SearchKey conditions. Each condition is added with its own parameters, so SelectSQL
        // keeps text and values aligned.
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);
        if (communityID != null) {
            sql.addCondition(COND_COMMUNITYID, communityID);
        }
        // scope is consulted only when base is given. With base null, all departments matching the
        // other conditions are searched. Any scope other than one-level or subtree raises
        // IllegalArgumentException.
        if (base != null) { // base가 null일 수 있음
            switch (scope) {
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
        // 폐지 상태 조건
        if (notStatus != null && notStatus.length > 0) {
            // One placeholder per excluded status, so {"4","8"} gives NOT IN (?,?). The same array
            // is bound twice, once for u.status and once for d.status.
            String macroStatus = "";
            for (int i = 0; i < notStatus.length; i++) {
                macroStatus += (macroStatus.length() == 0) ? "?" : ",?";
            }
            String condUserStatus = new MessageFormat(COND_USER_STATUS2).format(new String[] { macroStatus });
            String condDeptStatus = new MessageFormat(COND_DEPT_STATUS2).format(new String[] { macroStatus });
            sql.addCondition(condUserStatus, notStatus);
            sql.addCondition(condDeptStatus, notStatus);
        }
        if (key != null) {
            List<Object> params = new ArrayList<Object>();
            // toUserQuery fills params while it builds the text, so the list is handed to
            // addCondition only after the call returns.
            sql.addCondition(toUserQuery(key, params), params);
        }
        RowMapper rowMapper = userRowMapper;
        if (idOnly) {
            // The columns are replaced after all conditions are in place; the joins added by
            // setAdditionalSQL stay in FROM even though their columns are dropped.
            sql.clearColumns();
            sql.addColumn(COLUMNS_USER_USERID);
            rowMapper = userIDRowMapper;
        }

        if (orderByKey != null) {
            // The OrderByKey text is appended after the whole statement, outside SelectSQL.
            String orderBy = " ORDER BY " + orderByKey.toString();
            return getJdbcTemplate().query(sql.toString() + orderBy, sql.getParams().toArray(), rowMapper);
        } else {
            return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), rowMapper);
        }
    }

    /**
     * 페이지 조회에 사용할 SQL 패턴을 반환한다. {0}은 정렬 조건, {1}은 원본 조회 SQL이다.
     * 
     * @return
     */
    protected String getPaginationPattern() {
        // Subclasses can override this to supply a different paging template, keeping {0} for
        // ordering and {1} for the inner SQL.
        return SELECT_ROWNUM_FORM;
    }

    public List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey, PaginationParam pParam,
            boolean allStatus, boolean loginStatus) {

        String[] notStatus = null;
        if (!allStatus) {
            notStatus = new String[] { "4", "8" };
        }
        return getUserList(communityID, base, scope, key, orderByKey, pParam, false, notStatus, loginStatus);
    }

    public List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey, PaginationParam pParam,
            String[] notStatus, boolean loginStatus) {
        return getUserList(communityID, base, scope, key, orderByKey, pParam, false, notStatus, loginStatus);
    }

    private List getUserList(String communityID, String base, int scope, SearchKey key, OrderByKey orderByKey, PaginationParam pParam,
            boolean idOnly, String[] notStatus, boolean loginStatus) {
        // Paginated variant: the display kind decides both the extra join and the mapper, and
        // loginStatus takes precedence over pParam's display type.
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);

        // row mapper 관련
        RowMapper rowMapper = null;

        if (loginStatus) {
            sql.addColumn(COLUMNS_LOGIN_USER);
            sql.addTable(TABLES_LOGIN_USER);
            rowMapper = loginUserRowMapper;
        }
        else if (pParam != null && "1".equals(pParam.getDisplayType())) {
            // The same instant is bound to both placeholders of the absence window.
            Date current = getDefaultModifiedDate();
            sql.addColumn(COLUMNS_ABSENCE_USER);
            sql.addTable(TABLES_ABSENCE, new Object[] { current, current });
            rowMapper = absenceUserRowMapper;
        }
        else if (pParam != null && "2".equals(pParam.getDisplayType())) {
            sql.addColumn(COLUMNS_AUTHENTICATION_USER);
            sql.addTable(TABLES_AUTHENTICATION);
            rowMapper = authenticationUserRowMapper;
        }
        else {
            rowMapper = userRowMapper;
        }

        // Runs after the mode-specific join, so the rank and duty joins follow it in the FROM
        // clause.
        setAdditionalSQL(sql);

        // With base null the community filter is always added, whatever communityID holds.
        if (base == null) {
            sql.addCondition(COND_COMMUNITYID, communityID);
            if (orderByKey == null) {
                // 기본 정렬 조건
                MultiOrderKey multiOrderKey = new MultiOrderKey();
                // Default ordering when none is given. The keys passed to OrderKey are used as
                // they stand, and only one-level searches add the extra "14" key.
                multiOrderKey.add(new OrderKey("13"));
                multiOrderKey.add(new OrderKey("2"));
                orderByKey = multiOrderKey;
            }
        }
        else {
            switch (scope) {
            case SearchControls.ONELEVEL_SCOPE: {
                sql.addCondition(COND_USER_ONELEVEL, base);
                if (orderByKey == null) {
                    // 기본 정렬 조건
                    MultiOrderKey multiOrderKey = new MultiOrderKey();
                    multiOrderKey.add(new OrderKey("13"));
                    multiOrderKey.add(new OrderKey("14"));
                    multiOrderKey.add(new OrderKey("2"));
                    orderByKey = multiOrderKey;
                }
                break;
            }
            case SearchControls.SUBTREE_SCOPE: {
                sql.addCondition(COND_USER_SUBTREE, base);
                if (orderByKey == null) {
                    // 기본 정렬 조건
                    MultiOrderKey multiOrderKey = new MultiOrderKey();
                    multiOrderKey.add(new OrderKey("13"));
                    multiOrderKey.add(new OrderKey("2"));
                    orderByKey = multiOrderKey;
                }
                break;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(scope));
            }
            // Under a base department the community filter is optional and is skipped for blank
            // ids.
            if (StringUtils.isNotBlank(communityID)) {
                sql.addCondition(COND_COMMUNITYID, communityID);
            }
        }

        // 폐지 상태 조건
        if (notStatus != null && notStatus.length > 0) {
            String macroStatus = "";
            for (int i = 0; i < notStatus.length; i++) {
                macroStatus += (macroStatus.length() == 0) ? "?" : ",?";
            }
            String condUserStatus = new MessageFormat(COND_USER_STATUS2).format(new String[] { macroStatus });
            String condDeptStatus = new MessageFormat(COND_DEPT_STATUS2).format(new String[] { macroStatus });
            sql.addCondition(condUserStatus, notStatus);
            sql.addCondition(condDeptStatus, notStatus);
        }
        if (key != null) {
            List<Object> params = new ArrayList<Object>();
            sql.addCondition(toUserQuery(key, params), params);
        }

        if (idOnly) {
            sql.clearColumns();
            sql.addColumn(COLUMNS_USER_USERID);
            rowMapper = userIDRowMapper;
        }

        // ORDER BY
        if (pParam != null) {
            // Every path above that does not throw assigns a default when orderByKey is null, so
            // both branches below can call its toString.
            String sqlStr = setPaginationParameter(sql, pParam, orderByKey);
            return getJdbcTemplate().query(sqlStr, sql.getParams().toArray(), rowMapper);
        }
        else {
            String orderBy = " ORDER BY " + orderByKey.toString();
            return getJdbcTemplate().query(sql.toString() + orderBy, sql.getParams().toArray(), rowMapper);
        }
    }

    protected String setPaginationParameter(SelectSQL sql, PaginationParam pParam, OrderByKey orderByKey) {
        String sqlStr;
        MessageFormat format = new MessageFormat(getPaginationPattern());
        // The complete inner SQL is passed as a MessageFormat argument rather than as pattern
        // text, so quotes inside it, such as '' in the column list, are not parsed.
        sqlStr = format.format(new String[] { orderByKey.toString(false), sql.toString() });

        // The row bounds are registered after every condition value, matching the two placeholders
        // that close the wrapped statement.
        sql.addAdditionalParams(pParam.getStartRowIndex());
        sql.addAdditionalParams(pParam.getEndRowIndex());

        return sqlStr;
    }

    public int getUserListCount(String communityID, String base, int scope, SearchKey key, PaginationParam pParam, boolean allStatus,
            boolean loginStatus) {
        String[] notStatus = null;
        if (!allStatus) {
            notStatus = new String[] { "4", "8" };
        }
        return getUserListCount(communityID, base, scope, key, pParam, notStatus, loginStatus);
    }

    public int getUserListCount(String communityID, String base, int scope, SearchKey key, PaginationParam pParam, String[] notStatus,
            boolean loginStatus) {
        // Count query: follows the same join choice and conditions as the paginated list, so the
        // total matches the rows that list can page through, but it adds no ordering or paging.
        SelectSQL sql = new SelectSQL(COLUMNS_USER_USERID, TABLES_USER_DEPT_POS);

        if (loginStatus) {
            sql.addTable(TABLES_LOGIN_USER);
        }
        else if (pParam != null && "1".equals(pParam.getDisplayType())) {
            Date current = getDefaultModifiedDate();
            sql.addTable(TABLES_ABSENCE, new Object[] { current, current });
        }
        else if (pParam != null && "2".equals(pParam.getDisplayType())) {
            sql.addTable(TABLES_AUTHENTICATION);
        }

        // setAdditionalSQL is called for its joins; the columns it added are then cleared and
        // replaced with u.user_id alone.
        setAdditionalSQL(sql);
        sql.clearColumns();
        sql.addColumn(COLUMNS_USER_USERID);

        if (base == null) {
            sql.addCondition(COND_COMMUNITYID, communityID);
        }
        else {
            switch (scope) {
                case SearchControls.ONELEVEL_SCOPE:
                    sql.addCondition(COND_USER_ONELEVEL, base);
                    break;
                case SearchControls.SUBTREE_SCOPE:
                    sql.addCondition(COND_USER_SUBTREE, base);
                    break;
                default:
                    throw new IllegalArgumentException(String.valueOf(scope));
            }
            if (StringUtils.isNotBlank(communityID)) {
                sql.addCondition(COND_COMMUNITYID, communityID);
            }
        }

        // 폐지 상태 조건
        if (notStatus != null && notStatus.length > 0) {
            String macroStatus = "";
            for (int i = 0; i < notStatus.length; i++) {
                macroStatus += (macroStatus.length() == 0) ? "?" : ",?";
            }
            String condUserStatus = new MessageFormat(COND_USER_STATUS2).format(new String[] { macroStatus });
            String condDeptStatus = new MessageFormat(COND_DEPT_STATUS2).format(new String[] { macroStatus });
            sql.addCondition(condUserStatus, notStatus);
            sql.addCondition(condDeptStatus, notStatus);
        }
        if (key != null) {
            List<Object> params = new ArrayList<Object>();
            sql.addCondition(toUserQuery(key, params), params);
        }

        MessageFormat format = new MessageFormat(COUNT_BASE_FORM);
        // The inner SELECT becomes 'SELECT count(*) FROM ( ... ) cnt', and the inner parameters
        // are bound unchanged.
        String countSQL = format.format(new String[] { sql.toString() });

        return getJdbcTemplate().queryForInt(countSQL, sql.getParams().toArray());
    }

    public List getUserListInRole(String base, String role, boolean subdept) {
        return getUserListInRole(null, base, role, subdept);
    }

    public List getUserListInRole(String communityID, String base, String role, boolean subdept) {
        // The role string is a comma list; "100,101", for example, gives two auth placeholders. An
        // empty role still yields one placeholder, bound to an empty string.
        String[] auths = role.split(",");
        String macroAuth = "";
        for (String auth : auths) {
            macroAuth += (macroAuth.length() == 0) ? "?" : ",?";
        }
        String condition = (subdept) ? new MessageFormat(COND_USER_INROLE_SUBDEPT).format(new String[] { macroAuth })
                : new MessageFormat(COND_USER_INROLE).format(new String[] { macroAuth });
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);
        // User and department status filters with codes 4 and 8 are always applied here.
        sql.addCondition(COND_USER_STATUS, new String[] { "4", "8" });
        sql.addCondition(COND_DEPT_STATUS, new String[] { "4", "8" });
        sql.addCondition(condition, base);
        // A null condition text adds only the auth values, placing them after base to match the
        // placeholder order inside condition.
        sql.addCondition(null, auths);
        if (StringUtils.isNotBlank(communityID)) {
            sql.addCondition(COND_COMMUNITYID, communityID);
        }
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), userRowMapper);
    }

    public List getUserListInRole(String userID, String role) {
        String[] auths = role.split(",");
        String macroAuth = "";
        for (String auth : auths) {
            macroAuth += (macroAuth.length() == 0) ? "?" : ",?";
        }
        String condition = new MessageFormat(COND_USER_INROLE_USER).format(new String[] { macroAuth });
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        setAdditionalSQL(sql);
        sql.addCondition(COND_USER_STATUS, new String[] { "4", "8" });
        sql.addCondition(COND_DEPT_STATUS, new String[] { "4", "8" });
        // The user id fills the usr_auth user_id placeholder, and the auth values that follow fill
        // the IN list.
        sql.addCondition(condition, userID);
        sql.addCondition(null, auths);
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), userRowMapper);
    }

    public List getUserListForExport(String communityID, boolean allStatus, Date exportDate) {
        SelectSQL sql = new SelectSQL(COLUMNS_USER_ALL, TABLES_USER_DEPT_POS);
        // Adds department and position codes for the export mapper; setAdditionalSQL adds rank and
        // duty when configured.
        sql.addColumn(COLUMNS_USER_BATCH_INFO);
        setAdditionalSQL(sql);
        if (communityID != null) {
            sql.addCondition(COND_COMMUNITYID, communityID);
        }
        if (!allStatus) {
            sql.addCondition(COND_USER_STATUS, new String[] { "4", "8" });
            sql.addCondition(COND_DEPT_STATUS, new String[] { "4", "8" });
        }
        if (exportDate != null) {
            // Restricts the export to users modified strictly after exportDate; a null date
            // exports all matching users.
            sql.addCondition(COND_USER_MODIFIED_DATE, exportDate);
        }
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), exportUserRowMapper);
    }

    /**
     * 지정한 사용자ID가 존재하는지 확인한다.
     * 
     * @param id
     *            사용자 ID
     */
    public boolean existUser(String id) {
        // Counts the rows for the id; any count above zero means the user exists.
        return getJdbcTemplate().queryForInt(COUNT_USER, new Object[] { id }) > 0;
    }

    public boolean existUserByCode(String communityID, String code) {
        // Matching uses community and employee code together, so the same code in another
        // community does not count.
        return getJdbcTemplate().queryForInt(COUNT_USER_CODE, new Object[] { communityID, code }) > 0;
    }

    public boolean existUserByLoginID(String communityID, String loginID) {
        // 로그인 ID 미구현
        return false;
    }

    /**
     * 사용자 정보 수정 일단은 전화, 핸드폰, 사진경로, 업무분야, 영문이름, 팩스번호만 수정할 수 있다.
     * 
     * @param user
     *            사용자 정보
     */
    public void updateUserInfo(User user) {
        // Only phone, mobile phone, picture path, business, English name and fax are written, and
        // modified_date is stamped with the current time. The array order must follow the
        // placeholders in UPDATE_USER_USERINFO.
        getJdbcTemplate().update(
                UPDATE_USER_USERINFO,
                new Object[] { user.getPhone(), user.getMobilePhone(), user.getPicturePath(), user.getBusiness(), user.getNameEng(),
                        user.getFax(), getDefaultModifiedDate(), user.getID() });
    }

    public void updateNotifyFlag(User user) {
        // Booleans are stored as "1" or "0", the same encoding getCommonUserInfo reads back;
        // modified_date is left unchanged.
        getJdbcTemplate().update(UPDATE_USER_NOTIFY,
                new Object[] { user.isUseNotify() ? "1" : "0", user.isUseMailNotify() ? "1" : "0", user.isUseBBoardNotify() ? "1" : "0",
                        user.getID() });
    }

    /**
     * 사용자 비밀번호를 수정한다.
     * 
     * @param userID
     *            사용자 ID
     * @param password
     *            새로운 비밀번호
     * @param isCryptedPassword
     *            비밀번호 암호화 여부
     */
    public void updateLoginPassword(String userID, String password, boolean isCryptedPassword) {
        // A plain password is encrypted before storage, while an already encrypted value is stored
        // as given. modified_date and passwd_date come from two separate clock reads.
        getJdbcTemplate().update(UPDATE_USER_PASSWORD,
                new Object[] { isCryptedPassword ? password : encryptPassword(password), getDefaultModifiedDate(), getDefaultModifiedDate(), userID });
    }

    /**
     * 부재 상태를 수정한다.
     * 
     * @param userID
     *            사용자 ID
     * @param absFlag
     *            부재 상태
     */
    public void updateAbsFlag(String userID, boolean absFlag) {
        // Sets only the flag; a later processAbsFlag call recomputes it from the absence table.
        getJdbcTemplate().update(UPDATE_USER_ABSENCE, new Object[] { absFlag ? "1" : "0", userID });
    }

    /**
     * 전체 사용자의 부재상태를 갱신한다. <br>
     * 부재 상태는 부재계 리스트와 현재일을 비교하여 결정된다. <br>
     * 따라서 부재계를 등록하거나 삭제할 경우 이 메소드가 호출되어야 한다.
     */
    public void processAbsFlag() {
        // Both statements use the same instant, so they agree on which absences are active. The
        // clear step skips anyone with a covering absence, so it cannot undo flags the first
        // statement just set.
        Date current = getDefaultModifiedDate();
        getJdbcTemplate().update(UPDATE_USER_SETABSENCE, new Object[] { current, current });
        getJdbcTemplate().update(UPDATE_USER_UNSETABSENCE, new Object[] { current, current });
    }

    public void insertLoginPasswordForHistory(String userID, String password, int count) {
        // Worked example with count 3: existing seq 0, 1 and 2 become 1, 2 and 3, the new password
        // is inserted at seq 0, and the delete removes seq 3, leaving the three newest. The shift
        // must run before the insert, or the new row would move too; a count of 0 deletes the new
        // entry as well.
        getJdbcTemplate().update(UPDATE_PASSWORD_SEQ, new Object[] { userID, "0" });

        getJdbcTemplate().update(INSERT_PASSWORD_HISTORY,
                new Object[] { userID, 0, "0", encryptPassword(password), getDefaultModifiedDate() });

        getJdbcTemplate().update(DELETE_PASSWORD_HISTORY, new Object[] { userID, "0", count });
    }

    public List getLoginPasswordForHistory(String userID, int count) {
        // Returns the entries with seq below count, i.e. the newest count passwords of type "0",
        // in no guaranteed order because the query has no ORDER BY.
        return getJdbcTemplate().query(SELECT_PASSWORD_HISTORY, new Object[] { userID, "0", count }, passwordRowMapper);
    }

    public void updateFwdPhone(String userID, String fwdPhone) {
        // 수정계 미구현
    }

    /**
     * Reads by column name, so column order in the SELECT does not matter. Flags stored as "1"
     * become true, and any other value, including null, becomes false.
     */
    private void getCommonUserInfo(ResultSet rs, User user) throws SQLException {
        // Result Set Column 순서대로 세팅
        // 사용자 ID
        user.setID(rs.getString("user_id"));
        // 소속 Community ID
        user.setCommunityID(rs.getString("community_id"));
        // 소속 부서 ID
        user.setDeptID(rs.getString("dept_id"));
        // 소속 부서명
        user.setDeptName(rs.getString("dept_name"));
        // 사용자 이름
        user.setName(rs.getString("name"));
        // 사용자 상태
        user.setStatus(rs.getString("status"));
        // 부재 여부
        user.setAbsent("1".equals(rs.getString("abs_f")));
        // 수신방 사용 여부
        user.setUseNotify("1".equals(rs.getString("noty_type")));
        // Email 수신 여부
        user.setUseMailNotify("1".equals(rs.getString("mail_noty_f")));
        // 게시판 알림 사용 여부
        user.setUseBBoardNotify("1".equals(rs.getString("bboard_noty_f")));
        // 보안 등급
        user.setSecurityLevel(rs.getInt("sec_level"));
        // 사용자 순번
        user.setSeq(rs.getInt("seq"));
        // 잠금 여부
        user.setLock("1".equals(rs.getString("lock_f")));
        // 비밀번호 변경일
        user.setPasswordDate(rs.getTimestamp("passwd_date"));
        // 재택근무 사용여부
        user.setOtherOffice("1".equals(rs.getString("other_office_f")));
        // 사원번호
        user.setEmpCode(rs.getString("emp_code"));
        // 직급
        user.setPositionID(rs.getString("pos_id"));
        // 전화번호
        user.setPhone(rs.getString("phone"));
        // E-Mail
        user.setEmail(rs.getString("e_mail"));
        // 핸드폰번호
        user.setMobilePhone(rs.getString("mobile_phone"));
        // 이미지 경로
        user.setPicturePath(rs.getString("pic_path"));
        // 로그인 ID
        user.setLoginID(rs.getString("login_id"));
        // 연결 ID
        user.setLinkID(rs.getString("link_id"));
        // 비밀번호 만료일
        user.setExpireDate(rs.getTimestamp("expiry_date"));
        // 업무 분야
        user.setBusiness(rs.getString("business"));
        // Name English
        user.setNameEng(rs.getString("name_eng"));
        // 팩스 번호
        user.setFax(rs.getString("fax"));
        // 접속 IP 주소
        user.setClientIPAddr(rs.getString("client_ip_addr"));
        // The company id is set to an empty string rather than read from the result.
        user.setCompanyID("");
        user.setCapacity(rs.getInt("capacity"));
        user.setLocale(rs.getString("locale"));
        user.setDeptNameEng(rs.getString("dept_name_eng"));
        user.setPositionName(rs.getString("pos_name"));
        user.setPositionNameEng(rs.getString("pos_name_eng"));
        // These reads depend on setAdditionalSQL having added the same columns under the same
        // flags.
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
        // 마지막 업데이트 일시
        user.setModifiedDate(rs.getTimestamp("modified_date"));
    }

    /**
     * 사용자 정보를 User 객체로 반환한다.
     */
    protected RowMapper userRowMapper = new RowMapper() {
        // Used for every query built from the base columns plus the optional extras.
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            User user = new UserImpl();
            getCommonUserInfo(rs, user);
            return user;
        }
    };

    /**
     * Requires the columns from COLUMNS_ABSENCE_USER, which only the absence display mode selects.
     */
    private RowMapper absenceUserRowMapper = new RowMapper() {
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            AbsenceUser absenceUser = new AbsenceUserImpl();
            // Result Set Column 순서대로 세팅
            getCommonUserInfo(rs, absenceUser);
            // 부재시작 날짜
            absenceUser.setAbsSDate(rs.getTimestamp("abs_sdate"));
            // 부재종료 날짜
            absenceUser.setAbsEDate(rs.getTimestamp("abs_edate"));
            // 부재계 ID
            absenceUser.setNotSancID(rs.getString("not_sanc_id"));
            // 부재정보 메시지
            absenceUser.setAbsMsg(rs.getString("abs_msg"));
            // 부재 사유
            absenceUser.setReason(rs.getString("reason"));
            return absenceUser;
        }
    };

    /**
     * Requires the uc columns from COLUMNS_AUTHENTICATION_USER, which come from the inner join on
     * usr_cache_info.
     */
    private RowMapper authenticationUserRowMapper = new RowMapper() {
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            AuthenticationUser authenticationUser = new AuthenticationUserImpl();
            // Result Set Column 순서대로 세팅
            getCommonUserInfo(rs, authenticationUser);
            authenticationUser.setIntra("1".equals(rs.getString("intra_f")));
            authenticationUser.setLastLoginDate(rs.getTimestamp("last_login_date"));
            authenticationUser.setLoginStatus(rs.getString("login_status"));
            authenticationUser.setClientName(rs.getString("client_name"));
            return authenticationUser;
        }
    };

    /**
     * login_status may be null, because the login-status join is an outer join.
     */
    private RowMapper loginUserRowMapper = new RowMapper() {
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            LoginUser loginUser = new LoginUserImpl();
            // Result Set Column 순서대로 세팅
            getCommonUserInfo(rs, loginUser);
            loginUser.setLoginStatus(rs.getString("login_status"));
            return loginUser;
        }
    };

    /** 사용자 정보를 Map 형태로 추출하기 위한 RowMapper 정의 */
    private RowMapper exportUserRowMapper = new RowMapper() {
        // Builds one map per row with upper-case keys; dept_code and pos_code are present only in
        // the query from getUserListForExport.
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            Map<String, Object> map = new HashMap<String, Object>();
            // Result Set Column 순서대로 세팅
            // 사용자 ID
            map.put("USER_ID", rs.getString("user_id"));
            // 소속 Community ID
            map.put("COMMUNITY_ID", rs.getString("community_id"));
            // 소속 부서 ID
            map.put("DEPT_ID", rs.getString("dept_id"));
            map.put("DEPT_NAME", rs.getString("dept_name"));
            // 사용자 이름
            map.put("NAME", rs.getString("name"));
            // 사용자 상태
            map.put("STATUS", rs.getString("status"));
            // 부재여부 설정
            map.put("ABS_F", rs.getString("abs_f"));
            // 보안 등급
            map.put("SEC_LEVEL", rs.getInt("sec_level"));
            // 사용자 순번
            map.put("SEQ", rs.getInt("seq"));
            // 잠금 여부
            map.put("LOCK_F", rs.getString("lock_f"));
            // 비밀번호 변경일
            map.put("PASSWD_DATE", rs.getTimestamp("passwd_date"));
            // 재택근무 사용여부
            map.put("OTHER_OFFICE_F", rs.getString("other_office_f"));
            map.put("EMP_CODE", rs.getString("emp_code"));
            // 직급
            map.put("POS_ID", rs.getString("pos_id"));
            // 비밀번호
            boolean isDecryptPassword = OrgConfigData.getPropertyForBoolean("directory.password.crypt.batch", false);
            // When directory.password.crypt.batch is set (default false), the stored password is
            // passed through decryptPassword; otherwise it is exported as stored.
            map.put("LOGIN_PASSWD", isDecryptPassword ? decryptPassword(rs.getString("login_passwd")) : rs.getString("login_passwd"));
            // 전화번호
            map.put("PHONE", rs.getString("phone"));
            // E-Mail
            map.put("E_MAIL", rs.getString("e_mail"));
            // 핸드폰번호
            map.put("MOBILE_PHONE", rs.getString("mobile_phone"));
            // 이미지 경로
            map.put("PIC_PATH", rs.getString("pic_path"));
            // 로그인 ID
            map.put("LOGIN_ID", rs.getString("login_id"));
            // 연결 ID
            map.put("LINK_ID", rs.getString("link_id"));
            // 비밀번호 만료일
            map.put("EXPIRY_DATE", rs.getTimestamp("expiry_date"));
            // 업무 분야
            map.put("BUSINESS", rs.getString("business"));
            // 영문 사용자명
            map.put("NAME_ENG", rs.getString("name_eng"));
            // 팩스 번호
            map.put("FAX", rs.getString("fax"));
            // 접속 IP 주소
            map.put("CLIENT_IP_ADDR", rs.getString("client_ip_addr"));
            // COMP_ID is set to an empty string rather than read from the result.
            map.put("COMP_ID", "");
            // 부서 코드
            map.put("DEPT_CODE", rs.getString("dept_code"));
            // 직급코드
            map.put("POS_CODE", rs.getString("pos_code"));
            // 직급명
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

    /** 사용자 ID만 추출하기 위한 RowMapper 정의 */
    private static RowMapper userIDRowMapper = new RowMapper() {
        // Static and stateless, so one instance serves every DAO instance.
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            return rs.getString("user_id");
        }
    };

    private RowMapper passwordRowMapper = new RowMapper() {
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            // Maps one row of the password history table into a PasswordInfo.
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
