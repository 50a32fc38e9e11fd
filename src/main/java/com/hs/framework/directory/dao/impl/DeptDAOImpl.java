package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.DeptDAO;
import com.hs.framework.directory.dao.sql.SelectSQL;
import com.hs.framework.directory.info.Dept;
import com.hs.framework.directory.info.impl.DeptImpl;
import com.hs.framework.directory.search.DeptOrderByKey;
import com.hs.framework.directory.search.MultiORSearchKey;
import com.hs.framework.directory.search.MultiSearchKey;
import com.hs.framework.directory.search.SearchKey;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.directory.SearchControls;

import org.springframework.jdbc.core.RowMapper;

/**
 * JDBC DAO for dept_global departments. The hierarchy is read from dept_tree, a closure table
 * holding every ancestor of a department and the department itself. Queries are assembled with
 * SelectSQL, and the statuses "4" and "8" mark departments not in use.
 */
public class DeptDAOImpl extends AbstractDAO implements DeptDAO {

    private static final String SELECT_DEPT_COLUMNS = "SELECT {0} FROM dept_global WHERE dept_id = ?";

    private static final String COUNT_DEPT = "SELECT count(*) FROM dept_global d WHERE d.dept_id = ?";
    private static final String COUNT_DEPT_CODE = "SELECT count(*) FROM dept_global d WHERE d.community_id = ? AND d.dept_code = ?";
    private static final String COUNT_DEPT_NAME = "SELECT count(*) FROM dept_global d WHERE d.community_id = ? AND d.dept_name = ?";

    private static final String COLUMNS_DEPT_ALL =
        "d.dept_id, d.community_id, d.comp_id, d.dept_name, d.dept_name_eng, d.dept_code, d.status, d.par_id, d.seq, " +
        "d.e_mail, d.link_id, d.modified_date";
    private static final String COLUMNS_DEPT_ID = "d.dept_id";
    /**
     * The number of ancestors, the department included: 1 for a root. DeptOrderKey "99" orders by it.
     */
    private static final String COLUMNS_DEPTH =
        ", (SELECT count(*) FROM dept_tree t WHERE t.dept_id = d.dept_id) AS depth";
    private static final String COLUMNS_PARENT_CODE = ", pd.dept_code AS par_code";
    private static final String COLUMNS_COUNT_CHILD =
        ", (SELECT count(*) FROM dept_global d WHERE d.par_id = p.dept_id AND d.status NOT IN (?,?)) AS cnt";
    private static final String COLUMNS_COUNT_SUBTREE =
        ", (SELECT count(*) FROM dept_global d WHERE d.par_id IN (SELECT dept_id FROM dept_tree WHERE par_id = p.dept_id)" +
        " AND d.status NOT IN (?,?)) AS cnt";
    private static final String COLUMNS_COUNT_USER =
        ", (SELECT count(*) FROM usr_global u WHERE u.dept_id = p.dept_id AND u.status NOT IN (?,?)) AS cnt";
    private static final String COLUMNS_COUNT_SUBTREE_USER =
        ", (SELECT count(*) FROM usr_global u WHERE u.dept_id IN (SELECT dept_id FROM dept_tree WHERE par_id = p.dept_id)" +
        " AND u.status NOT IN (?,?)) AS cnt";

    private static final String TABLES_DEPT = "dept_global d";
    private static final String TABLES_PATH = ", dept_tree dt";
    private static final String TABLES_PARENT = " LEFT OUTER JOIN dept_global pd ON d.par_id = pd.dept_id";
    private static final String TABLES_PARENT_IDS = "dept_global p";

    private static final String COND_DEPT_ID = " AND d.dept_id = ?";
    /**
     * {0} receives a "?,?,..." list sized to the values bound.
     */
    private static final String COND_DEPT_IDS = " AND d.dept_id IN ({0})";
    private static final String COND_PARENT_IDS = " AND p.dept_id IN ({0})";
    private static final String COND_DEPT_ONELEVEL = " AND d.par_id = ?";
    /**
     * Departments whose parent lies in the subtree of the base: every department below the base,
     * the base itself left out.
     */
    private static final String COND_DEPT_SUBTREE = " AND d.par_id IN (SELECT dept_id FROM dept_tree WHERE par_id = ?)";
    /**
     * The base and every department below it.
     */
    private static final String COND_DEPT_WITH_SUBTREE = " AND d.dept_id IN (SELECT dept_id FROM dept_tree WHERE par_id = ?)";
    /**
     * The ancestors of a department, itself included; ordered by depth the root comes first.
     */
    private static final String COND_DEPT_PATH = " AND d.dept_id = dt.par_id AND dt.dept_id = ?";
    private static final String COND_DEPT_STATUS = " AND d.status NOT IN (?,?)";
    private static final String COND_COMMUNITYID = " AND d.community_id = ?";
    private static final String COND_DEPT_ROOT = " AND d.par_id IS NULL";
    private static final String COND_DEPT_CODE = " AND d.dept_code = ?";
    private static final String COND_DEPT_MODIFIED_DATE = " AND d.modified_date > ?";
    private static final String COND_DEPT_INROLE =
        " AND d.dept_id IN (SELECT rel_id FROM usr_auth WHERE user_id = ? AND auth = ?)";

