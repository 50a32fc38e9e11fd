/*
 * Name search key that defaults to a partial match unless the caller passes true.
 */
package com.hs.framework.directory.search;

public final class NameKey extends StringKey {
	public NameKey(String pattern) {
		super(pattern);
	}

	public NameKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
