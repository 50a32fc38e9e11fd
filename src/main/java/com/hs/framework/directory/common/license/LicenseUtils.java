/*
 * Reads a license file as Java properties and turns its License value into a LicenseInfo. The key
 * passes through four stages in this order: hex pairs become characters (decode), each
 * 11-character block is decrypted with DefaultCodeCrypt, the result is reversed (unshuffle), and
 * getInfo slices fixed positions, checks the marker pieces against LicenseConstants.MAGICV2 and
 * parses each field through unNormalize. Every failure surfaces as InvalidLicenseException.
 */
package com.hs.framework.directory.common.license;

import com.hs.framework.crypt.common.DefaultCodeCrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

public class LicenseUtils {
	/**
	 * <p> 
	 * Method Name : isLicenseFile 
	 * </p>
	 *
	 * @param file
	 * @return
	 */
	public static boolean isLicenseFile(File file) {
		String s = file.getName();
		int i = s.lastIndexOf('.');
		// Takes the text after the last dot, lowercased, so site.LIC matches; a name with no dot,
		// or only a leading dot such as .lic, has no extension and gives false.
		String extension = i > 0 ? s.substring(i + 1).toLowerCase() : "";
		return LicenseConstants.LICENSE.equals(extension) || LicenseConstants.LIC.equals(extension);
	}

	/**
	 * <p> 
	 * Method Name : str2date 
	 * </p>
	 *
	 * @param strDate
	 * @return
	 * @throws InvalidLicenseException
	 */
	public static Date str2date(String strDate) throws InvalidLicenseException {
		int year = 0;
		int month = 0;
		int day = 0;

		// Expects yyyyMMdd in the first eight characters; a short string or non-digits throw
		// inside each try and become InvalidLicenseException naming the bad part.
		try {
			year = Integer.parseInt(strDate.substring(0, 4));
		} catch (Exception e) {
			throw new InvalidLicenseException("invalid year");
		}

		try {
			month = Integer.parseInt(strDate.substring(4, 6));
		} catch (Exception e) {
			throw new InvalidLicenseException("invalid month");
		}

		try {
			day = Integer.parseInt(strDate.substring(6, 8));
		} catch (Exception e) {
			throw new InvalidLicenseException("invalid day");
		}

		Calendar c = Calendar.getInstance();
		// Calendar months start at 0, hence month - 1; the default lenient calendar rolls an
		// out-of-range month or day forward instead of failing.
		c.set(year, month - 1, day, 0, 0, 0);

		return c.getTime();
	}
	
	/**
	 * <p> 
	 * Method Name : getLicenseHeader 
	 * </p>
	 *
	 * @param licenseFile
	 * @return
	 * @throws InvalidLicenseException
	 */
	public static LicenseHeader getLicenseHeader(File licenseFile) throws InvalidLicenseException {
		String companyName = null;
		String productType = null;
		String licenseKey = null;
		InputStream input = null;

		// Any read or parse error becomes InvalidLicenseException; a missing Company, Product or
		// License entry only leaves that value null.
		try {
			input = new FileInputStream(licenseFile);
			Properties prop = new Properties();
			prop.load(input);
			companyName = prop.getProperty("Company");
			productType = prop.getProperty("Product");
			licenseKey = prop.getProperty("License");
		} catch (Exception e) {
            throw new InvalidLicenseException("Invalid license file !!");
        } finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (Exception ce) {
				;
			}
		}

		LicenseHeader header = new LicenseHeader();

		if (companyName != null) {
			header.setCompanyName(companyName.trim());
		}

		if (productType != null) {
			header.setProductType(productType.trim());
		}
		
		if (licenseKey != null) {
			header.setLicenseKey(licenseKey);
		}
		
		// A null or empty key makes decrypt throw, so a file without a License entry is rejected
		// even though the header was already built.
		header.setLicenseInfo(decrypt(licenseKey));
		
