/*
 * Base for user-list ordering keys: getOrderField turns a numeric field code into a space-padded
 * column under aliases such as u, p, ra, du, a, n and uc. OrderKey and MultiOrderKey build ORDER
 * BY text from that column.
 */
package com.hs.framework.directory.search;

public abstract class AbstractOrderByKey implements OrderByKey {
	public AbstractOrderByKey() {
	}

	public abstract String toString(boolean withAlias);

	/**
	 * Codes not listed, such as "12", leave the result empty, and OrderKey then renders nothing
	 * for that key. The spaces on both sides let results be joined with commas and followed by
	 * "desc " with no extra padding. A null code throws NullPointerException from equals.
	 */
	protected String getOrderField(String orderField) {
		String orderQuery = "";
		if (orderField.equals("1")) {
			orderQuery = " p.pos_name ";
		} else if (orderField.equals("17")) {
			orderQuery = " ra.rank_name ";
		} else if (orderField.equals("19")) {
			orderQuery = " du.duty_name ";
		} else if (orderField.equals("2")) {
			orderQuery = " u.name ";
		} else if (orderField.equals("16")) {
			orderQuery = " u.name_eng ";
		} else if (orderField.equals("6")) {
			orderQuery = " u.dept_name ";
		} else if (orderField.equals("3")) {
			orderQuery = " u.e_mail ";
		} else if (orderField.equals("4")) {
			orderQuery = " u.phone ";
		} else if (orderField.equals("5")) {
			orderQuery = " u.mobile_phone ";
		} else if (orderField.equals("7")) {
			orderQuery = " a.abs_sdate ";
		} else if (orderField.equals("8")) {
			orderQuery = " a.abs_edate ";
		} else if (orderField.equals("9")) {
			orderQuery = " n.reason ";
		} else if (orderField.equals("10")) {
			orderQuery = " a.abs_msg ";
		} else if (orderField.equals("11")) {
			orderQuery = " uc.last_login_date ";
		} else if (orderField.equals("13")) {
			orderQuery = " u.sec_level ";
		} else if (orderField.equals("14")) {
			orderQuery = " u.seq ";
		} else if (orderField.equals("15")) {
			orderQuery = " u.emp_code ";
		} else if (orderField.equals("18")) {
			orderQuery = " u.lock_f ";
		}

		return orderQuery;
	}

}
