/*
 * Reads the configured passwordRules bean and checks each refused password against the rule
 * property named in the exception, then checks that a password keeping every rule is accepted.
 */
package com.hs.framework.directory.context.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.context.OrgPasswordRulesException;
import com.hs.framework.directory.context.PasswordRules;
import com.hs.framework.directory.info.User;
import com.hs.framework.directory.info.impl.UserImpl;

import org.junit.Test;

/** The passwordRules bean with the shipped rules: min length 8, a digit, a letter, two kinds, no emp code or name. */
public class PasswordRulesBeanTest extends DirectoryTestSupport {

	@Test
	public void refusesAPasswordThatBreaksAConfiguredRuleAndAcceptsAGoodOne() {
		PasswordRules rules = (PasswordRules) context.getBean("passwordRules");
		User user = new UserImpl();
		user.setName("홍길동");
		user.setNameEng("Hong2024");
		user.setEmpCode("Emp12345");
		// Each pair is a password and the property it must break. 'emp12345' and 'hong2024' differ
		// from the user's values only in case and are still refused, so these checks ignore case.
		String[][] refused = {{"emp12345", "allowEmpCode"}, {"hong2024", "allowUserName"}, {"abc12", "minLength"},
				{"abcdefgh", "minNumberLength"}, {"12345678", "minCharacterLength"}};
		for (String[] bad : refused) {
			try {
				rules.validate(bad[0], user);
				// This line runs only if validate returned instead of throwing.
				fail("accepted " + bad[0]);
			} catch (OrgPasswordRulesException e) {
				assertEquals(bad[1], e.getProperty());
			}
		}
		// An accepted password makes validate return true instead of throwing.
		assertTrue(rules.validate("abcd1234", user));
	}
}
