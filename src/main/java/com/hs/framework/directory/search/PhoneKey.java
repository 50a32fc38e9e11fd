/*
 * Phone search key that defaults to a partial match unless the caller passes true.
 */
package com.hs.framework.directory.search;

public final class PhoneKey extends StringKey {
	public PhoneKey(String pattern) {
		super(pattern);
	}

	public PhoneKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
