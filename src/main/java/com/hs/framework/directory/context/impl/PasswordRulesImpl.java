/*
 * Validates a user's new password against limits read from OrgConfigData. afterPropertiesSet loads
 * every limit, replacing the field defaults and any value set through the setters, so it must run
 * before validate. validate applies the checks in a fixed order and throws
 * OrgPasswordRulesException at the first one that fails, carrying the rule's name and its required
 * count, so a password breaking several rules reports only the earliest. A zero limit or an unset
 * complexity setting disables the matching check, and checkCharacterCount,
 * checkContinuousCharacter and checkComplexType do the character scanning.
 */
package com.hs.framework.directory.context.impl;

import com.hs.framework.directory.common.ConvertEntoKo;
import com.hs.framework.directory.config.OrgConfigData;
import com.hs.framework.directory.context.OrgConstant;
import com.hs.framework.directory.context.OrgErrorCode;
import com.hs.framework.directory.context.OrgPasswordRulesException;
import com.hs.framework.directory.context.PasswordRules;
import com.hs.framework.directory.info.User;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;

/**
 * org의 user class 패스워드에 대한 기본 validation rules을 제공하는 클래스.
 * 설정 정보는 directory.properties를 참조한다.
 */
public class PasswordRulesImpl implements PasswordRules, InitializingBean
{
	/**
	 * Used only to report invalid entries in the complexity type list.
	 */
	private static Logger logger = Logger.getLogger(PasswordRulesImpl.class);

	/** password에 직원코드를 사용 가능 여부 */
	private boolean allowEmpCode = false;

	/** password에 이름 / 영문이름 사용 가능 여부 */
	private boolean allowUserName = false;

	/** password의 최소 길이 */
	private int minLength = 0;

	/** password에 최소 길이에 최소 숫자의 길이 */
	private int minNumberLength = 0;
	
	/** password에 영문자(대문자, 소문자)의 최소 길이 */
	private int minCharacterLength = 0;

	/** password에 최소 길이에 특수문자의 길이 */
	private int minSpeicalCharacterLength = 0;

	/** password에 연속문자 사용 가능 여부 */
	private boolean allowContinuousCharacter = true;
	
	/** password에 대문자의 최소 길이 */
	private int minUpperCharacterLength = 0;
	
	/** password에 소문자의 최소 길이  */
	private int minLowerCharacterLength = 0;
	
	/**  복잡도 체크 유형 갯수  */
	private int complexTypeCount = 0;
	
	/**  복잡도 체크 유형 */
	private String complexType;

	public boolean isAllowEmpCode()
	{
		return allowEmpCode;
	}

	public boolean isAllowUserName()
	{
		return allowUserName;
	}

	public int getMinLength()
	{
		return minLength;
	}

	public int getMinNumberLength()
	{
		return minNumberLength;
	}
	
	public int getMinCharacterLength()
	{
		return minCharacterLength;
	}

	public int getMinSpeicalCharacterLength()
	{
		return minSpeicalCharacterLength;
	}

	public boolean isAllowContinuousCharacter()
	{
		return allowContinuousCharacter;
	}

	public int getMinUpperCharacterLength()
	{
		return minUpperCharacterLength;
	}

	public int getMinLowerCharacterLength()
	{
		return minLowerCharacterLength;
	}

	public int getComplexTypeCount()
	{
		return complexTypeCount;
	}

	public String getComplexType()
	{
		return complexType;
	}

	void setAllowEmpCode(boolean allowEmpCode)
	{
		this.allowEmpCode = allowEmpCode;
	}

	public void setAllowUserName(boolean allowUserName)
	{
		this.allowUserName = allowUserName;
	}

	void setMinLength(int minLength)
	{
		this.minLength = minLength;
	}

	void setMinNumberLength(int minNumberLength)
	{
		this.minNumberLength = minNumberLength;
	}
	
	void setMinCharacterLength(int minCharacterLength)
	{
		this.minCharacterLength = minCharacterLength;
	}

