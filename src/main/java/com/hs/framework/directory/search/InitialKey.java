/*
 * Base for search keys that hold a single string pattern and no match-mode flag.
 */
package com.hs.framework.directory.search;

public abstract class InitialKey extends SearchKey {

	protected String pattern;

	protected InitialKey(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return this.pattern;
	}
}
