/*
 * InitialKey subtype that only stores the pattern it is given.
 */
package com.hs.framework.directory.search;

public final class InitialNameKey extends InitialKey {

	public InitialNameKey(String pattern) {
		super(pattern);
	}

}
