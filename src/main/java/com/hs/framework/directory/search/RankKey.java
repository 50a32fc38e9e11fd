/*
 * String search key that defaults to a partial match unless the caller passes true.
 */
package com.hs.framework.directory.search;

public final class RankKey extends StringKey {
	public RankKey(String pattern) {
		super(pattern);
	}

	public RankKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
