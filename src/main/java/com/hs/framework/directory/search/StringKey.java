/*
 * Base for string search keys: a pattern plus an exactMatch flag. The one-argument constructor
 * sets the flag to false, a partial match, and subclasses choose which default to expose.
 */
package com.hs.framework.directory.search;

public abstract class StringKey extends SearchKey {

	protected String pattern;
	protected boolean exactMatch;

	protected StringKey(String pattern) {
		this.pattern = pattern;
		this.exactMatch = false;
	}

	protected StringKey(String pattern, boolean exactMatch) {
		this.pattern = pattern;
		this.exactMatch = exactMatch;
	}

	public String getPattern() {
		return this.pattern;
	}

	public boolean isExactMatch() {
		return exactMatch;
	}
}
