/*
 * List-of-strings search key; the ListStringKey constructor sets it to an exact match.
 */
package com.hs.framework.directory.search;

import java.util.List;

public class RankIDKey extends ListStringKey {
	public RankIDKey(List pattern) {
		super(pattern);
	}
}
