package com.hs.framework.directory.common.crypt;

import com.hs.framework.crypt.common.CodeCrypt;
import com.hs.framework.directory.common.Base64;
import com.hs.framework.directory.context.OrgErrorCode;
import com.hs.framework.directory.context.OrgException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA256 암호화 클래스
 */
public class SHA256Base64Crypt implements CodeCrypt {

	MessageDigest md = null;

	/** Creates a new instance of SHA256Base64Crypt */
	public SHA256Base64Crypt() {
		try {
			md = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			throw new OrgException(OrgErrorCode.FAILURE_FAILURE, e);
		}
	}

	/**
	 * Calculates the hash of the String given as parameter
	 * 
	 * @param szSrc
	 *            a String to be hashed
	 * @return hashed String
	 */
	public String Encode(String szSrc) {
		md.update(szSrc.getBytes());
		return Base64.encode(md.digest());
	}

	// This is an one way hashing algorithm. Thus, Decoding is not defined.
	public String Decode(String szSrc) {
		return szSrc;
	}

	public boolean isCryptedValue(String crypted) {
		return true;
	}

	public String getDecryptedValue(String crypted) {
		return Decode(crypted);
	}

	public String getEncryptedValue(String plain) {
		return Encode(plain);
	}

}
