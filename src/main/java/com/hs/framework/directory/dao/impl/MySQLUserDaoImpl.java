/*
 * Adds MySQL pagination to the inherited user queries by wrapping a select in ORDER BY plus LIMIT
 * and appending both limit values to its bind parameters.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.sql.SelectSQL;
import com.hs.framework.directory.model.PaginationParam;
import com.hs.framework.directory.search.OrderByKey;

import java.text.MessageFormat;

/**
 * 用户接口类实现类的MySQL版
 * 
 */
public class MySQLUserDaoImpl extends UserDAOImpl {
    private static String SELECT_ROWNUM_FORM = "{1} ORDER BY {0} LIMIT ?, ?";

    
    protected String getPaginationPattern() {
    

        return SELECT_ROWNUM_FORM;
    }
    
    protected String setPaginationParameter(SelectSQL sql, PaginationParam pParam, OrderByKey orderByKey) {
        MessageFormat format = new MessageFormat(getPaginationPattern()); 
        // {0} takes the order-by text and {1} the base select, so the select comes first in the
        // result.
        String sqlStr = format.format(new String[] {orderByKey.toString(false), sql.toString()});

        // These are added in LIMIT order, offset then count. A start of 20 with 10 per page skips
        // 20 rows and returns at most 10.
        sql.addAdditionalParams(pParam.getStartRowIndex());
        sql.addAdditionalParams(pParam.getListPerPage());
        return sqlStr;
    }
}
