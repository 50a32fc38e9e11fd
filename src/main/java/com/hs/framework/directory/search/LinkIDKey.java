/*
 * String search key that is an exact match by default; the caller can pass false.
 */
package com.hs.framework.directory.search;

public final class LinkIDKey extends StringKey {
	public LinkIDKey(String pattern) {
		super(pattern, true);
	}

	public LinkIDKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
