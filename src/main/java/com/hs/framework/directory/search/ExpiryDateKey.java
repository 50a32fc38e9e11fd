/*
 * DateKey subtype: either an exact match on one date or a comparison driven by compareType.
 */
package com.hs.framework.directory.search;

import java.util.Date;

public class ExpiryDateKey extends DateKey {
	public ExpiryDateKey(Date pattern) {
		super(pattern);
	}

	public ExpiryDateKey(Date pattern, String compareType) {
		super(pattern, compareType);
	}
}
