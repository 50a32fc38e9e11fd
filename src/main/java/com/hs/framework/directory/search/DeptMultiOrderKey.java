/*
 * Joins several DeptOrderKey entries, in list order, into one comma-separated ORDER BY fragment
 * for departments. It also reports whether any entry sorts by depth, which is field code "99".
 */
package com.hs.framework.directory.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class DeptMultiOrderKey extends AbstractDeptOrderByKey {
	private List<DeptOrderKey> deptOrderKeys;

	public DeptMultiOrderKey() {
		deptOrderKeys = new ArrayList<DeptOrderKey>();
	}

	public DeptMultiOrderKey(List<DeptOrderKey> deptOrderKeys) {
		this.deptOrderKeys = deptOrderKeys;
	}

	/**
	 * The list is created here when setOrderKeys or the list constructor left it null.
	 */
	public void add(DeptOrderKey deptOrderKey) {
		if (this.deptOrderKeys == null)
			this.deptOrderKeys = new ArrayList<DeptOrderKey>();

		this.deptOrderKeys.add(deptOrderKey);
	}

	public void setOrderKeys(List<DeptOrderKey> deptOrderKeys) {
		this.deptOrderKeys = deptOrderKeys;
	}

	public List<DeptOrderKey> keys() {
		return this.deptOrderKeys;
	}

	public String toString() {
		return toString(true);
	}

	/**
	 * The list must be non-null. Keys whose aliased text is empty, because of unknown codes, are
	 * skipped, so no stray comma appears. For example, code "2" followed by code "5" descending
	 * gives " d.dept_name , d.seq desc ", or "dept_name ,seq desc " without the alias.
	 */
	public String toString(boolean withAlias) {
		String orderQuery = "";
		Iterator<DeptOrderKey> iter = this.deptOrderKeys.iterator();

		while (iter.hasNext()) {
			DeptOrderKey deptOrderKey = iter.next();

			if (StringUtils.isNotEmpty(deptOrderKey.toString())) {
				if (StringUtils.isNotEmpty(orderQuery)) {
					orderQuery += "," + deptOrderKey.toString(withAlias);
				} else {
					orderQuery = deptOrderKey.toString(withAlias);
				}
			}

		}

		return orderQuery;
	}

	/**
	 * Returns true at the first key built with code "99", whose column " depth " has no alias.
	 */
	public boolean withDepth() {
		Iterator<DeptOrderKey> iter = this.deptOrderKeys.iterator();
		while (iter.hasNext()) {
			DeptOrderKey deptOrderKey = iter.next();
			if (deptOrderKey.withDepth())
				return true;
		}
		return false;
	}
}
