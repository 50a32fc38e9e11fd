/*
 * String search key that defaults to a partial match; the second constructor overrides this.
 */
package com.hs.framework.directory.search;

public final class DutyKey extends StringKey {
	public DutyKey(String pattern) {
		super(pattern);
	}

	public DutyKey(String pattern, boolean exactMatch) {
		super(pattern, exactMatch);
	}
}
