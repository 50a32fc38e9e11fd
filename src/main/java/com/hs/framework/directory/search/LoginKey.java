/*
 * String search key that is an exact match unless the caller passes false.
 */
package com.hs.framework.directory.search;

public final class LoginKey extends StringKey {
	public LoginKey(String pattern) {
		super(pattern, true);
	}

	public LoginKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
