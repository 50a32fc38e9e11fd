/*
 * Tests NameParser, which splits an input string into entries and returns one ResolveResult per
 * entry, against the departments, users and personal groups built before each test. Each test
 * flattens the results with show and compares them with an expected list. An ambiguous entry gives
 * no item, only its homonyms. The last argument of resolve is the acting user, and a department
 * passed to the constructor narrows the search.
 */
package com.hs.framework.directory.context;

import static org.junit.Assert.assertEquals;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.model.ResolveResult;
import com.hs.framework.directory.model.ResolvedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class NameParserTest extends DirectoryTestSupport {

	/**
	 * 본사(HQ) > 영업부(Sales), 개발부(Dev) > 영업부(Sales). Two 홍길동 in 영업부, 김철수 in 영업부 and in
	 * 개발부, 이영희 (the owner, U5) in 개발부; U5's personal groups and one of U1's.
	 */
	@Before
	public void rows() {
		sql("INSERT INTO community (community_id, name) VALUES ('C1', 'Community')");
		dept("D0", null, "본사", "HQ", "HQ");
		dept("D1", "D0", "영업부", "Sales", "S");
		dept("D2", "D0", "개발부", "Dev", "DV");
		dept("D21", "D2", "영업부", "Sales", "DS");
		position("P1", "사원", "Staff", "ST", 1);
		user("U1", "D1", "P1", "홍길동", "Hong", "E1");
		user("U2", "D1", "P1", "홍길동", "Hong", "E2");
		user("U3", "D1", "P1", "김철수", "Kim", "E3");
		user("U4", "D2", "P1", "김철수", "Kim", "E4");
		user("U5", "D2", "P1", "이영희", "Lee", "E5");
		// The columns are group ID, owner, application and name. The expected results tie '@' to
		// U5's application M rows and '*' to U5's application P rows, so '@friends' finds G1 but
		// not G2.
		String group = "INSERT INTO usr_group (group_id, user_id, application, name) VALUES (?, ?, ?, ?)";
		sql(group, "G1", "U5", "M", "friends");
		sql(group, "G2", "U5", "P", "friends");
		sql(group, "G3", "U5", "P", "team");
		sql(group, "G4", "U5", "M", "twins");
		sql(group, "G5", "U5", "M", "twins");
		sql(group, "G6", "U1", "M", "team");
	}

	/** Each result as "id=name" for its item, or its homonyms sorted, or "-" when nothing matched. */
	private static List<String> show(List<ResolveResult> results) {
		List<String> shown = new ArrayList<String>();
		for (ResolveResult result : results) {
			List<String> names = new ArrayList<String>();
			// A resolved item and a set of homonyms feed the same list, so one string covers
			// either outcome.
			if (result.isResolved()) names.add(result.getItem().getUniqueID() + "=" + result.getItem().getName());
			if (result.getHomonyms() != null) {
				for (ResolvedName homonym : result.getHomonyms()) names.add(homonym.getUniqueID() + "=" + homonym.getName());
			}
			// Sorting keeps the expected strings independent of the order in which the homonyms
			// come back.
			Collections.sort(names);
			shown.add(names.isEmpty() ? "-" : names.toString());
		}
		return shown;
	}

	@Test
	public void resolvesUsersByNameEmpCodeAndPath() {
		// Both ';' and ',' separate entries, so five pieces give six results. '^' looks up an emp
		// code, a trailing '(*E1)' picks among same-named users by emp code, and a dotted English
		// path resolves through the departments to U3.
		List<ResolveResult> results = new NameParser().resolve("이영희; 김철수,홍길동;^E2;홍길동(*E1);HQ.Sales.Kim", null, "U5");
		// Homonyms in different departments are told apart by their department path, and homonyms
		// in the same department by an '(*emp code)' suffix.
		assertEquals(Arrays.asList("[U5=이영희]", "[U3=본사.영업부.김철수, U4=본사.개발부.김철수]",
				"[U1=홍길동(*E1), U2=홍길동(*E2)]", "[U2=홍길동]", "[U1=홍길동]", "[U3=본사.영업부.김철수]"), show(results));
		// The English names of the homonyms carry the same marks, built from the English
		// department and user names.
		List<String> english = new ArrayList<String>();
		for (ResolvedName homonym : results.get(1).getHomonyms()) english.add(homonym.getNameEng());
		for (ResolvedName homonym : results.get(2).getHomonyms()) english.add(homonym.getNameEng());
		Collections.sort(english);
		assertEquals(Arrays.asList("HQ.Dev.Kim", "HQ.Sales.Kim", "Hong(*E1)", "Hong(*E2)"), english);
	}

	@Test
	public void resolvesDepartmentsGroupsAndAddresses() {
		// '$' searches departments only, a dotted '$' entry follows the tree down, and an entry
		// with no prefix falls back to a department when no user has that name.
		List<ResolveResult> results = new NameParser().resolve(
				"$영업부;$+개발부;$개발부.영업부;HQ.Sales;개발부;@friends;*team;@twins;Someone@Example.org;nobody", null, "U5");
		assertEquals(Arrays.asList("[$D1=$본사.영업부, $D21=$본사.개발부.영업부]", "[$+D2=$+개발부]", "[$D21=$본사.개발부.영업부]",
				"[$D1=$본사.영업부]", "[$D2=$개발부]", "[@G1=@friends]", "[@G3=@team]", "[@G4=@twins, @G5=@twins]",
				"[Someone@Example.org=Someone@Example.org]", "-"), show(results));
		// An address result carries the address as its dept ID as well as its ID and name.
		assertEquals("Someone@Example.org", results.get(8).getItem().getDeptID());
		// An entry that matched nothing keeps its text in getResolvingName.
		assertEquals("nobody", results.get(9).getResolvingName());
	}

	@Test
	public void earlierPicksComeFirstAndAddressesAreLookedUp() {
		// The second argument holds earlier picks as 'id|name|deptID|deptName', separated by ';'.
		// The expected results show a pick settling only the first entry of its name, so the
		// repeated name comes back with homonyms.
		List<ResolveResult> results = new NameParser().resolve("홍길동;김철수;홍길동", "U2|홍길동|D1|영업부;U4|김철수", "U5");
		assertEquals(Arrays.asList("[U2=홍길동]", "[U4=김철수]", "[U1=홍길동(*E1), U2=홍길동(*E2)]"), show(results));
		// The U4 pick gives no department, yet the result has one, so the item is read from the
		// directory and not copied from the pick.
		assertEquals("개발부", results.get(1).getItem().getDeptName());

		// resolveEmail reads its entries from the second argument. The first address resolves to
		// U5, and the second, which no user has, gives no match.
		results = new NameParser().resolveEmail(null, "u5@EXAMPLE.com;none@example.org", "U5");
		assertEquals(Arrays.asList("[U5=이영희]", "-"), show(results));
	}

	@Test
	public void aBaseDepartmentLimitsTheSearchToItsSubtreeAndItself() {
		// With base D2, only U4 answers the shared name and the user in D1 is not found.
		// Department names are given relative to the base, and the base itself is still reachable.
		List<ResolveResult> results = new NameParser("D2").resolve("김철수;$영업부;$개발부;홍길동", null, "U5");
		assertEquals(Arrays.asList("[U4=김철수]", "[$D21=$영업부]", "[$D2=$개발부]", "-"), show(results));
	}

	@Test
	public void unknownPrefixesAndFailedLookupsCountAsNoMatch() {
		// Entries starting with '~', '#' or '%' match nothing, so they give no match instead of an
		// error.
		assertEquals(Arrays.asList("-", "-", "-"), show(new NameParser().resolve("~사원;#U1;%G1", null, "U5")));
		// getDept of an unknown base fails in the DAO; OrgContext turns that into an OrgException
		assertEquals(Arrays.asList("-", "-"), show(new NameParser("D9").resolve("$영업부;김철수", null, "U5")));
	}
}
