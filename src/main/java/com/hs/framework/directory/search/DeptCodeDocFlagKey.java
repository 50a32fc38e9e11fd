/*
 * String search key that is an exact match by default; the two-argument form lets the caller
 * choose.
 */
package com.hs.framework.directory.search;

public final class DeptCodeDocFlagKey extends StringKey {
	public DeptCodeDocFlagKey(String pattern) {
		super(pattern, true);
	}

	public DeptCodeDocFlagKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
