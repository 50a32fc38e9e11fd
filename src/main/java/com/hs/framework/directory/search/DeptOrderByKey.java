/*
 * Contract for department ordering: render ORDER BY text, with or without the alias, and report
 * whether depth is used.
 */
package com.hs.framework.directory.search;

public  interface DeptOrderByKey {

	public String toString(boolean withAlias);
	
	public  boolean withDepth();
}
