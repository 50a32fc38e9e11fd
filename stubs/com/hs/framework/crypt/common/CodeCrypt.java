package com.hs.framework.crypt.common;

/**
 * STAND-IN for the maker's crypt library, which is not served anywhere: the interface its
 * callers (OrgCodeCrypt, OrgInformationCrypt, LinkageAccountDAOImpl) create by reflection and
 * that SHA256Base64Crypt implements. Only the members the project calls are declared.
 */
public interface CodeCrypt {

	/**
	 * @param szSrc 평문
	 * @return 암호화된 값
	 */
	public String Encode(String szSrc);

	/**
	 * @param szSrc 암호화된 값
	 * @return 복호화된 값
	 */
	public String Decode(String szSrc);
}
