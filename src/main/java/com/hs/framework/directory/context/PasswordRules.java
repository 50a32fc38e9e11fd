package com.hs.framework.directory.context;

import com.hs.framework.directory.info.User;

/**
 * org의 user class 패스워드에 대한 validation rules을 정의하는 class.
 */
public interface PasswordRules
{
	/**
	 * 패스워드가 rule에 일치하는지 검증.
	 * @param password
	 * @param user
	 * @return rule에 일치하면 true
	 * @throws OrgPasswordRulesException 패스워드가 rule과 일치하지 않는 경우.
	 */
	public boolean validate(String password, User user) throws OrgPasswordRulesException;
}
