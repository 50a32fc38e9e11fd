/*
 * String search key that is an exact match by default. Unlike most of its siblings it is not
 * final.
 */
package com.hs.framework.directory.search;

public class LoginPasswordKey extends StringKey {
	public LoginPasswordKey(String pattern) {
		super(pattern, true);
	}

	public LoginPasswordKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
