/*
 * String search key that is an exact match by default; the caller can pass false.
 */
package com.hs.framework.directory.search;

public final class NeisCodeKey extends StringKey {
	public NeisCodeKey(String pattern) {
		super(pattern, true);
	}

	public NeisCodeKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
