/*
 * String search key that defaults to a partial match; the caller can pass true for an exact match.
 */
package com.hs.framework.directory.search;

public final class MobilePhoneKey extends StringKey {
	public MobilePhoneKey(String pattern) {
		super(pattern);
	}

	public MobilePhoneKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
