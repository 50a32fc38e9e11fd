/*
 * Contract for rendering ORDER BY text, with or without table aliases.
 */
package com.hs.framework.directory.search;

public  interface OrderByKey {

	public String toString(boolean withAlias);
}
