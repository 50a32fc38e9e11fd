/*
 * String search key whose only constructor asks for an exact match.
 */
package com.hs.framework.directory.search;

public final class DirGroupTypeKey extends StringKey {
	public DirGroupTypeKey(String pattern) {
		super(pattern, true);
	}
}
