/*
 * String search key that is an exact match by default. It is not final, so it can be extended.
 */
package com.hs.framework.directory.search;

public class HierachyDeptNameKey extends StringKey {
	public HierachyDeptNameKey(String pattern) {
		super(pattern, true);
	}

	public HierachyDeptNameKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