	void setMinSpeicalCharacterLength(int minSpeicalCharacterLength)
	{
		this.minSpeicalCharacterLength = minSpeicalCharacterLength;
	}

	void setAllowContinuousCharacter(boolean allowContinuousCharacter)
	{
		this.allowContinuousCharacter = allowContinuousCharacter;
	}
	
	public void setMinUpperCharacterLength(int minUpperCharacterLength)
	{
		this.minUpperCharacterLength = minUpperCharacterLength;
	}

	public void setMinLowerCharacterLength(int minLowerCharacterLength)
	{
		this.minLowerCharacterLength = minLowerCharacterLength;
	}

	public void setComplexTypeCount(int complexTypeCount)
	{
		this.complexTypeCount = complexTypeCount;
	}

	public void setComplexType(String complexType)
	{
		this.complexType = complexType;
	}

	public void afterPropertiesSet() throws Exception
	{
		// Defaults when a key is absent: employee code and names are disallowed, all minimums are
		// zero, continuous characters are allowed, and a count of zero turns complexity off.
		this.allowEmpCode = OrgConfigData.getPropertyForBoolean("directory.password.rule.allowempcode", false);
		this.allowUserName = OrgConfigData.getPropertyForBoolean("directory.password.rule.allowname", false);
		this.minLength = OrgConfigData.getPropertyForInt("directory.password.rule.minlength", 0);
		this.minNumberLength = OrgConfigData.getPropertyForInt("directory.password.rule.minnumberlength", 0);
		this.minCharacterLength = OrgConfigData.getPropertyForInt("directory.password.rule.mincharacterlength", 0);
		this.minUpperCharacterLength = OrgConfigData.getPropertyForInt("directory.password.rule.minuppercharacterlength", 0);
		this.minLowerCharacterLength = OrgConfigData.getPropertyForInt("directory.password.rule.minlowercharacterlength", 0);
		this.minSpeicalCharacterLength = OrgConfigData.getPropertyForInt("directory.password.rule.minspeicalcharacterlength", 0);
		this.allowContinuousCharacter = OrgConfigData.getPropertyForBoolean("directory.password.rule.allowcontinuouscharacter", true);
		this.complexTypeCount = OrgConfigData.getPropertyForInt("directory.password.rule.complextype.count", 0);
		this.complexType = OrgConfigData.getProperty("directory.password.rule.complextype");
	}

	/* (non-Javadoc)
	 * @see com.hs.framework.directory.context.PasswordRules#validate(java.lang.String, com.hs.framework.directory.info.User)
	 */
	public boolean validate(String password, User user) throws OrgPasswordRulesException
	{
		// The employee code and name checks compare the whole password ignoring case, so they
		// reject only a password equal to the code or name, not one that merely contains it.
		if(!this.allowEmpCode && user.getEmpCode() != null)
		{
			if(password.equalsIgnoreCase(user.getEmpCode()))
			{
				throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "allowEmpCode", "doesn't allow the empcode for the password");
			}
		}

