package com.hs.framework.directory.common;

/**
 * Base64 인코딩 (표준 알파벳, 패딩 포함)
 */
public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
