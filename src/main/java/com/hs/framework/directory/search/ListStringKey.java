/*
 * Search key that holds a list of strings. Its only constructor marks it as an exact match, and
 * the listed subtypes keep that setting.
 */
package com.hs.framework.directory.search;

import java.util.List;

public class ListStringKey extends SearchKey {
	protected List<String> pattern;
	protected boolean exactMatch;

	protected ListStringKey(List<String> pattern) {
		this.pattern = pattern;
		this.exactMatch = true;
	}

	public List<String> getPattern() {
		return this.pattern;
	}

	public boolean isExactMatch() {
		return exactMatch;
	}

	/**
	 * The list hash is bit-inverted when the key is not exact, so the match mode changes the hash.
	 * A null list throws NullPointerException.
	 */
	public int hashCode() {
		return this.exactMatch ? this.pattern.hashCode() : ~this.pattern
				.hashCode();
	}
}
