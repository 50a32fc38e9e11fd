/*
 * String search key whose only constructor asks for an exact match.
 */
package com.hs.framework.directory.search;

public final class LoginApp extends StringKey {
	public LoginApp(String pattern) {
		super(pattern, true);
	}

}
