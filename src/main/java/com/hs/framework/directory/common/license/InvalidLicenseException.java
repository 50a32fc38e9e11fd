/*
 * Checked exception raised while reading or decoding a license file, with a default message or
 * caller's text.
 */
package com.hs.framework.directory.common.license;

public class InvalidLicenseException extends Exception {
	private static final long serialVersionUID = -2995860934862308062L;

	public InvalidLicenseException() {
		super("Invalid License, Check your site License");
	}

	public InvalidLicenseException(String s) {
		super(s);
	}
}
