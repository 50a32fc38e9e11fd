/*
 * List-of-strings search key that inherits the exact-match setting from ListStringKey.
 */
package com.hs.framework.directory.search;

import java.util.List;

public class PositionIDKey extends ListStringKey {
	public PositionIDKey(List pattern) {
		super(pattern);
	}
}
