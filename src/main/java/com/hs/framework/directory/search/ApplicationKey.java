/*
 * String search key that is an exact match by default; the two-argument form lets the caller
 * choose.
 */
package com.hs.framework.directory.search;

public final class ApplicationKey extends StringKey {
	public ApplicationKey(String pattern) {
		super(pattern, true);
	}

	public ApplicationKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
