/*
 * String search key that is an exact match unless the caller passes false.
 */
package com.hs.framework.directory.search;

public final class AuthKey extends StringKey {
	public AuthKey(String pattern) {
		super(pattern, true);
	}

	public AuthKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
