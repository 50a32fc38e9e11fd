/*
 * Checks UserDAO against a fixed organization built before each test. There are four departments
 * in a tree, two positions, one rank and one duty held by U1, and four users, of whom U3 has
 * status '4'. The tests cover single lookups, lists by department scope and status, every search
 * key alone and combined, paging and counts, role lookups, hashed passwords and password history,
 * self-service updates, absence flags, export rows and column encryption. Tests that change
 * OrgConfigData properties or the crypt objects on the DAO restore them in finally blocks.
 */
package com.hs.framework.directory.dao.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.config.OrgConfigData;
import com.hs.framework.directory.context.OrgCodeCrypt;
import com.hs.framework.directory.context.OrgInformationCrypt;
import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.dao.UserDAO;
import com.hs.framework.directory.info.AuthenticationUser;
import com.hs.framework.directory.info.LoginUser;
import com.hs.framework.directory.info.PasswordInfo;
import com.hs.framework.directory.info.User;
import com.hs.framework.directory.model.PaginationParam;
import com.hs.framework.directory.search.DeptCodeKey;
import com.hs.framework.directory.search.DeptMngAuthKey;
import com.hs.framework.directory.search.EmailKey;
import com.hs.framework.directory.search.EmpCodeKey;
import com.hs.framework.directory.search.InitialNameKey;
import com.hs.framework.directory.search.LoginApp;
import com.hs.framework.directory.search.LoginIDKey;
import com.hs.framework.directory.search.LoginPasswordKey;
import com.hs.framework.directory.search.MultiORSearchKey;
import com.hs.framework.directory.search.MultiSearchKey;
import com.hs.framework.directory.search.NameKey;
import com.hs.framework.directory.search.OrderKey;
import com.hs.framework.directory.search.PhoneKey;
import com.hs.framework.directory.search.PositionKey;
import com.hs.framework.directory.search.RankKey;
import com.hs.framework.directory.search.SearchKey;
import com.hs.framework.directory.search.StatusKey;

