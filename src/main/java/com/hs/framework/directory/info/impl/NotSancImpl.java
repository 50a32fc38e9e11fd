/*
 * Holds a notSancID and a reaseon string through plain getters and setters. There is no
 * validation, and both stay null until set.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.NotSanc;

public class NotSancImpl implements NotSanc {

	private String notSancID;

	private String reaseon;

	public String getNotSancID() {
		return notSancID;
	}

	public void setNotSancID(String notSancID) {
		this.notSancID = notSancID;
	}

	public String getReaseon() {
		return reaseon;
	}

	public void setReaseon(String reaseon) {
		this.reaseon = reaseon;
	}

}
