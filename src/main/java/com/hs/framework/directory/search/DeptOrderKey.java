package com.hs.framework.directory.search;

import org.apache.commons.lang.StringUtils;

public final class DeptOrderKey extends AbstractDeptOrderByKey {

	String orderField;
	String orderQuery 	= "";
	String orderAlias 	= "";
	boolean orderDesc 	= false;
	
	public DeptOrderKey(String orderField) {
		this.orderField = orderField;
		this.orderQuery = getOrderField(orderField);
	}

	public DeptOrderKey(String orderField, boolean orderDesc) {
		this(orderField);
		this.orderDesc = orderDesc;
	}

	public String toString() {
		return toString(true);
	}

	/**
	 * Without alias, only the text after the first dot is kept, so " d.seq " becomes "seq "; " depth
	 * " has no alias and stays. "desc " then follows the trailing space.
	 */
	public String toString(boolean withAlias) {
		String sql = "";
		if (!withAlias && orderQuery.indexOf(".") > -1) {
			sql = StringUtils.substringAfter(orderQuery, ".");
		} else {
			sql = orderQuery;
		}
		// An unknown code renders empty even when desc was requested.
		if (StringUtils.isNotEmpty(orderQuery)) {
			return orderDesc ? sql + "desc " : sql;
		} else {
			return "";
		}
	}
	
	public boolean withDepth() {
		return orderField.equals("99");
	}
}
