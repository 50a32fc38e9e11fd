/*
 * Base for department ordering keys: getOrderField turns a numeric field code into a space-padded
 * ORDER BY column, and subclasses render that text through toString(withAlias).
 */
package com.hs.framework.directory.search;

public abstract class AbstractDeptOrderByKey implements DeptOrderByKey {
	public AbstractDeptOrderByKey() {
	}

	public abstract String toString(boolean withAlias);

	/**
	 * Any code not listed leaves the result empty, and callers treat that as no ordering. A null
	 * code throws NullPointerException from equals.
	 */
	protected String getOrderField(String orderField) {
		String orderQuery = "";
		if (orderField.equals("2")) {
			orderQuery = " d.dept_name ";
		} else if (orderField.equals("3")) {
			orderQuery = " d.par_id ";
		} else if (orderField.equals("5")) {
			orderQuery = " d.seq ";
		} else if (orderField.equals("99")) {
			orderQuery = " depth ";
		}

		return orderQuery;
	}

}
