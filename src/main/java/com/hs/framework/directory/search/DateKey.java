/*
 * Date search key. The one-argument form is an exact match with an empty compare type. Passing a
 * compareType turns exactMatch off and stores the comparison to apply.
 */
package com.hs.framework.directory.search;

import java.util.Date;

public abstract class DateKey extends SearchKey {
	protected Date   pattern;
	protected boolean exactMatch;
	protected String compareType;

	protected DateKey(Date pattern) {
		this.pattern = pattern;
		this.exactMatch = true;
		this.compareType = "";
	}

	protected DateKey(Date pattern, String compareType) {
		this.pattern = pattern;
		this.exactMatch = false;
		this.compareType = compareType;
	}

	public Date getPattern() {
		return pattern;
	}

	public boolean isExactMatch() {
		return exactMatch;
	}

	public String getCompareType() {
		return compareType;
	}

	/**
	 * Inverting the bits gives exact and non-exact keys on the same date different hashes. A null
	 * pattern throws NullPointerException.
	 */
	public int hashCode() {
		return exactMatch ? pattern.hashCode() : ~pattern.hashCode();
	}
}
