/*
 * Builds a parameterised SELECT statement piece by piece, keeping the bind values of each clause
 * in its own list. Callers append column, table and condition fragments, optionally with values
 * for that fragment's placeholders. toString fills the fixed pattern with the accumulated text.
 * getParams returns the values in column, table, condition, then additional order, which matches
 * the left-to-right order of the clauses.
 */
package com.hs.framework.directory.dao.sql;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

public class SelectSQL {
    private static Logger logger = Logger.getLogger(SelectSQL.class);
    /**
     * Arguments are substituted verbatim; MessageFormat treats quotes and braces specially only in
     * this pattern itself.
     */
    private static final String SELECT_PATTERN = "SELECT {0} FROM {1} WHERE {2}";

    /**
     * Column fragments are joined with no separator, so later ones carry their own comma: "A.ID"
     * then ", A.NAME" gives "A.ID, A.NAME".
     */
    private String columns = "";
    private String tables = "";
    private String conditions = "";
    private List<Object> colParams = new ArrayList<Object>();
    private List<Object> tabParams = new ArrayList<Object>();
    private List<Object> conParams = new ArrayList<Object>();
    private List<Object> additionalParams = new ArrayList<Object>();

    public SelectSQL() {

    }

    public SelectSQL(String column, String table) {
        this.addColumn(column);
        this.addTable(table);
    }

    public void addColumn(String column) {
        if (column != null && column.trim().length() > 0) {
            this.columns += column.trim();
        }
    }

    public void addColumn(String column, Object param) {
        this.addColumn(column);
        this.addParam(this.colParams, param);
    }

    public void addColumn(String column, Object[] param) {
        this.addColumn(column);
        this.addParam(this.colParams, param);
    }

    public void addColumn(String column, Collection param) {
        this.addColumn(column);
        this.addParam(this.colParams, param);
    }

    /**
     * Clears the text and the values together so placeholders and values stay in step; tables and
     * conditions have no such reset.
     */
    public void clearColumns() {
        this.columns = "";
        this.colParams.clear();
    }

    public void addTable(String table) {
        if (table != null && table.trim().length() > 0) {
            // Tables are joined by one space: "USERS A" then ", DEPT B" gives "USERS A , DEPT B".
            this.tables += (this.tables.length() == 0 ? table.trim() : " " + table.trim());
        }
    }

    public void addTable(String table, Object param) {
        this.addTable(table);
        this.addParam(this.tabParams, param);
    }

    public void addTable(String table, Object[] param) {
        this.addTable(table);
        this.addParam(this.tabParams, param);
    }

    public void addTable(String table, Collection param) {
        this.addTable(table);
        this.addParam(this.tabParams, param);
    }

    /**
     * The first condition has its leading four characters (the joining
     * keyword such as "AND ") stripped; later ones are appended as given.
     */
    public void addCondition(String condition) {
        if (condition != null && condition.trim().length() > 0) {
            // For example, a first "AND A.ID = ?" becomes "A.ID = ?", while a later "AND B.X = ?"
            // is appended after a space.
            this.conditions += (this.conditions.length() == 0 ? condition.trim().substring(4) : " " + condition.trim());
        }
    }

    public void addCondition(String condition, Object param) {
        this.addCondition(condition);
        this.addParam(this.conParams, param);
    }

    public void addCondition(String condition, Object[] param) {
        this.addCondition(condition);
        this.addParam(this.conParams, param);
    }

    public void addCondition(String condition, Collection param) {
        this.addCondition(condition);
        this.addParam(this.conParams, param);
    }

    /**
     * Adds the value even when it is null, as the single-object overloads do, whereas the array
     * and collection overloads ignore a null argument.
     */
    public void addAdditionalParams(Object param) {
        this.additionalParams.add(param);
    }

    private void addParam(List<Object> params, Object param) {
        params.add(param);
    }

    private void addParam(List<Object> params, Object[] param) {
        if (param == null) {
            return;
        }
        // Each element is a separate value, so {1, 2} for "IN (?, ?)" adds two entries.
        for (Object obj : param) {
            params.add(obj);
        }
    }

    private void addParam(List<Object> params, Collection param) {
        if (param == null) {
            return;
        }
        params.addAll(param);
    }

    public List<Object> getParams() {
        // A new list is built on each call, so changes to it do not reach the builder's own lists.
        List<Object> params = new ArrayList<Object>();
        params.addAll(this.colParams);
        params.addAll(this.tabParams);
        params.addAll(this.conParams);

        if (this.additionalParams.size() > 0) {
            params.addAll(this.additionalParams);
        }

        if (logger.isDebugEnabled()) {
            logger.debug("SelectSQL.getParams() => " + params);
        }

        return params;
    }

    @Override
    public String toString() {
        String sql = new MessageFormat(SELECT_PATTERN).format(new String[]{this.columns, this.tables, this.conditions});

        if (logger.isDebugEnabled()) {
            logger.debug("SelectSQL.toString() => [" + sql + "]");
        }

        return sql;
    }

}
