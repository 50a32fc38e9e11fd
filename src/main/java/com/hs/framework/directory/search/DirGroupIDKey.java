/*
 * List-of-strings search key; the ListStringKey constructor sets it to an exact match.
 */
package com.hs.framework.directory.search;

import java.util.List;

public class DirGroupIDKey extends ListStringKey {
	public DirGroupIDKey(List<String> pattern) {
		super(pattern);
	}
}
