/*
 * String search key that is an exact match by default. It is not final, so it can be extended.
 */
package com.hs.framework.directory.search;

public class UserTypeKey extends StringKey {
	public UserTypeKey(String pattern) {
		super(pattern, true);
	}

	public UserTypeKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
