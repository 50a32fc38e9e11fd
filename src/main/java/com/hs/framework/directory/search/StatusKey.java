/*
 * List-of-strings search key that inherits the exact-match setting from ListStringKey.
 */
package com.hs.framework.directory.search;

import java.util.List;

public class StatusKey extends ListStringKey {
	public StatusKey(List pattern) {
		super(pattern);
	}
}