import java.security.MessageDigest;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class UserDAOImplTest extends DirectoryTestSupport {

	private UserDAO dao;

	/**
	 * 본사 D0 > 영업부 D1 > 영업1팀 D11; 본사 > 개발부 D2. U1 김철수 (부장, 과장 rank, 팀장 duty) in D1,
	 * U2 이영희 and U3 박민수 (deleted) in D11, U4 최지우 in D2; all 사원 but U1.
	 */
	@Before
	public void users() {
		dao = DAOFactory.getUserDAO();
		dept("D0", null, "본사", "HQ", "HQ");
		dept("D1", "D0", "영업부", "Sales", "S");
		dept("D11", "D1", "영업1팀", "Sales 1", "S1");
		dept("D2", "D0", "개발부", "Dev", "DEV");
		position("P1", "사원", "Staff", "ST", 1);
		position("P2", "부장", "Manager", "MG", 5);
		sql("INSERT INTO `rank` (rank_id, community_id, rank_name, rank_name_eng, rank_code, rank_level) VALUES ('R1', 'C1', '과장', 'Chief', 'R1', 3)");
		sql("INSERT INTO duty (duty_id, community_id, duty_name, duty_code, seq) VALUES ('T1', 'C1', '팀장', 'TL', 1)");
		user("U1", "D1", "P2", "김철수", "Kim", "E1");
		user("U2", "D11", "P1", "이영희", "Lee", "E2");
		user("U3", "D11", "P1", "박민수", "Park", "E3");
		user("U4", "D2", "P1", "최지우", "Choi", "E4");
		sql("UPDATE usr_global SET rank_id = 'R1', duty_id = 'T1', sec_level = 5 WHERE user_id = 'U1'");
		sql("UPDATE usr_global SET status = '4' WHERE user_id = 'U3'");
	}

	private static Set<String> set(String... ids) {
		return new HashSet<String>(Arrays.asList(ids));
	}

	/**
	 * Accepts User objects or plain ID strings, so it can also read getUserIDs results.
	 */
	private static List<String> ids(List users) {
		List<String> ids = new ArrayList<String>();
		for (Object user : users) ids.add(user instanceof User ? ((User) user).getID() : (String) user);
		return ids;
	}

	private static Set<String> idSet(List users) {
		return new HashSet<String>(ids(users));
	}

	/**
	 * Searches all of D0's subtree (scope 2) in C1 with a fixed order key and no status override.
	 * With no key, the order is U1, U2, U4.
	 */
	private List<String> find(SearchKey key) {
		return ids(dao.getUserList("C1", "D0", 2, key, new OrderKey("15"), false));
	}

	/**
	 * Base64 of the SHA-256 digest of the UTF-8 bytes, the form in which hashed passwords and
	 * encrypted columns are expected to be stored.
	 */
	private static String sha256(String text) throws Exception {
		return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8")));
	}

	/**
	 * Reads the raw column from usr_global so stored values can be seen without the DAO's
	 * decoding.
	 */
	private static String column(String column, String userID) {
		return jdbc.queryForObject("SELECT " + column + " FROM usr_global WHERE user_id = ?", String.class, userID);
	}

	@Test
	public void looksUpAUserWithDepartmentPositionRankAndDuty() {
		User user = dao.getUser("U1");
		assertEquals("김철수", user.getName());
		assertEquals("D1", user.getDeptID());
		assertEquals("Sales", user.getDeptNameEng());
		assertEquals("부장", user.getPositionName());
		assertEquals("Manager", user.getPositionNameEng());
		assertEquals("과장", user.getRankName());
		assertEquals("Chief", user.getRankNameEng());
		assertEquals("팀장", user.getDutyName());
		assertEquals("U1@example.com", user.getEmail());
		// The originals are saved so the finally block can put them back for other tests.
		String rank = OrgConfigData.getProperty("directory.use.rank"), duty = OrgConfigData.getProperty("directory.use.duty");
		try {
			OrgConfigData.setProperty("directory.use.rank", "false");
			OrgConfigData.setProperty("directory.use.duty", "false");
			// With rank and duty switched off, the names come back null even though U1 has both
			// IDs set.
			user = dao.getUser("U1");
			assertNull(user.getRankName());
			assertNull(user.getDutyName());
		} finally {
			OrgConfigData.setProperty("directory.use.rank", rank);
			OrgConfigData.setProperty("directory.use.duty", duty);
		}
		assertEquals(set("U2", "U4"), idSet(dao.getUserList(Arrays.asList("U4", "U2"))));
		assertTrue(dao.getUserList(new ArrayList()).isEmpty());
		// Existence ignores status, so the deleted U3 still counts.
		assertTrue(dao.existUser("U3"));
		assertFalse(dao.existUser("U9"));
		assertTrue(dao.existUserByCode("C1", "E2"));
		assertFalse(dao.existUserByCode("C2", "E2"));
		assertTrue(dao.existUserByLoginID("C1", "U4"));
		// Login ID comparison is case-sensitive.
		assertFalse(dao.existUserByLoginID("C1", "u4"));

		sql("UPDATE usr_global SET login_passwd = 'stored' WHERE user_id = 'U2'");
		assertEquals("stored", dao.getUserLoginPassword("U2"));
		// Takes a comma-separated list of usr_global column names and returns a map keyed by those
		// names.
		Map attrs = dao.getAttribute("U2", "emp_code, name_eng");
		assertEquals("E2", attrs.get("emp_code"));
		assertEquals("Lee", attrs.get("name_eng"));
		// A table-qualified name and a literal are both refused, with the input as the exception
		// message.
		for (String bad : new String[] {"u.emp_code", "emp_code, 'x'"}) {
			try {
				dao.getAttribute("U2", bad);
				fail(bad);
			} catch (IllegalArgumentException e) {
				assertEquals(bad, e.getMessage());
			}
		}
	}

	@Test
	public void listsBySubtreeOrOneLevelLeavingOutDeletedUsersUnlessAllStatus() {
		// By default the status-'4' user U3 is left out.
		assertEquals(Arrays.asList("U1", "U2", "U4"), find(null));
		sql("UPDATE usr_global SET status = '8' WHERE user_id = 'U4'");
		// Setting U4 to status '8' drops U4, and setting D11 to '4' drops U2, who sits in D11.
		// Both statuses filter, and a deleted department hides its users.
		sql("UPDATE dept_global SET status = '4' WHERE dept_id = 'D11'");
		assertEquals(Arrays.asList("U1"), find(null));
		sql("UPDATE usr_global SET status = '1' WHERE user_id = 'U4'");
		sql("UPDATE dept_global SET status = '1' WHERE dept_id = 'D11'");
		// Passing true returns every status, including U3.
		assertEquals(Arrays.asList("U1", "U2", "U3", "U4"), ids(dao.getUserList("C1", "D0", 2, null, new OrderKey("15"), true)));
		assertEquals(Arrays.asList("U2"), ids(dao.getUserList("C1", "D11", 1, null, false)));
		// An explicit status array replaces the default filter: with an empty array, U3 in D11 is
		// returned.
		assertEquals(Arrays.asList("U2", "U3"), ids(dao.getUserList("C1", "D11", 1, null, new String[0])));
		assertEquals(Arrays.asList("U1"), dao.getUserIDs("C1", "D1", 1, null));
		// With {"8"} as the array, the status-'4' user U3 is returned over D1's subtree.
		assertEquals(set("U1", "U2", "U3"), idSet(dao.getUserIDs("C1", "D1", 2, null, new String[] {"8"})));
		// The true flag on the order key reverses the order of the same three users.
		assertEquals(Arrays.asList("U4", "U2", "U1"), ids(dao.getUserList("C1", "D0", 2, null, new OrderKey("2", true), false)));
	}

	@Test
	public void searchesByEachKeyAndByGroupsOfKeys() {
		assertEquals(Arrays.asList("U2"), find(new NameKey("영희")));
		// Name search also matches the English name regardless of case.
		assertEquals(Arrays.asList("U4"), find(new NameKey("choi")));
		assertEquals(Arrays.asList("U2"), find(new EmpCodeKey("E2")));
		assertEquals(Arrays.asList("U4"), find(new LoginIDKey("U4")));
		// Email search matches part of the address regardless of case.
		assertEquals(Arrays.asList("U1"), find(new EmailKey("u1@EXAMPLE")));
		assertEquals(Arrays.asList("U2", "U4"), find(new PositionKey("사원")));
		assertEquals(Arrays.asList("U1"), find(new RankKey("chief")));
		// A StatusKey needs the all-status flag to reach the status-'4' user.
		assertEquals(Arrays.asList("U3"), ids(dao.getUserList("C1", "D0", 2, new StatusKey(Arrays.asList("4")), true)));
		// Matches by leading consonants: 이 and 영 both begin with ㅇ, so only 이영희 matches.
		assertEquals(Arrays.asList("U2"), find(new InitialNameKey("ㅇㅇ")));
		// The OR of two initials returns 김철수 (ㄱ) and 최지우 (ㅊ).
		assertEquals(Arrays.asList("U1", "U4"), find(new MultiORSearchKey(Arrays.asList(new InitialNameKey("ㄱ"), new InitialNameKey("ㅊ")))));

		MultiSearchKey both = new MultiSearchKey();
		both.add(new PositionKey("사원"));
		both.add(new NameKey("이"));
		// A MultiSearchKey requires all its keys: U4 holds 사원 but has no 이 in the name.
		assertEquals(Arrays.asList("U2"), find(both));
		GWUserDAO gw = new GWUserDAO();
		gw.setDataSource(jdbc.getDataSource());
		// Nesting an AND group inside an OR key returns U2 from the group and U1 from the name
		// key.
		assertEquals(set("U1", "U2"), idSet(gw.getUserList("C1", "D0", 2, new MultiORSearchKey(Arrays.asList(both, new NameKey("김"))), false)));

		sql("UPDATE usr_global SET phone = '02-123-4567' WHERE user_id = 'U2'");
		// The stored phone has dashes while the query has a space, and it still matches.
		assertEquals(Arrays.asList("U2"), find(new PhoneKey("123 4567")));

		sql("INSERT INTO usr_auth (user_id, auth, rel_id) VALUES ('U4', '200', 'D1'), ('U4', '300', 'D2')");
		// U4 holds auth 200 on D1, so the active users of D1's subtree are returned. The auth-300
		// row on D2 does not widen the result.
		assertEquals(Arrays.asList("U1", "U2"), find(new DeptMngAuthKey("U4", "200")));
	}

	@Test
	public void pagesWithLimitAndCounts() {
		// With two rows a page, page 1 is the first two users in the chosen order.
		PaginationParam page = new PaginationParam(2, 10);
		assertEquals(Arrays.asList("U1", "U2"), ids(dao.getUserList("C1", "D0", 2, null, new OrderKey("15"), page, false, false)));
		// A null order key gives a different order, so a different pair fills page 1.
		assertEquals(Arrays.asList("U2", "U4"), ids(dao.getUserList("C1", "D0", 2, null, null, page, false, false)));
		page.setCurrentPage(2);
		assertEquals(Arrays.asList("U4"), ids(dao.getUserList("C1", "D0", 2, null, new OrderKey("15"), page, false, false)));
		page = new PaginationParam(1, 10);
		page.setCurrentPage(2);
		// One row a page, community-wide scope 0 with all statuses and the order reversed: page 2
		// is U3.
		assertEquals(Arrays.asList("U3"), ids(dao.getUserList("C1", null, 0, null, new OrderKey("15", true), page, true, false)));
		assertEquals(Arrays.asList("U2"), ids(dao.getUserList("C1", "D11", 1, null, null, page, new String[0], false)));
		// Counts ignore the page and count all matching rows: three active users under D0.
		assertEquals(3, dao.getUserListCount("C1", "D0", 2, null, page, false, false));
		assertEquals(4, dao.getUserListCount("C1", null, 0, null, null, true, false));
		assertEquals(1, dao.getUserListCount("C1", "D11", 1, new NameKey("이"), null, false, false));
	}

	@Test
	public void findsUsersWhoHoldARole() {
		// U2 holds 101 on D11, under D1. U3 holds 100 on D11 but is status '4'. U4's 102 is not
		// among the roles asked for.
		sql("INSERT INTO usr_auth (user_id, auth, rel_id) VALUES ('U1', '100', 'D1'), ('U2', '101', 'D11'),"
				+ " ('U3', '100', 'D11'), ('U4', '102', 'D1'), ('U1', '300', 'U2'), ('U1', '300', 'U4'), ('U1', '301', 'U3')");
		// Without the subtree flag only D1's own holder U1 is returned; with it, U2 from D11 is
		// added.
		assertEquals(set("U1"), idSet(dao.getUserListInRole("D1", "100,101", false)));
		assertEquals(set("U1", "U2"), idSet(dao.getUserListInRole("D1", "100,101", true)));
		assertEquals(set("U2"), idSet(dao.getUserListInRole("C1", "D11", "101", false)));
		assertEquals(set(), idSet(dao.getUserListInRole("C2", "D11", "101", false)));
		// Given a holder and roles, the related users named by rel_id are returned. U3, the
		// status-'4' user, is absent.
		assertEquals(set("U2", "U4"), idSet(dao.getUserListInRole("U1", "300,301")));
	}

	@Test
	public void logsInOnlyWithTheRightPasswordStoredHashed() throws Exception {
		// false means the password is hashed before it is stored, and the change date is set at
		// the same time.
		dao.updateLoginPassword("U2", "Secret12", false);
		assertEquals(sha256("Secret12"), column("login_passwd", "U2"));
		assertNotNull(column("passwd_date", "U2"));
		MultiSearchKey login = new MultiSearchKey();
		login.add(new LoginIDKey("U2"));
		login.add(new LoginPasswordKey("Secret12"));
		assertEquals(Arrays.asList("U2"), ids(dao.getUserList("C1", null, 0, login, false)));
		// The key hashes what it is given before comparing: a wrong-case password fails, and so
		// does the stored hash itself, since it gets hashed again.
		for (String wrong : new String[] {"secret12", sha256("Secret12")}) {
			MultiSearchKey bad = new MultiSearchKey(Arrays.asList(new LoginIDKey("U2"), new LoginPasswordKey(wrong)));
			assertEquals(0, dao.getUserList("C1", null, 0, bad, false).size());
		}
		// true stores the value as given.
		dao.updateLoginPassword("U4", "given", true);
		assertEquals("given", column("login_passwd", "U4"));
	}

	@Test
	public void listsLoginStatusAndTheUsersOfALoginApp() {
		sql("INSERT INTO usr_cache_info (user_id, app, community_id, login_status, user_key) VALUES ('U1', 'DEFAULT', 'C1', '1', 'K1'), ('U4', 'MSG', 'C1', '2', 'K4')");
		assertEquals(Arrays.asList("U1"), find(new LoginApp("DEFAULT")));
		assertEquals(Arrays.asList("U4"), find(new LoginApp("MSG")));
		// With the last flag true, rows come back as LoginUser carrying login state from
		// usr_cache_info.
		List users = dao.getUserList("C1", "D0", 2, new LoginApp("MSG"), new OrderKey("15"), null, false, true);
		assertEquals(Arrays.asList("U4"), ids(users));
		assertTrue(((LoginUser) users.get(0)).isMessengerLogin());
		users = dao.getUserList("C1", "D0", 2, null, new OrderKey("15"), null, false, true);
		assertEquals(Arrays.asList("U1", "U2", "U4"), ids(users));
		assertTrue(((LoginUser) users.get(0)).isLogin());
		// U4's only cache row is for MSG, and in this unfiltered list its login status is null.
		assertNull(((LoginUser) users.get(2)).getLoginStatus());
		assertEquals(3, dao.getUserListCount("C1", "D0", 2, null, null, false, true));
		sql("UPDATE usr_cache_info SET last_login_date = ?, client_name = '10.0.0.4' WHERE user_id = 'U4'", Timestamp.valueOf("2024-01-01 09:00:00"));
		PaginationParam authenticated = new PaginationParam(10, 10);
		// Display type "2" makes the list return AuthenticationUser rows holding the cache row's
		// client name.
		authenticated.setDisplayType("2");
		users = dao.getUserList("C1", "D0", 2, new LoginApp("MSG"), null, authenticated, false, false);
		assertEquals(Arrays.asList("U4"), ids(users));
		assertEquals("10.0.0.4", ((AuthenticationUser) users.get(0)).getClientName());
		assertEquals(1, dao.getUserListCount("C1", "D0", 2, new LoginApp("MSG"), authenticated, false, false));
	}

	@Test
	public void keepsThePasswordHistoryNewestFirstUpToTheCount() throws Exception {
		// The count of 3 caps each user's history: four inserts for U2 leave three rows, and U4's
		// row is kept apart.
		for (String password : new String[] {"first1", "second2", "third3", "fourth4"}) dao.insertLoginPasswordForHistory("U2", password, 3);
		dao.insertLoginPasswordForHistory("U4", "other", 3);
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("SELECT COUNT(*) FROM password WHERE user_id = 'U2'", Integer.class));
		Map<Integer, String> bySeq = new HashMap<Integer, String>();
		for (Object row : dao.getLoginPasswordForHistory("U2", 2)) bySeq.put(((PasswordInfo) row).getSeq(), ((PasswordInfo) row).getPassword());
		assertEquals(2, bySeq.size());
		// Seq 0 is the newest, and entries are stored hashed.
		assertEquals(sha256("fourth4"), bySeq.get(0));
		assertEquals(sha256("third3"), bySeq.get(1));
	}

	@Test
	public void updatesOnesOwnData() {
		User user = dao.getUser("U2");
		user.setPhone("02-123-4567");
		user.setMobilePhone("010-1234-5678");
		user.setBusiness("sales");
		user.setNameEng("Lee Y");
		user.setFax("02-765");
		// Each update method writes only its own fields, so the notify flags are set on the same
		// object and written by a separate call.
		dao.updateUserInfo(user);
		user.setUseNotify(true);
		user.setUseMailNotify(false);
		user.setUseBBoardNotify(true);
		dao.updateNotifyFlag(user);
		dao.updateFwdPhone("U2", "1234");
		dao.updateAbsFlag("U1", true);
		User read = dao.getUser("U2");
		assertEquals("02-123-4567", read.getPhone());
		assertEquals("02-123-4567", column("phone", "U2"));
		assertEquals("010-1234-5678", read.getMobilePhone());
		assertEquals("sales", read.getBusiness());
		assertEquals("Lee Y", read.getNameEng());
		assertEquals("02-765", read.getFax());
		assertTrue(read.isUseNotify());
		assertFalse(read.isUseMailNotify());
		assertTrue(read.isUseBBoardNotify());
		assertEquals("1234", read.getFwdPhone());
		assertTrue(dao.getUser("U1").isAbsent());

		long now = System.currentTimeMillis();
		sql("INSERT INTO abs_type (user_id, abs_sdate, abs_edate) VALUES ('U2', ?, ?), ('U4', ?, ?)", new Timestamp(now - 3600000),
				new Timestamp(now + 3600000), new Timestamp(now - 7200000), new Timestamp(now - 3600000));
		// Recomputes absence from abs_type windows. U1 has no window and is cleared. U2's window
		// spans the current time. U4's window ended an hour ago.
		dao.processAbsFlag();
		assertFalse(dao.getUser("U1").isAbsent());
		assertTrue(dao.getUser("U2").isAbsent());
		assertFalse(dao.getUser("U4").isAbsent());
	}

	@Test
	public void exportsOneMapPerUserWithDepartmentAndPositionCodes() {
		sql("UPDATE usr_global SET modified_date = ? WHERE user_id IN ('U1', 'U2')", Timestamp.valueOf("2020-01-01 00:00:00"));
		// Without the all-status flag, U3 is left out, giving three rows keyed by upper-case
		// column names.
		List<Map> rows = dao.getUserListForExport("C1", false, null);
		assertEquals(3, rows.size());
		Map<String, Map> byID = new HashMap<String, Map>();
		for (Map row : rows) byID.put((String) row.get("USER_ID"), row);
		assertEquals("S", byID.get("U1").get("DEPT_CODE"));
		assertEquals("MG", byID.get("U1").get("POS_CODE"));
		assertEquals("과장", byID.get("U1").get("RANK_NAME"));
		assertEquals("팀장", byID.get("U1").get("DUTY_NAME"));
		assertEquals(4, dao.getUserListForExport("C1", true, null).size());
		Set<Object> recent = new HashSet<Object>();
		// U1 and U2 were given a modified_date earlier than the filter time, so only U3 and U4
		// remain.
		for (Object row : dao.getUserListForExport("C1", true, Timestamp.valueOf("2021-01-01 00:00:00"))) recent.add(((Map) row).get("USER_ID"));
		assertEquals(new HashSet<Object>(Arrays.asList("U3", "U4")), recent);

		UserDAOImpl impl = (UserDAOImpl) dao;
		OrgCodeCrypt contextCrypt = impl.getOrgCodeCrypt();
		try {
			// This replacement decrypts everything to "clear text". The export still showing
			// "stored" shows that LOGIN_PASSWD is exported without passing through it.
			impl.setOrgCodeCrypt(new OrgCodeCrypt() {
				public String decryptPassword(String crypted) {
					return "clear text";
				}
			});
			sql("UPDATE usr_global SET login_passwd = 'stored' WHERE user_id = 'U1'");
			for (Object row : dao.getUserListForExport("C1", false, null)) {
				if ("U1".equals(((Map) row).get("USER_ID"))) assertEquals("stored", ((Map) row).get("LOGIN_PASSWD"));
			}
		} finally {
			impl.setOrgCodeCrypt(contextCrypt);
		}
	}

	@Test
	public void encryptsTheConfiguredColumnsAndReadsThemThroughDecode() throws Exception {
		UserDAOImpl impl = (UserDAOImpl) dao;
		OrgInformationCrypt contextCrypt = impl.getOrgInformationCrypt();
		String columns = OrgConfigData.getProperty("directory.crypt.user.columns");
		try {
			OrgConfigData.setProperty("directory.crypt.user.columns", "phone");
			// Reads its class and column list from the named properties, and afterPropertiesSet
			// must run before it is used.
			OrgInformationCrypt crypt = new OrgInformationCrypt();
			crypt.setCryptClassProperty("directory.crypt.cryptclass");
			crypt.setCryptedColumnsProperty("directory.crypt.user.columns");
			crypt.afterPropertiesSet();
			impl.setOrgInformationCrypt(crypt);
			User user = dao.getUser("U2");
			user.setPhone("02-123-4567");
			user.setMobilePhone("010-1234-5678");
			dao.updateUserInfo(user);
			// Only the configured column is encoded; mobile_phone stays as given.
			assertEquals(sha256("02-123-4567"), column("phone", "U2"));
			assertEquals("010-1234-5678", column("mobile_phone", "U2"));
			// Reading back gives the stored hash, since the encoding is one-way.
			assertEquals(sha256("02-123-4567"), dao.getUser("U2").getPhone());
		} finally {
			impl.setOrgInformationCrypt(contextCrypt);
			OrgConfigData.setProperty("directory.crypt.user.columns", columns);
		}
	}

	@Test
	public void aKeyTheUserSearchDoesNotKnowOrAnUnknownScopeIsRefused() {
		// DeptCodeKey is not accepted by the user search, whether alone or inside a
		// MultiSearchKey.
		for (SearchKey key : new SearchKey[] {new DeptCodeKey("S"), new MultiSearchKey(Arrays.asList(new NameKey("이"), new DeptCodeKey("S")))}) {
			try {
				dao.getUserList("C1", "D0", 2, key, false);
				fail();
			} catch (IllegalArgumentException e) {
			}
		}
		try {
			// Scope 0 with a department ID is refused with "0" as the message, though scope 0 with
			// a null department is accepted in the paging test.
			dao.getUserList("C1", "D0", 0, null, false);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("0", e.getMessage());
		}
	}
}
