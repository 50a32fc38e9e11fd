/*
 * String search key that defaults to a partial match unless the caller passes true.
 */
package com.hs.framework.directory.search;

public final class ExtPhoneKey extends StringKey {
	public ExtPhoneKey(String pattern) {
		super(pattern);
	}

	public ExtPhoneKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
