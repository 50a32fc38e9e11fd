/*
 * String search key that is an exact match by default; the caller can pass false.
 */
package com.hs.framework.directory.search;

public final class EmpCodeKey extends StringKey {
	public EmpCodeKey(String pattern) {
		super(pattern, true);
	}

	public EmpCodeKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
