package com.hs.framework.crypt.common;

import com.hs.framework.directory.common.license.InvalidLicenseException;

/**
 * STAND-IN for the maker's licence cipher, which is not served anywhere. It decodes nothing:
 * every block LicenseUtils hands it is refused, so no licence is ever accepted and LicenseViewer
 * reports a corrupted licence.
 */
public class DefaultCodeCrypt {

	/**
	 * @param block 라이선스 키의 11자 블록
	 * @return 돌려주지 않는다
	 * @throws InvalidLicenseException 항상
	 */
	public String decrypt(String block) throws InvalidLicenseException {
		throw new InvalidLicenseException("license is corrupt");
	}
}