		return header;
	}
	
	/**
	 * <p> 
	 * Method Name : decrypt 
	 * </p>
	 *
	 * @param licenseKey
	 * @return
	 * @throws InvalidLicenseException
	 */
	private static LicenseInfo decrypt(String licenseKey) throws InvalidLicenseException {
		if (licenseKey == null || licenseKey.length() == 0) {
			throw new InvalidLicenseException("Invalid license !!");
		}

		// Each stage undoes one layer of the key, so the order decode, decrypt per block, then
		// unshuffle must be kept.
		String encryptedText = decode(licenseKey);

		DefaultCodeCrypt codeCrypt = new DefaultCodeCrypt();

		String shuffledText = "";
		// Integer division drops a partial tail: 25 decoded characters give two blocks, and the
		// last 3 are ignored.
		int block = encryptedText.length() / 11;

		for (int i = 0; i < block; i++) {
			String partText = encryptedText.substring(i * 11, (i + 1) * 11);
			shuffledText += codeCrypt.decrypt(partText);
		}

		String clearText = unshuffle(shuffledText);

		return getInfo(clearText);
	}

	/**
	 * <p> 
	 * Method Name : decode 
	 * </p>
	 *
	 * @param text
	 * @return
	 * @throws InvalidLicenseException
	 */
	private static String decode(String text) throws InvalidLicenseException {
		StringWriter writer = new StringWriter();

		try {
			for (int i = 0; i < text.length();) {
				// Dashes act only as separators, so 41-42 and 4142 both decode to AB.
				if (text.charAt(i) == '-') {
					++i;
					continue;
				}

				// Every other position starts a two-digit hex pair that becomes one character; a
				// non-hex digit raises NumberFormatException, which is reported as a corrupt
				// license.
				String str = text.substring(i, i + 2).toLowerCase();
				int x = Integer.parseInt(str, 16);
				byte b = new Integer(x).byteValue();

				char c = (char) b;
				writer.write(c);
				i += 2;
			}
		} catch (NumberFormatException nfe) {
			throw new InvalidLicenseException("license is corrupt");
		}

		return writer.toString();
	}

	/**
	 * <p> 
	 * Method Name : unshuffle 
	 * </p>
	 *
	 * @param text
	 * @return
	 */
	private static String unshuffle(String text) {
		// Swaps each unvisited position i with its mirror len - i - 1 and marks both, which
		// reverses the string: abcde becomes edcba, with the middle character swapping with
		// itself.
		int len = text.length();

		boolean[] boolArray = new boolean[len];
		for (int i = 0; i < len; i++){
			boolArray[i] = false;
		}

		char[] charArray = new char[len];
		text.getChars(0, len, charArray, 0);

		for (int i = 0; i < len; i++) {
			if (!boolArray[i]) {
				int j = len - i - 1;
				char t = charArray[i];
				charArray[i] = charArray[j];
				charArray[j] = t;
				boolArray[i] = true;
				boolArray[j] = true;
			}
		}

		return new String(charArray);
	}

	/**
	 * <p> 
	 * Method Name : removeLeftZero 
	 * </p>
	 *
	 * @param text
	 * @return
	 */
	private static String removeLeftZero(String text) {
		int i;

		// Counts leading zeros, so 0070 gives 70; an all-zero or empty input returns 0, so the
		// result still parses as a number.
		for (i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c != '0') {
				break;
			}
		}

		if (i == text.length()) {
			return "0";
		} else if (i == 0) {
			return text;
		} else {
			return text.substring(i);
		}
	}

	/**
	 * <p> 
	 * Method Name : unNormalize 
	 * </p>
	 *
	 * @param text
	 * @param code
	 * @return
	 */
	private static String unNormalize(String text, int code) {
		// Turns a fixed-width digit field back into its plain form according to code; NORMAL_FULL
		// returns an empty string.
		StringWriter writer = new StringWriter();

		switch (code) {
		// normalize ip
		case LicenseConstants.NORMAL_IP:
			// Twelve zeros mark an unrestricted address and pass through unchanged, so getIP can
			// recognise them.
			if (text.equals("000000000000")) {
				// Unlimited License Server IP
				writer.write(text);
			} else {
				int len = text.length();
				// Reads three digits per group and strips their leading zeros, so 010 becomes 10.
				// The fourth group ends with ; instead of ., which ends the address run and starts
				// the mask run.
				for (int n = 0; n * 3 < len; n++) {
					String s1 = text.substring(n * 3, n * 3 + 3);
					writer.write(removeLeftZero(s1));

					// if 4 block, seperate ip and subnet mask
					writer.write((n + 1) % 4 != 0 ? '.' : ';');
				}
			}
			break;

		// normalize time
		case LicenseConstants.NORMAL_TIME:
			if (text.equals("000000000000")) {
				// if unlimited, keeps the original value
				writer.write(text);
			} else {
				writer.write(removeLeftZero(text));
			}
			break;

		case LicenseConstants.NORMAL_MAX_USER:
		case LicenseConstants.NORMAL_CONCURRENT:
		case LicenseConstants.NORMAL_CIRCULAR:
		case LicenseConstants.NORMAL_TEMPORARY:
			// Eight zeros pass through unchanged because getInfo compares against that exact
			// string to store -1 for unlimited.
			if (text.equals("00000000")) {
				// if unlimited, keeps the original value
				writer.write(text);
			} else {
				writer.write(removeLeftZero(text));
			}
			break;
		
		case LicenseConstants.NORMAL_VERSION:
			writer.write(removeLeftZero(text));
			break;
			
		case LicenseConstants.NORMAL_FUNCTION:
			writer.write(removeLeftZero(text));
			break;

		case LicenseConstants.NORMAL_FULL:
			break;
		}

		return writer.toString();
	}

	/**
	 * <p> 
	 * Method Name : getInfo 
	 * </p>
	 *
	 * @param text
	 * @return
	 * @throws InvalidLicenseException
	 */
	private static LicenseInfo getInfo(String text) throws InvalidLicenseException {
		// After trimming, fields sit at fixed positions: version 2 digits, date 12, four counts of
		// 8, function 10, and the address from position 71 to the end. Marker pieces sit between
		// the fields, and position 0 is not read.
		text = text.trim();

		String localVersion = text.substring(2, 4);
		String localDate = text.substring(6, 18);
		String localMaxUser = text.substring(19, 27);
		String localConcurrent = text.substring(29, 37);
		String localCircular = text.substring(38, 46);
		String localTemporary = text.substring(48, 56);
		String localFunction = text.substring(57, 67);
		String localIP = text.substring(71);

		// The eight marker pieces are joined in order; any mismatch with MAGICV2 rejects the key
		// as corrupt before any field is parsed.
		String localMagic = text.substring(1, 2) + text.substring(4, 6) + text.substring(18, 19) + text.substring(27, 29) + text.substring(37, 38) + text.substring(46,
				48) + text.substring(56, 57) + text.substring(67, 71);

		if (!localMagic.equals(LicenseConstants.MAGICV2)) {
			throw new InvalidLicenseException("license is corrupt");
		}

		LicenseInfo info = new LicenseInfo();

		try {
			String strVersion = unNormalize(localVersion, LicenseConstants.NORMAL_VERSION);
			info.setVersion(Integer.parseInt(strVersion));
			
			String strDate = unNormalize(localDate, LicenseConstants.NORMAL_TIME);
			// An all-zero date parses to 0 and is stored as null, meaning no expiry; otherwise
			// str2date reads the first eight remaining digits as yyyyMMdd.
			info.setDate(Long.parseLong(strDate) == 0 ? null : LicenseUtils.str2date(strDate));

			String strMaxUser = unNormalize(localMaxUser, LicenseConstants.NORMAL_MAX_USER);
			// 00000150 comes back as 150 and is stored as 150, while 00000000 is stored as -1.
			info.setMaxUser(strMaxUser.equals("00000000") ? -1 : Integer.parseInt(strMaxUser));

			String strConcurrent = unNormalize(localConcurrent, LicenseConstants.NORMAL_CONCURRENT);
			info.setConcurrent(strConcurrent.equals("00000000") ? -1 : Integer.parseInt(strConcurrent));

			String strCircular = unNormalize(localCircular, LicenseConstants.NORMAL_CIRCULAR);
			info.setCircular(strCircular.equals("00000000") ? -1 : Integer.parseInt(strCircular));

			String strTemporary = unNormalize(localTemporary, LicenseConstants.NORMAL_TEMPORARY);
			info.setTemporary(strTemporary.equals("00000000") ? -1 : Integer.parseInt(strTemporary));
			
			String strFunction = unNormalize(localFunction, LicenseConstants.NORMAL_FUNCTION);
			// The function digits are parsed as a bit mask, so 0000000003 enables both OpenAPI and
			// cluster.
			info.setFunction(Integer.parseInt(strFunction));
			
			String unNormalIP = unNormalize(localIP, LicenseConstants.NORMAL_IP);
			info.setIP(unNormalIP);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw new InvalidLicenseException("license is corrupt");
		}

		return info;
	}
}