    private static final String[] NOT_IN_USE = new String[] {"4", "8"};

    public Map getAttribute(String deptId, String attrName) {
        if (attrName == null || !UserDAOImpl.COLUMN_LIST_PATTERN.matcher(attrName).matches()) {
            throw new IllegalArgumentException(attrName);
        }
        String sql = new MessageFormat(SELECT_DEPT_COLUMNS).format(new String[] {attrName});
        return getJdbcTemplate().queryForMap(sql, new Object[] {deptId});
    }

    /**
     * The departments whose id is the rel_id of one of the user's auth rows carrying roleId, the
     * statuses "4" and "8" left out.
     */
    public List getAuthDeptList(String userId, String roleId) {
        SelectSQL sql = new SelectSQL(COLUMNS_DEPT_ALL, TABLES_DEPT);
        sql.addCondition(COND_DEPT_INROLE, new Object[] {userId, roleId});
        sql.addCondition(COND_DEPT_STATUS, NOT_IN_USE);
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), deptRowMapper);
    }

    public Dept getDept(String deptId) {
        SelectSQL sql = new SelectSQL(COLUMNS_DEPT_ALL, TABLES_DEPT);
        sql.addCondition(COND_DEPT_ID, deptId);
        // Expects exactly one row, as UserDAOImpl.getUser does.
        return (Dept)getJdbcTemplate().queryForObject(sql.toString(), sql.getParams().toArray(), deptRowMapper);
    }

    public String getDeptFullName(String deptId, boolean excludeRoot) {
        return getDeptFullName(deptId, excludeRoot, false);
    }

    /**
     * "HQ.Sales.East" for East under Sales under the root HQ, or "Sales.East" without the root. An
     * unknown id gives "".
     */
    public String getDeptFullName(String deptId, boolean excludeRoot, boolean english) {
        SelectSQL sql = new SelectSQL(COLUMNS_DEPT_ALL + COLUMNS_DEPTH, TABLES_DEPT);
        sql.addTable(TABLES_PATH);
        sql.addCondition(COND_DEPT_PATH, deptId);
        List<Dept> path = getJdbcTemplate().query(sql.toString() + " ORDER BY depth", sql.getParams().toArray(), deptRowMapper);

        String fullName = "";
        for (int i = (excludeRoot ? 1 : 0); i < path.size(); i++) {
            String name = english ? path.get(i).getNameEng() : path.get(i).getName();
            fullName += (fullName.length() == 0) ? name : ("." + name);
        }
        return fullName;
    }

    public List getDeptIDs(String parentId, String domainId, int depth, SearchKey searchKey) {
        return getDeptList(parentId, domainId, depth, searchKey, null, false, true);
    }

    public List getDeptList(String parentId, String domainId, int depth, SearchKey searchKey) {
        return getDeptList(parentId, domainId, depth, searchKey, null, false, false);
    }

    public List getDeptList(String parentId, String domainId, int depth, SearchKey searchKey, DeptOrderByKey orderByKey) {
        return getDeptList(parentId, domainId, depth, searchKey, orderByKey, false, false);
    }

    public List getDeptList(String parentId, String domainId, int depth, SearchKey searchKey, boolean disable) {
        return getDeptList(parentId, domainId, depth, searchKey, null, disable, false);
    }

    public List getDeptList(String parentId, String domainId, int depth, SearchKey searchKey, DeptOrderByKey orderByKey, boolean disable) {
        return getDeptList(parentId, domainId, depth, searchKey, orderByKey, disable, false);
    }

    /**
     * depth is read as the user search reads its scope: one level below parentId, or its whole
     * subtree. Unless disable is set, departments with status "4" or "8" are left out.
     */
    private List getDeptList(String parentId, String domainId, int depth, SearchKey searchKey, DeptOrderByKey orderByKey,
                             boolean disable, boolean idOnly) {
        SelectSQL sql = new SelectSQL(idOnly ? COLUMNS_DEPT_ID : COLUMNS_DEPT_ALL, TABLES_DEPT);
        if (orderByKey != null && orderByKey.withDepth()) {
            sql.addColumn(COLUMNS_DEPTH);
        }

        if (domainId != null) {
            sql.addCondition(COND_COMMUNITYID, domainId);
        }

        if (parentId != null) {
            switch (depth) {
                case SearchControls.ONELEVEL_SCOPE:
                    sql.addCondition(COND_DEPT_ONELEVEL, parentId);
                    break;
                case SearchControls.SUBTREE_SCOPE:
                    sql.addCondition(COND_DEPT_SUBTREE, parentId);
                    break;
                default:
                    throw new IllegalArgumentException(String.valueOf(depth));
            }
        }

        if (!disable) {
            sql.addCondition(COND_DEPT_STATUS, NOT_IN_USE);
        }

        if (searchKey != null) {
            List<Object> params = new ArrayList<Object>();
            sql.addCondition(toDeptQuery(searchKey, params, true, true), params);
        }

        String orderBy = "";
        if (orderByKey != null && orderByKey.toString(true).length() > 0) {
            orderBy = " ORDER BY " + orderByKey.toString(true);
        }
        return getJdbcTemplate().query(sql.toString() + orderBy, sql.getParams().toArray(), idOnly ? deptIDRowMapper : deptRowMapper);
    }

    /**
     * Renders key as a WHERE fragment, as UserDAOImpl.toUserQuery does: a MultiSearchKey joins its
     * keys with AND and a MultiORSearchKey with OR, each group in parentheses, and a key that
     * SearchQuery.toDeptQuery does not know throws IllegalArgumentException.
     */
    private String toDeptQuery(SearchKey key, List<Object> params, boolean isAnd, boolean addOperator) {
        if (key == null) {
            return "";
        }
        String operator = addOperator ? (isAnd ? " AND " : " OR ") : "";
        if (key instanceof MultiSearchKey || key instanceof MultiORSearchKey) {
            boolean and = key instanceof MultiSearchKey;
            List<SearchKey> keys = and ? ((MultiSearchKey)key).keys() : ((MultiORSearchKey)key).keys();
            if (keys == null) {
                return "";
            }
            String query = "";
            for (SearchKey child : keys) {
                query += toDeptQuery(child, params, and, (query.length() > 0));
            }
            return (query.length() > 0) ? operator + " ( " + query + " ) " : "";
        }
        String query = SearchQuery.toDeptQuery(key, params);
        if (query != null) {
            return operator + query;
        }
        throw new IllegalArgumentException(key.toString());
    }

    public List<Dept> getDeptList(List deptIds) {
        if (deptIds.isEmpty()) return new ArrayList<Dept>();
        SelectSQL sql = new SelectSQL(COLUMNS_DEPT_ALL, TABLES_DEPT);
        sql.addCondition(new MessageFormat(COND_DEPT_IDS).format(new String[] {placeholders(deptIds)}), deptIds);
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), deptRowMapper);
    }

    public List getDeptListForExport(String deptId, boolean includeChild) {
        return getDeptListForExport(deptId, includeChild, null);
    }

    /**
     * Export rows as maps keyed by upper-case column names, with the parent's code in PAR_CODE.
     * Only rows modified strictly after lastUpdate, when it is given.
     */
    public List getDeptListForExport(String deptId, boolean includeChild, Date lastUpdate) {
        SelectSQL sql = new SelectSQL(COLUMNS_DEPT_ALL + COLUMNS_PARENT_CODE, TABLES_DEPT + TABLES_PARENT);
        sql.addCondition(includeChild ? COND_DEPT_WITH_SUBTREE : COND_DEPT_ID, deptId);
        if (lastUpdate != null) {
            sql.addCondition(COND_DEPT_MODIFIED_DATE, lastUpdate);
        }
        return getJdbcTemplate().query(sql.toString() + " ORDER BY d.seq, d.dept_name", sql.getParams().toArray(), exportDeptRowMapper);
    }

    public boolean existDept(String deptId) {
        return (getJdbcTemplate().queryForInt(COUNT_DEPT, new Object[] {deptId}) > 0);
    }

    public boolean existDeptByCode(String domainID, String code) {
        return (getJdbcTemplate().queryForInt(COUNT_DEPT_CODE, new Object[] {domainID, code}) > 0);
    }

    /**
     * Among the children of parentId, or in the whole domain when parentId is null.
     */
    public boolean existDeptByName(String domainId, String name, String parentId) {
        if (parentId == null) {
            return (getJdbcTemplate().queryForInt(COUNT_DEPT_NAME, new Object[] {domainId, name}) > 0);
        }
        return (getJdbcTemplate().queryForInt(COUNT_DEPT_NAME + COND_DEPT_ONELEVEL, new Object[] {domainId, name, parentId}) > 0);
    }

    /**
     * The departments without a parent, in the domain domainId and with the code deptCode when they
     * are given, the statuses "4" and "8" left out.
     */
    public List getRootDeptList(String domainId, String deptCode) {
        SelectSQL sql = new SelectSQL(COLUMNS_DEPT_ALL, TABLES_DEPT);
        sql.addCondition(COND_DEPT_ROOT);
        if (domainId != null) {
            sql.addCondition(COND_COMMUNITYID, domainId);
        }
        if (deptCode != null) {
            sql.addCondition(COND_DEPT_CODE, deptCode);
        }
        sql.addCondition(COND_DEPT_STATUS, NOT_IN_USE);
        return getJdbcTemplate().query(sql.toString() + " ORDER BY d.seq, d.dept_name", sql.getParams().toArray(), deptRowMapper);
    }

    /**
     * One map per parent: DEPT_ID and COUNT, the number of its child departments (every
     * department below it when child is set) in use.
     */
    public List countChildDept(List parentIds, boolean child) {
        return count(parentIds, child ? COLUMNS_COUNT_SUBTREE : COLUMNS_COUNT_CHILD);
    }

    /**
     * One map per department: DEPT_ID and COUNT, the number of its users (those of its whole
     * subtree when child is set), the statuses "4" and "8" left out as in the user search.
     */
    public List countUser(List parentIds, boolean child) {
        return count(parentIds, child ? COLUMNS_COUNT_SUBTREE_USER : COLUMNS_COUNT_USER);
    }

    private List count(List parentIds, String countColumn) {
        if (parentIds.isEmpty()) return new ArrayList();
        SelectSQL sql = new SelectSQL("p.dept_id", TABLES_PARENT_IDS);
        sql.addColumn(countColumn, NOT_IN_USE);
        sql.addCondition(new MessageFormat(COND_PARENT_IDS).format(new String[] {placeholders(parentIds)}), parentIds);
        return getJdbcTemplate().query(sql.toString(), sql.getParams().toArray(), countRowMapper);
    }

    /**
     * "?,?,?" for three ids: one placeholder per id, bound in list order.
     */
    private static String placeholders(List ids) {
        String macroIds = "";
        for (Object id : ids) {
            macroIds += (macroIds.length() == 0 ? "?" : ",?");
        }
        return macroIds;
    }

    private static RowMapper deptRowMapper = new RowMapper() {
        @Override
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            Dept dept = new DeptImpl();
            dept.setID(rs.getString("dept_id"));
            dept.setCommunityID(rs.getString("community_id"));
            dept.setCompanyID(rs.getString("comp_id"));
            dept.setName(rs.getString("dept_name"));
            dept.setNameEng(rs.getString("dept_name_eng"));
            dept.setDeptCode(rs.getString("dept_code"));
            dept.setStatus(rs.getString("status"));
            dept.setParentID(rs.getString("par_id"));
            dept.setSeq(rs.getInt("seq"));
            dept.setEmail(rs.getString("e_mail"));
            dept.setLinkID(rs.getString("link_id"));
            dept.setModifiedDate(rs.getTimestamp("modified_date"));
            return dept;
        }
    };

    private static RowMapper deptIDRowMapper = new RowMapper() {
        @Override
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            return rs.getString("dept_id");
        }
    };

    private static RowMapper exportDeptRowMapper = new RowMapper() {
        @Override
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("DEPT_ID", rs.getString("dept_id"));
            map.put("COMMUNITY_ID", rs.getString("community_id"));
            map.put("COMP_ID", rs.getString("comp_id"));
            map.put("DEPT_NAME", rs.getString("dept_name"));
            map.put("DEPT_NAME_ENG", rs.getString("dept_name_eng"));
            map.put("DEPT_CODE", rs.getString("dept_code"));
            map.put("STATUS", rs.getString("status"));
            map.put("PAR_ID", rs.getString("par_id"));
            map.put("PAR_CODE", rs.getString("par_code"));
            map.put("SEQ", rs.getInt("seq"));
            map.put("E_MAIL", rs.getString("e_mail"));
            map.put("LINK_ID", rs.getString("link_id"));
            map.put("MODIFIED_DATE", rs.getTimestamp("modified_date"));
            return map;
        }
    };

    private static RowMapper countRowMapper = new RowMapper() {
        @Override
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("DEPT_ID", rs.getString("dept_id"));
            map.put("COUNT", rs.getInt("cnt"));
            return map;
        }
    };
}
