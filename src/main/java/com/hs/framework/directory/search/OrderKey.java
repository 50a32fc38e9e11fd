/*
 * A single ORDER BY entry for user lists: it resolves its field code through getOrderField once,
 * at construction, then renders it with or without the alias and optionally descending.
 */
package com.hs.framework.directory.search;

import org.apache.commons.lang.StringUtils;

public final class OrderKey extends AbstractOrderByKey {

	String orderQuery = "";
	String orderAlias = "";
	boolean orderDesc = false;

	public OrderKey(String orderField) {
		this.orderQuery = getOrderField(orderField);
	}

	public OrderKey(String orderField, boolean orderDesc) {
		this.orderQuery = getOrderField(orderField);
		this.orderDesc = orderDesc;
	}

	public String toString() {
		return toString(true);
	}

	/**
	 * Without the alias, only the text after the first dot is kept, so " u.e_mail " becomes
	 * "e_mail ". An unknown code renders as an empty string even when descending.
	 */
	public String toString(boolean withAlias) {
		String sql = "";
		if (!withAlias) {
			sql = StringUtils.substringAfter(orderQuery, ".");
		} else {
			sql = orderQuery;
		}
		if (StringUtils.isNotEmpty(orderQuery)) {
			return orderDesc ? sql + "desc " : sql;
		} else {
			return "";
		}
	}

}