		if(!this.allowUserName)
		{
			// A null name never matches here; the next branch compares the password converted by
			// ConvertEntoKo.engToKor with getName exactly, case included.
			if(password.equalsIgnoreCase(user.getName()) || password.equalsIgnoreCase(user.getNameEng()))
			{
				throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "allowUserName", "doesn't allow the username for the password");
			}
			else if(ConvertEntoKo.engToKor(password).equals(user.getName()))
			{
				throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "allowUserName", "doesn't allow the username for the password");
			}
		}

		// With minLength 8, the password "abc12" throws here with length 8, before any
		// character-class check runs.
		if(minLength > 0 && password.length() < minLength)
		{
			throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "minLength", minLength, "minimun length for the password is [" + minLength + "]");
		}
		
		// Each call counts characters from a fixed ASCII set, so characters outside every set,
		// such as spaces or non-ASCII letters, count toward none of them.
		if(!checkCharacterCount(password, "0123456789", this.minNumberLength))
		{
			throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "minNumberLength", this.minNumberLength, "The minimum count of the numbers for the password is [" + this.minNumberLength + "]");
		}
		
		if(!checkCharacterCount(password, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz", this.minCharacterLength))
		{
			throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "minCharacterLength", this.minCharacterLength, "The minimum count of the characters for the password is [" + this.minCharacterLength + "]");
		}

		// The escapes in this set stand for the backslash, single quote and double quote.
		if(!checkCharacterCount(password, "~`!@#$%^&*()_+-=<>?,./[]{}|;:\\'\"", this.minSpeicalCharacterLength))
		{
			throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "minSpeicalCharacterLength", this.minSpeicalCharacterLength, "The minimum count of the special characters for the password is [" + this.minSpeicalCharacterLength + "]");
		}

		// checkContinuousCharacter returns false when it finds a run, so this throws only when
		// runs are disallowed and one exists; the 3 reported is the run length the helper searches
		// for.
		if(!this.allowContinuousCharacter && !checkContinuousCharacter(password))
		{
			throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "allowContinuousCharacter", 3, "doesn't allow the continious characters over 3");
		}
		
		// Upper and lower case are counted separately from the combined letter count and only
		// after the run check.
		if(!checkCharacterCount(password, "ABCDEFGHIJKLMNOPQRSTUVWXYZ", this.minUpperCharacterLength))
		{
			throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "minUpperCharacterLength", this.minUpperCharacterLength, "The minimum count of the upper characters for the password is [" + this.minUpperCharacterLength + "]");

		}
		
		if(!checkCharacterCount(password, "abcdefghijklmnopqrstuvwxyz", this.minLowerCharacterLength))
		{
			throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "minLowerCharacterLength", this.minLowerCharacterLength, "The minimum count of the lower characters for the password is [" + this.minLowerCharacterLength + "]");

		}

		// Its return value is unused; a complexity failure surfaces as the exception it throws.
		checkComplexType(password);
		return true;
	}

	/**
	 * password 하나의 문자열내의 타입 복잡도 체크
	 * @param password
	 * @return
	 */
	private boolean checkComplexType(String password)
	{
		// Stays off unless both a positive count and a non-blank type list are configured.
		if(this.complexTypeCount < 1 || this.complexType == null || this.complexType.trim().length() < 1) 
		{
			return true;
		}
		
		String[] complexTypes = this.complexType.split(",");
		Map<String, Integer> countMap = new HashMap<String, Integer>();
		
		int iend = password.length();
		for(int i = 0;i < iend;i++)
		{
			for(int j = 0;j < complexTypes.length;j++)
			{
				// Each entry's position in "ULNSC" selects a character set from
				// OrgConstant.COMPLEX_RULE. indexOf matches substrings, so an entry with spaces
				// such as " U" is rejected and logged once per password character, while an
				// adjacent pair such as "UL" is accepted as index 0.
				if("ULNSC".indexOf(complexTypes[j]) < 0)
				{
					logger.error("the property[directory.password.rule.complextype]'s value[" + this.complexType + "] is invalid in the directory.properties. Please check the property!");
				}
				else
				{
					if(OrgConstant.COMPLEX_RULE["ULNSC".indexOf(complexTypes[j])].indexOf(password.substring(i, i+1)) >= 0)
					{
						// The map records which entries matched at least one character, and
						// repeats of an entry count once. With entries U,L,N and count 2, the
						// password passes when its characters fall in the sets of any two entries
						// and throws when only one entry matches.
						countMap.put(complexTypes[j], 1);
					}
				}
			}
		}
		
		int nCount = countMap.size();
		if(nCount < this.complexTypeCount)
		{
			// Both the message and the exception's rule field list the entries joined by commas.
			String ruleMsg = "";
			for(int i = 0;i < complexTypes.length;i++)
			{
				if(i != 0) ruleMsg += ",";
				ruleMsg += complexTypes[i];
			}
			throw new OrgPasswordRulesException(OrgErrorCode.ORG_ERROR_PASSWORD_RULES, "complexTypeLength", ruleMsg, this.complexTypeCount, "Does not meet the complex password rules, " + ruleMsg);
		}
		
		return true;
	}
	
	/**
	 * password에 문자의 최소 길이를 만족하는지 조사.
	 * @param password
	 * @param rule 조사 문자들
	 * @param minLength 최소 길이
	 * @return
	 */
	private boolean checkCharacterCount(String password, String rule, int minLength)
	{
		// A limit below 1 disables the check; otherwise the scan runs left to right and returns as
		// soon as the count is reached, so "a1b2" with the digit set and limit 2 returns true at
		// the fourth character. An empty password fails any positive limit.
		if(minLength < 1) return true;
		
		int count = 0;
		int iend = password.length();
		for(int i = 0;i < iend;i++)
		{
			if(rule.indexOf(password.substring(i, i+1)) >= 0)
			{
				count++;
			}
			
			if(count >= minLength)
			{
				return true;
			}
		}

		if(count < minLength)
		{
			return false;
		}
		return true;
	}

	/**
	 * 연속된 문자 체크.
	 * 1. 동일 문자 연속.
	 * 2. 일렬의 숫자.
	 * 3. abcdef 형태로 일렬의 영문자.
	 * @param password
	 * @return
	 */
	private boolean checkContinuousCharacter(String password)
	{
		// 동일 문자 반복 체크
		try
		{
			// Runs three kinds of search: a character repeated three times in a row, then any
			// three-character window of an ascending or descending digit or letter sequence. A
			// false result means a run was found.
			char[] c;
			String repeated;
			int iend = password.length();
			for(int i = 0;i < iend;i++)
			{
				c = new char[3];
				c[0] = password.charAt(i);
				c[1] = password.charAt(i);
				c[2] = password.charAt(i);
				repeated = new String(c);

				// For example, "paaass" contains "aaa" and fails here.
				if(password.indexOf(repeated) >= 0) return false;
			}
		}
		catch(StringIndexOutOfBoundsException se)
		{
		}

		int j;
		int iend;
		
		// 숫자 오름차순 연속 체크
		try
		{
			// j stays three ahead of i, so each pass takes substring(i, i+3): "012", "123", up to
			// "789". The next window runs past the end and substring throws, and the empty catch
			// is what ends the loop.
			j = 2;
			iend = "0123456789".length();
			for(int i = 0;i < iend;i++)
			{
				j += 1;
				if(password.indexOf("0123456789".substring(i, j)) >= 0) return false;
			}
		}
		catch(StringIndexOutOfBoundsException se)
		{
		}
		
		// 숫자 내림차순 연속 체크
		try
		{
			j = 2;
			iend = "9876543210".length();
			for(int i = 0;i < iend;i++)
			{
				j += 1;
				if(password.indexOf("9876543210".substring(i, j)) >= 0) return false;
			}
		}
		catch(StringIndexOutOfBoundsException se)
		{
		}

		// 알파벳 오름차순 연속 체크
		try
		{
			// The letter sequence is case-sensitive and joins Z to a, so windows such as "YZa" and
			// "Zab" count as runs while "aBc" does not.
			j = 2;
			iend = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".length();
			for(int i = 0;i < iend;i++)
			{
				j += 1;
				if(password.indexOf("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".substring(i, j)) >= 0) return false;
			}
		}
		catch(StringIndexOutOfBoundsException se)
		{
		}

		// 알파벳 내림차순 연속 체크
		try
		{
			// The descending sequence joins a to Z in the same way, giving windows like "baZ".
			j = 2;
			iend = "zyxwvutsrqponmlkjihgfedcbaZYXWVUTSRQPONMLKJIHGFEDCBA".length();
			for(int i = 0;i < iend;i++)
			{
				j += 1;
				if(password.indexOf("zyxwvutsrqponmlkjihgfedcbaZYXWVUTSRQPONMLKJIHGFEDCBA".substring(i, j)) >= 0) return false;
			}
		}
		catch(StringIndexOutOfBoundsException se)
		{
		}

		// Reached only when none of the searches found a run.
		return true;
	}
}
