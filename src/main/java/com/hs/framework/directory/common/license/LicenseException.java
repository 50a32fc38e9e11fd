/*
 * Plain checked exception with an optional message, separate from InvalidLicenseException.
 */
package com.hs.framework.directory.common.license;

public class LicenseException extends Exception {
	private static final long serialVersionUID = -1806385728574604665L;

	public LicenseException() {
		super();
	}

	public LicenseException(String s) {
		super(s);
	}
}
