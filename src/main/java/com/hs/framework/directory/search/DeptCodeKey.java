/*
 * String search key that is an exact match unless the caller passes false.
 */
package com.hs.framework.directory.search;

public final class DeptCodeKey extends StringKey {
	public DeptCodeKey(String pattern) {
		super(pattern, true);
	}

	public DeptCodeKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
