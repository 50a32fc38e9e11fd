/*
 * Joins several OrderKey entries, in list order, into one comma-separated ORDER BY fragment for
 * user lists.
 */
package com.hs.framework.directory.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MultiOrderKey extends AbstractOrderByKey {
	private List orderKeys;

	public MultiOrderKey() {
		orderKeys = new ArrayList();
	}

	public MultiOrderKey(List orderKeys) {
		this.orderKeys = orderKeys;
	}

	/**
	 * The list is created here when setOrderKeys or the list constructor left it null.
	 */
	public void add(OrderKey orderKey) {
		if (this.orderKeys == null)
			this.orderKeys = new ArrayList();

		this.orderKeys.add(orderKey);
	}

	public void setOrderKeys(List orderKeys) {
		this.orderKeys = orderKeys;
	}

	public List keys() {
		return this.orderKeys;
	}

	public String toString() {
		return toString(true);
	}

	/**
	 * The list must be non-null and hold only OrderKey instances, or the cast fails. Entries with
	 * no column are skipped. For example, code "2" followed by code "14" descending gives " u.name
	 * , u.seq desc ".
	 */
	public String toString(boolean withAlias) {
		String orderQuery = "";
		Iterator iter = this.orderKeys.iterator();

		while (iter.hasNext()) {
			OrderKey orderKey = (OrderKey) iter.next();

			if (StringUtils.isNotEmpty(orderKey.toString())) {
				if (StringUtils.isNotEmpty(orderQuery)) {
					orderQuery += "," + orderKey.toString(withAlias);
				} else {
					orderQuery = orderKey.toString(withAlias);
				}
			}

		}

		return orderQuery;
	}
}
