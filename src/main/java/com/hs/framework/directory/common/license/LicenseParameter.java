/*
 * Mutable holder of two public flags and one offset, defaulting to false and zero.
 */
package com.hs.framework.directory.common.license;

public class LicenseParameter {
	public boolean isRegister = false;
	
	public int offsetRegister = 0;
	
	public boolean isLogin = false;
}
