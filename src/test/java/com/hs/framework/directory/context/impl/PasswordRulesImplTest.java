/*
 * Tests a PasswordRulesImpl built directly, with its defaults, against a user whose Korean and
 * English names are set. assertRefused expects validate to throw and compares the rule property it
 * reports.
 */
package com.hs.framework.directory.context.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.framework.directory.context.OrgPasswordRulesException;
import com.hs.framework.directory.info.User;
import com.hs.framework.directory.info.impl.UserImpl;

import org.junit.Before;
import org.junit.Test;

public class PasswordRulesImplTest {

	private PasswordRulesImpl rules;

	private User user;

	@Before
	public void setUp() {
		// A fresh instance each test keeps the setters of one test from reaching the others.
		rules = new PasswordRulesImpl();
		user = new UserImpl();
		user.setName("홍길동");
		user.setNameEng("Hong");
	}

	private void assertRefused(String password, String property) {
		try {
			rules.validate(password, user);
			fail("accepted " + password);
		} catch (OrgPasswordRulesException e) {
			assertEquals(property, e.getProperty());
		}
	}

	@Test
	public void refusesTheKoreanNameTypedInEnglishMode() {
		// The password matches neither stored name as typed, but it is still refused under
		// allowUserName.
		assertRefused("ghdrlfehd", "allowUserName");
	}

	@Test
	public void complexTypeCountsTheCharacterSetsOfComplexRule() {
		// Four listed sets with three required. 'abcdef12' uses lowercase and digits, only two
		// sets; 'Abcdef12' adds uppercase and passes.
		rules.setComplexType("U,L,N,S");
		rules.setComplexTypeCount(3);
		assertRefused("abcdef12", "complexTypeLength");
		assertTrue(rules.validate("Abcdef12", user));
	}
}
