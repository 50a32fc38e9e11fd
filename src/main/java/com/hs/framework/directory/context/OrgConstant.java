package com.hs.framework.directory.context;

/**
 * 조직 정보 상수
 */
public interface OrgConstant {

	/**
	 * 패스워드 복잡도 규칙의 문자 집합. "ULNSC" 순서로 대문자, 소문자, 숫자, 특수문자, 영문자.
	 */
	public static final String[] COMPLEX_RULE = {
		"ABCDEFGHIJKLMNOPQRSTUVWXYZ",
		"abcdefghijklmnopqrstuvwxyz",
		"0123456789",
		"~`!@#$%^&*()_+-=<>?,./[]{}|;:\\'\"",
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
	};
}
