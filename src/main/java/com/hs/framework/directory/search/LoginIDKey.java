/*
 * String search key that is an exact match by default; the caller can pass false.
 */
package com.hs.framework.directory.search;

public final class LoginIDKey extends StringKey {
	public LoginIDKey(String pattern) {
		super(pattern, true);
	}

	public LoginIDKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
