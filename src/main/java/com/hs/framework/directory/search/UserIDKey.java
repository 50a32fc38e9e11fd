/*
 * List-of-strings search key; the ListStringKey constructor marks it as an exact match.
 */
package com.hs.framework.directory.search;

import java.util.List;

public class UserIDKey extends ListStringKey {
	public UserIDKey(List pattern) {
		super(pattern);
	}
}
