/*
 * String search key that defaults to a partial, non-exact match.
 */
package com.hs.framework.directory.search;

public final class BusinessKey extends StringKey {
	public BusinessKey(String pattern) {
		super(pattern);
	}

	public BusinessKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
