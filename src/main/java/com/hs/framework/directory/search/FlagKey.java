/*
 * Search key that pairs an integer flag with a boolean value. The value defaults to true when
 * omitted and can be changed later through setValue.
 */
package com.hs.framework.directory.search;

public final class FlagKey extends SearchKey {

	private int flag;
	private boolean value;

	public FlagKey(int flag) {
		this.flag = flag;
		this.value = true;
	}

	public FlagKey(int flag, boolean value) {
		this.flag = flag;
		this.value = value;
	}

	public int getFlag() {
		return this.flag;
	}

	public boolean isValue() {
		return this.value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}
}
