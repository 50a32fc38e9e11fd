/*
 * Department name search key; the match is partial unless the caller passes true.
 */
package com.hs.framework.directory.search;

public final class DeptNameKey extends StringKey {
	public DeptNameKey(String pattern) {
		super(pattern);
	}

	public DeptNameKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
