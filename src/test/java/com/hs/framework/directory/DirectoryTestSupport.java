package com.hs.framework.directory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.util.List;
import java.util.Properties;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ScriptUtils;

/**
 * Starts the library as a caller does: a database of its own on the running MariaDB, loaded from
 * schema.sql, and directory-context.xml with the shipped settings pointed at that database. The
 * context is started once per test run; every test starts from empty tables.
 */
public abstract class DirectoryTestSupport {

	/** The test database; -Ddirectory.test.db names another, so that two checkouts can test at once. */
	private static final String DB = System.getProperty("directory.test.db", "directory_test");

	protected static final String URL = "jdbc:mariadb://localhost:3306/" + DB;

	protected static ApplicationContext context;

	protected static JdbcTemplate jdbc;

	@BeforeClass
	public static void startContext() throws Exception {
		if (context != null) return;
		JdbcTemplate admin = new JdbcTemplate(new DriverManagerDataSource("jdbc:mariadb://localhost:3306/", "root", ""));
		admin.execute("DROP DATABASE IF EXISTS " + DB);
		admin.execute("CREATE DATABASE " + DB + " CHARACTER SET utf8mb4 COLLATE utf8mb4_bin");
		Connection conn = new DriverManagerDataSource(URL, "root", "").getConnection();
		try {
			ScriptUtils.executeSqlScript(conn, new ClassPathResource("schema.sql"));
		} finally {
			conn.close();
		}

		Properties settings = new Properties();
		InputStream in = new ClassPathResource("directory.properties").getInputStream();
		settings.load(in);
		in.close();
		settings.setProperty("directory.jdbc.url", URL);
		settings.setProperty("directory.basedir", new File("target/directory-base").getAbsolutePath());
		File file = new File("target/test-directory.properties");
		OutputStream out = new FileOutputStream(file);
		settings.store(out, null);
		out.close();
		System.setProperty("directory.config", file.toURI().toString());

		context = new ClassPathXmlApplicationContext("directory-context.xml");
		jdbc = new JdbcTemplate((DataSource) context.getBean("dataSource"));
	}

	@Before
	public void clearTables() {
		List<String> tables = jdbc.queryForList("SHOW TABLES", String.class);
		for (String table : tables) jdbc.update("DELETE FROM " + table);
	}

	protected static void sql(String sql, Object... args) {
		jdbc.update(sql, args);
	}

	/** A department under parentID (null for a root), with its dept_tree rows. */
	protected static void dept(String id, String parentID, String name, String nameEng, String code) {
		sql("INSERT INTO dept_global (dept_id, community_id, dept_name, dept_name_eng, dept_code, par_id, status, seq, modified_date)"
				+ " VALUES (?, 'C1', ?, ?, ?, ?, '1', 0, NOW(3))", id, name, nameEng, code, parentID);
		sql("INSERT INTO dept_tree (dept_id, par_id) VALUES (?, ?)", id, id);
		if (parentID != null) sql("INSERT INTO dept_tree (dept_id, par_id) SELECT ?, par_id FROM dept_tree WHERE dept_id = ?", id, parentID);
	}

	protected static void position(String id, String name, String nameEng, String code, int secLevel) {
		sql("INSERT INTO pos (pos_id, community_id, pos_name, pos_name_eng, pos_code, sec_level) VALUES (?, 'C1', ?, ?, ?, ?)",
				id, name, nameEng, code, secLevel);
	}

	/** An active user of community C1 in deptID with position posID; login id and e-mail derive from the id. */
	protected static void user(String id, String deptID, String posID, String name, String nameEng, String empCode) {
		sql("INSERT INTO usr_global (user_id, community_id, dept_id, dept_name, name, name_eng, status, emp_code, pos_id,"
				+ " login_id, e_mail, modified_date) SELECT ?, 'C1', dept_id, dept_name, ?, ?, '1', ?, ?, ?, ?, NOW(3)"
				+ " FROM dept_global WHERE dept_id = ?", id, name, nameEng, empCode, posID, id, id + "@example.com", deptID);
	}
}
