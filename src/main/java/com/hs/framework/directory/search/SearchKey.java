/*
 * Common base type, with no state, that the search key classes extend.
 */
package com.hs.framework.directory.search;

public abstract class SearchKey {

	public SearchKey() {
	}
}
