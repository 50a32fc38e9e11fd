/*
 * String search key that defaults to a partial match unless the caller passes true.
 */
package com.hs.framework.directory.search;

public final class EmailKey extends StringKey {
	public EmailKey(String pattern) {
		super(pattern);
	}

	public EmailKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
