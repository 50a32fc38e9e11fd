/*
 * String search key that defaults to a partial match; the second constructor overrides this.
 */
package com.hs.framework.directory.search;

public final class PositionKey extends StringKey {
	public PositionKey(String pattern) {
		super(pattern);
	}

	public PositionKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
