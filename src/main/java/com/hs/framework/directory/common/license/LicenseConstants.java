/*
 * Shared constants for license parsing: the file extensions that mark a license file, the marker a
 * decoded key must contain, the field codes that choose how LicenseUtils.unNormalize rewrites each
 * field, and the bit flags packed into the function field.
 */
package com.hs.framework.directory.common.license;

public class LicenseConstants {
	/* File Extension File Name Filter */
	public static final String LICENSE = "license";
	public static final String LIC = "lic";

	/* Magic Code */
	static protected final String MAGICV2 = "`!2#4%6&8(0_=|";
	/**
	 * The marker is cut into pieces of length 1, 2, 1, 2, 1, 2, 1 and 4, the same lengths getInfo
	 * reads from the marker positions of a decoded key.
	 */
	static protected final String MAGICV21 = MAGICV2.substring(0, 1);
	static protected final String MAGICV22 = MAGICV2.substring(1, 3);
	static protected final String MAGICV23 = MAGICV2.substring(3, 4);
	static protected final String MAGICV24 = MAGICV2.substring(4, 6);
	static protected final String MAGICV25 = MAGICV2.substring(6, 7);
	static protected final String MAGICV26 = MAGICV2.substring(7, 9);
	static protected final String MAGICV27 = MAGICV2.substring(9, 10);
	static protected final String MAGICV28 = MAGICV2.substring(10);

	/* Normalization */
	static protected final int NORMAL_IP = 1;
	static protected final int NORMAL_TIME = 2;
	static protected final int NORMAL_MAX_USER = 3;
	static protected final int NORMAL_FULL = 4;

	/* Version 2 */
	static protected final int NORMAL_VERSION = 5;
	static protected final int NORMAL_CONCURRENT = 6;
	static protected final int NORMAL_CIRCULAR = 7;
	static protected final int NORMAL_TEMPORARY = 8;
	static protected final int NORMAL_FUNCTION = 9;

	/* Function */
	static protected final int FUNCTION_OPENAPI = 1;
	static protected final int FUNCTION_CLUSTER = 2;
}
