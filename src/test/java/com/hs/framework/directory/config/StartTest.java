/*
 * Runs on the context and database that DirectoryTestSupport starts. It checks that a user read
 * through DAOFactory carries its department and position names, that OrgConfigData expands ${...}
 * references, that processProperties logs setting names but not their values, and that
 * ComponentManager returns the context's own bean for a type.
 */
package com.hs.framework.directory.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.context.PasswordRules;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.info.User;

import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public class StartTest extends DirectoryTestSupport {

	@Test
	public void aUserLookedUpThroughDAOFactoryCarriesItsDepartmentAndPosition() {
		// The department must exist before user() runs: user() copies dept_id and dept_name from
		// dept_global with an INSERT ... SELECT, which inserts nothing if D1 is missing.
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
		// ${directory.basedir} becomes that setting's value, while ${test.unset}, which has no
		// value, stays as literal text.
		assertEquals(OrgConfigData.getProperty("directory.basedir") + "/files/${test.unset}", OrgConfigData.getProperty("test.folder"));
	}

	@Test
	public void theLoadedSettingsAreLoggedByNameWithoutTheirValues() throws Exception {
		Properties settings = new Properties();
		InputStream in = new URL(System.getProperty("directory.config")).openStream();
		settings.load(in);
		in.close();
		// A value to look for in the log; only its name may appear there.
		settings.setProperty("directory.login.cert.key", "cert-secret");
		StringWriter log = new StringWriter();
		Logger logger = Logger.getLogger(OrgConfigData.class);
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		logger.addAppender(appender);
		logger.setLevel(Level.INFO);
		try {
			new OrgConfigData().processProperties(new DefaultListableBeanFactory(), settings);
		} finally {
			// Undone in finally so that a failed call cannot leave the appender attached or the
			// level forced. A null level makes the logger inherit its level again.
			logger.removeAppender(appender);
			logger.setLevel(null);
		}
		assertTrue(log.toString().contains("directory.login.cert.key"));
		assertFalse(log.toString().contains("cert-secret"));
	}

	@Test
	public void componentManagerFindsABeanByType() {
		// assertSame requires the very instance the context holds as passwordRules, not an equal
		// copy.
		assertSame(context.getBean("passwordRules"), ComponentManager.getComponent(PasswordRules.class));
	}
}
