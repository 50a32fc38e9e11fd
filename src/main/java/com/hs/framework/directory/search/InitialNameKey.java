package com.hs.framework.directory.search;

public final class InitialNameKey extends InitialKey {

	/**
	 * Adds nothing to InitialKey beyond its own type.
	 */
	public InitialNameKey(String pattern) {
		super(pattern);
	}

}
