/*
 * Holds a list of SearchKey entries that callers build up through add and read back through
 * keys().
 */
package com.hs.framework.directory.search;

import java.util.ArrayList;
import java.util.List;

public class MultiSearchKey extends SearchKey {
	private List searchKeys;

	/**
	 * The list stays null, so keys() returns null until the first add.
	 */
	public MultiSearchKey() {
	}

	public MultiSearchKey(List searchKeys) {
		this.searchKeys = searchKeys;
	}

	public void add(SearchKey searchKey) {
		if (this.searchKeys == null)
			this.searchKeys = new ArrayList();

		this.searchKeys.add(searchKey);
	}

	public List keys() {
		return this.searchKeys;
	}
}
