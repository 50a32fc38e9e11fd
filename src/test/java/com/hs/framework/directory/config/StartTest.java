package com.hs.framework.directory.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.context.PasswordRules;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.info.User;

import org.junit.Test;

public class StartTest extends DirectoryTestSupport {

	@Test
	public void aUserLookedUpThroughDAOFactoryCarriesItsDepartmentAndPosition() {
		dept("D1", null, "본사", "HQ", "HQ");
		position("P1", "부장", "Manager", "M", 10);
		user("U1", "D1", "P1", "홍길동", "Gildong Hong", "E001");

		User user = DAOFactory.getUserDAO().getUser("U1");
		assertEquals("홍길동", user.getName());
		assertEquals("본사", user.getDeptName());
		assertEquals("HQ", user.getDeptNameEng());
		assertEquals("부장", user.getPositionName());
		assertEquals("Manager", user.getPositionNameEng());
	}

	@Test
	public void orgConfigDataResolvesAReferenceInsideASetting() {
		OrgConfigData.setProperty("test.folder", "${directory.basedir}/files/${test.unset}");
		assertEquals(OrgConfigData.getProperty("directory.basedir") + "/files/${test.unset}", OrgConfigData.getProperty("test.folder"));
	}

	@Test
	public void componentManagerFindsABeanByType() {
		assertSame(context.getBean("passwordRules"), ComponentManager.getComponent(PasswordRules.class));
	}
}
