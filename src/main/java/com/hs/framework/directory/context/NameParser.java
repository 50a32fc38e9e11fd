/*
 * Resolves a string of names separated by ";" or "," into ResolveResult entries, each token either
 * matched to an already-resolved entry or looked up through one shared static OrgContext. resolve
 * splits and trims the tokens and tries get() against the pre-resolved list; otherwise addResult
 * dispatches on the token's prefix or shape to a department, group, employee-code, email,
 * dotted-name or plain-name lookup. Every lookup hands its match list to createResult, which
 * builds an empty, single-item or homonym result. After all tokens, setFullName and then
 * setEmpCode rewrite the homonym display names so candidates can be told apart. Searches are
 * scoped by the optional base department ID.
 */
package com.hs.framework.directory.context;

import com.hs.framework.directory.info.Dept;
import com.hs.framework.directory.info.Group;
import com.hs.framework.directory.info.User;
import com.hs.framework.directory.model.ResolveResult;
import com.hs.framework.directory.model.ResolvedName;
import com.hs.framework.directory.search.EmailKey;
import com.hs.framework.directory.search.EmpCodeKey;
import com.hs.framework.directory.search.MultiORSearchKey;
import com.hs.framework.directory.search.MultiSearchKey;
import com.hs.framework.directory.search.NameKey;
import com.hs.framework.directory.search.StatusKey;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.naming.directory.SearchControls;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.util.CollectionUtils;

public class NameParser {
	protected static Logger logger = Logger.getLogger(NameParser.class);
	/** 사용자 이름에 대한 사용자 정보를 검색하기 위한 OrgContext */
	private static OrgContext orgContext = new OrgContext();
	
	/**
	 * Returned for empty input, so the same list instance goes to every such caller.
	 */
	private static final List<ResolveResult> EMPTY_RESULT = new ArrayList<ResolveResult>();
	
	/**
	 * Type prefixes; SDEPT must be tested before DEPT wherever both are checked, because "$+" also
	 * starts with "$". USER is empty, meaning "no prefix".
	 */
	private static final String SDEPT = "$+";
	private static final String DEPT = "$";
	private static final String GROUP = "@";
	private static final String EMP = "^";
	private static final String USER = "";
	private static final String CONTACT = "#";
	private static final String POS = "~";
	private static final String DIRGROUP = "%";
	
	/** 사용자 이름을 변환하기 위해 필요한 기준부서 ID */
	private String base = null;

	/**
	 * 생성자
	 */
	public NameParser() {
	}
	
	/**
	 * 생성자
	 * 
	 * @param base 기준부서 ID
	 */
	public NameParser(String base) {
		this();
		// Passed as the search base of every department and user lookup and, when not null, also
		// allowed as a department match itself.
		this.base = base;
	}
	
	/**
	 * 사용자 이름을 기주으로 사용자 정보를 검색한다.
	 * 
	 * @param names 식별 가능한 사용자 이름들
	 * @param resolved 이미 식별된 사용자 이름들과 사용자 정보.정보가 없으면 일반 스트링 또는 널(ex 이름 or 이름[uniqueID;deptID] or uniqueID)
	 * @param ownerID 즐겨찾기 그룹이 속한 소유자의 사용자 ID
	 * @return 검색된 사용자 이름
	 */
	public List<ResolveResult> resolve(String names, String resolved, String ownerID) {
		// With a null community the community is taken from the owner's user record.
		return resolve(null, names, resolved, ownerID);
	}

	/**
	 * 사용자 이름을 기주으로 사용자 정보를 검색한다.
	 * 
	 * @param communityID 식별할 사용자 이름의 커뮤니티 ID
	 * @param names 식별 가능한 사용자 이름들
	 * @param resolved 이미 식별된 사용자 이름들과 사용자 정보.정보가 없으면 일반 스트링 또는 널(ex 이름 or 이름[uniqueID;deptID] or uniqueID)
	 * @param ownerID 즐겨찾기 그룹이 속한 소유자의 사용자 ID
	 * @return 검색된 사용자 이름
	 */
	public List<ResolveResult> resolve (String communityID, String names, String resolved, String ownerID) {
		if ( StringUtils.isEmpty(names) ) return EMPTY_RESULT;
		
		List<ResolvedName> resolvedName = new ArrayList<ResolvedName>();

		if (StringUtils.isNotEmpty(resolved)) {
			// commons-lang split treats each of ';' and ',' as a separator and drops empty tokens,
			// so "a;;b" yields two entries.
			String[] array = StringUtils.split(resolved, ";,");
			for (String token : array) resolvedName.add(ResolvedName.parse(communityID, token));
		}
		// When no community is given, ownerID must resolve to a user, since getCommunityID is
		// called on the result directly.
		communityID = (communityID != null)?communityID:orgContext.getUser(ownerID).getCommunityID();
		List<ResolveResult> resolveResult = new ArrayList<ResolveResult>();
		String[] nameArray = StringUtils.split(names, ";,");
		for (String name : nameArray) {
			name = name.trim();
			if (StringUtils.isNotEmpty(name)) {
				// get marks the matching pre-resolved entry as used, so a repeated name consumes
				// the next matching entry or falls back to a lookup.
				ResolveResult result = get(communityID, name, resolvedName);
				if (result != null) {
					resolveResult.add(result);
				}
				else {
					addResult(communityID, name, resolveResult, ownerID);
				}
			}
		}
		// setFullName runs first; setEmpCode then overwrites the names of same-department homonyms
		// with the "name(*code)" form that addResult recognises on a later call.
		setFullName(resolveResult);
		setEmpCode(resolveResult);
		return resolveResult;
	}
	
	/**
	 * Looks up each token by email, restricted to status codes 1 and 8; unlike addResult, every
	 * token yields a result even when nothing matched. The community stays null when both it and
	 * ownerID are null.
	 */
	public List<ResolveResult> resolveEmail(String communityID, String emails, String ownerID) {
		if ( StringUtils.isEmpty(emails) ) return EMPTY_RESULT;
		
		List<ResolvedName> resolvedName = new ArrayList<ResolvedName>();
		
		communityID = (communityID != null)?communityID: ((ownerID != null)?orgContext.getUser(ownerID).getCommunityID():null);
		List<ResolveResult> resolveResult = new ArrayList<ResolveResult>();
		String[] nameArray = StringUtils.split(emails, ";,");
		for (String name : nameArray) {
			name = name.trim();
			if (StringUtils.isNotEmpty(name)) {
				List userList = null;
				List<String> statuses = new ArrayList<String>();
				statuses.add("1");
				statuses.add("8");
				
				MultiSearchKey multiKey = new MultiSearchKey();
				multiKey.add(new StatusKey(statuses));
				multiKey.add(new EmailKey(name, true));
				
				// Unlike the other user lookups this passes no base department and scope 0.
				userList = orgContext.getUserList(communityID, null, 0, multiKey, true);
				resolveResult.add(createResult(communityID, USER, name, userList));
			}
		}
		setFullName(resolveResult);
		setEmpCode(resolveResult);
		return resolveResult;
	}
	
	/**
	 * Splits text into its type prefix and the rest, e.g. "$+Sales" gives {"$+", "Sales"} and
	 * "Kim" gives {"", "Kim"}. A leading "*" reports GROUP and still strips one character.
	 */
	private String[] parseType(String text) {
		String prefix = null;
		if (text.startsWith(SDEPT)) {
			prefix = SDEPT;
		} else if (text.startsWith(DEPT)) {
			prefix = DEPT;
		} else if (text.startsWith("*") || text.startsWith(GROUP)) {
			prefix = GROUP;
		} else if (text.startsWith(CONTACT)) {
			prefix = CONTACT;
		} else if (text.startsWith(POS)) {
			prefix = POS;
		} else if (text.startsWith(EMP)) {
			prefix = EMP;
		} else if (text.startsWith(DIRGROUP)) {
			prefix = DIRGROUP;
		} else {
			prefix = USER;
		}
		
		return new String[] { prefix, text.substring(prefix.length()) };
	}
	
	/**
	 * Checks run in a fixed order: "$+" before "$", then "*" or "@", then "^", then a trailing
	 * "(*code)", then email, then dotted names. The email check must precede the dot check because
	 * addresses contain dots.
	 */
	private void addResult(String communityID, String name, List<ResolveResult> resolveResult, String ownerID) {
		if (name.startsWith(SDEPT)) {
			resolveResult.add(resolveDept(communityID, name, 2));
		} else if (name.startsWith(DEPT)) {
			resolveResult.add(resolveDept(communityID, name, 1));
		} else if (name.startsWith("*") || name.startsWith(GROUP)) {
			resolveResult.add(resolveGroup(communityID, name, 1, ownerID));
		}
		else if(name.startsWith(EMP)) {
			resolveResult.add(resolveEmpCode(communityID, name, 1));
		} else if (name.indexOf("(*") > 0 && name.lastIndexOf(")") == name.length() -1) {
			String empCode = name.substring(name.indexOf("(*") + 2, name.length() -1);
			ResolveResult result = resolveEmpCode(communityID, empCode, 0);
			result.setResolvingName(name);
			resolveResult.add(result);
		} else if (emailValidation(name)){
			resolveResult.add(resolveEmail(communityID, name));
		}
		else {
			if(name.indexOf(".") > 0) {
				resolveResult.add(resolveUniqueName(communityID, name));
			}else {
				resolveResult.add(resolveName(communityID, name));
			}
		}
	}
	
	/**
	 * Exact, case-sensitive match on the pre-resolved name; clearing the name afterwards stops one
	 * entry from answering two tokens.
	 */
	private ResolveResult get(String communityID, String name, List<ResolvedName> resolvedName) {
		for (ResolvedName rname : resolvedName) {
			if (name.equals(rname.getName())) {
				ResolveResult result = createResult(communityID, name,rname.getUniqueID(), rname.getName(), rname.getDeptID(), rname.getDeptName());
				rname.setName(null);
				return result;
			}
		}
		return null;
	}
	
	/**
	 * preidx is the prefix length (2 for "$+", 1 for "$"). For a dotted name such as "$HQ.Sales"
	 * only "Sales" is searched, and candidates are kept only when their full name, in either
	 * language, ends with "HQ.Sales".
	 */
	private ResolveResult resolveDept(String communityID, String name, int preidx) {
		String prefix = name.substring(0, preidx);
		String basename = name.substring(preidx);
		NameKey key = null;
		int pos = basename.lastIndexOf(".");		
		boolean isUnique = pos > 0;
		if (isUnique) {
			key = new NameKey(basename.substring(pos + 1), true);
		}
		else {
			key = new NameKey(basename, true);
		}
		
		List deptList = null;
		try {
			List<String> statuses = new ArrayList<String>();
			statuses.add("1");
			statuses.add("8");
			
			MultiSearchKey multiKey = new MultiSearchKey();
			multiKey.add(new StatusKey(statuses));
			multiKey.add(key);
			
			// If the search throws, deptList stays null and the result is empty.
			deptList = orgContext.getDeptList(communityID, base, SearchControls.SUBTREE_SCOPE, multiKey, true);
			// The base department itself is added when its local or English name equals the search
			// pattern, ignoring case.
			if(base != null && key.getPattern() != null) {
				Dept dept = orgContext.getDept(base);
				if(key.getPattern().equalsIgnoreCase(dept.getName()) || key.getPattern().equalsIgnoreCase(dept.getNameEng())) {
					deptList.add(dept);
				}
			}
		} catch (OrgException e) {
			logger.error("[OrgContext] getDeptList error", e);
		}
		
		if (!CollectionUtils.isEmpty(deptList) && isUnique) {
			List resultList = new ArrayList();
			String fullName = null;
			String fullNameEng = null;
			
			int size = deptList.size();
			for (int i = 0; i < size; i++) {
				Dept dept = (Dept)deptList.get(i);
				
				try {
					fullName = orgContext.getDeptFullName(dept.getID(), false);
					fullNameEng = orgContext.getDeptFullName(dept.getID(), true);
				} catch (OrgException e) {
					logger.error("[OrgContext] getDeptFullName error", e);
					continue;
				}
				
				// Kept departments have their names replaced by the full names, which createName
				// then copies into the result.
				if (fullName.endsWith(basename) || fullNameEng.endsWith(basename)) {
					dept.setName(fullName);
					dept.setNameEng(fullNameEng);
					resultList.add(dept);
				}
			}
			
			return createResult(communityID, prefix, name, resultList);
		}
		else {
			return createResult(communityID, prefix, name, deptList);
		}
	}
	
	/**
	 * Searches type "M" groups of the owner first and falls back to type "P" only when that finds
	 * nothing or fails.
	 */
	private ResolveResult resolveGroup(String communityID, String name, int preidx, String ownerID) {
		String basename = name.substring(preidx);
		
		List groupList = null;
		
		NameKey nameKey = new NameKey(basename, true);
		
		try {
			groupList = orgContext.getGroupList("M", ownerID, nameKey);
		} catch (OrgException e) {
			logger.error("[OrgContext] getGroupList error", e);
		}
		
		if (!CollectionUtils.isEmpty(groupList)) {
			return createResult(communityID, GROUP, name, groupList);
		}
		
		groupList = null;
		
		try {
			groupList = orgContext.getGroupList("P", ownerID, nameKey);
		} catch (OrgException e) {
			logger.error("[OrgContext] getGroupList error", e);
		}
		return createResult(communityID, GROUP, name, groupList);
	}
	
	/**
	 * An empty code after the prefix skips the search, leaving an empty result.
	 */
	private ResolveResult resolveEmpCode(String communityID, String name, int preidx) {
		String basename = name.substring(preidx);
		List userList = null;
		try {
			if (StringUtils.isNotEmpty(basename)) {
				List<String> statuses = new ArrayList<String>();
				statuses.add("1");
				statuses.add("8");
				
				MultiSearchKey multiKey = new MultiSearchKey();
				multiKey.add(new StatusKey(statuses));
				multiKey.add(new EmpCodeKey(basename));
	
				userList = orgContext.getUserList(communityID, base, SearchControls.SUBTREE_SCOPE, multiKey, true);
			}
		} catch (OrgException e) {
			logger.error("[OrgContext] getUserList error", e);
		}
		return createResult(communityID, USER, name, userList);
	}
	
	/**
	 * Users are searched first; departments are tried only when no user matched, and those results
	 * carry the DEPT prefix.
	 */
	private ResolveResult resolveName(String communityID, String name) {
		NameKey key = new NameKey(name, true);
		
		List userList = null;
		try {
			List<String> statuses = new ArrayList<String>();
			statuses.add("1");
			statuses.add("8");
			
			MultiSearchKey multiKey = new MultiSearchKey();
			multiKey.add(new StatusKey(statuses));
			multiKey.add(key);
			
			userList = orgContext.getUserList(communityID, base, SearchControls.SUBTREE_SCOPE, multiKey, true);
		} catch (OrgException e) {
			logger.error("[OrgContext] getUserList error", e);
		}

		if (!CollectionUtils.isEmpty(userList)) {
			return createResult(communityID, USER, name, userList);
		}
		
		List deptList = null;
		try {
			List<String> statuses = new ArrayList<String>();
			statuses.add("1");
			statuses.add("8");
			
			MultiSearchKey multiKey = new MultiSearchKey();
			multiKey.add(new StatusKey(statuses));
			multiKey.add(key);
			
			deptList = orgContext.getDeptList(communityID, base, SearchControls.SUBTREE_SCOPE, multiKey, true);
			if(base != null && key.getPattern() != null) {
				Dept dept = orgContext.getDept(base);
				if(key.getPattern().equalsIgnoreCase(dept.getName()) || key.getPattern().equalsIgnoreCase(dept.getNameEng())) {
					deptList.add(dept);
				}
			}		
		} catch (OrgException e) {
			logger.error("[OrgContext] getDeptList error", e);
		}
		
		return createResult(communityID, DEPT, name, deptList);
	}
	
	private ResolveResult resolveEmail(String communityID, String name) {
		// No lookup: the address fills every field of the resolved entry and no department name is
		// set.
		return createResult(communityID, name, name, name, name, null);
	}
	
	/**
	 * For "A.B.Kim" the OR key holds "Kim", "B.Kim" and "A.B.Kim". A user is kept only when
	 * department full name + "." + user name, in either language, ends with the input. Without
	 * user matches, departments are searched by the last segment and filtered the same way.
	 */
	private ResolveResult resolveUniqueName(String communityID, String name) {
		List resultList = new ArrayList();
		List userList = null;
		try {
			MultiORSearchKey multiORSearchKey = new MultiORSearchKey();
			String[] names = name.split("\\.");
			String userName = null;
			for(int i = names.length - 1 ; i > -1 ; i--) {
				if(userName == null) {
					userName = names[i];
				}else {
					userName = names[i] + "." + userName;
				}
				multiORSearchKey.add(new NameKey(userName, true));
			}
			List<String> statuses = new ArrayList<String>();
			statuses.add("1");
			statuses.add("8");
			
			MultiSearchKey multiKey = new MultiSearchKey();
			multiKey.add(new StatusKey(statuses));
			multiKey.add(multiORSearchKey);
			
			userList = orgContext.getUserList(communityID, base, SearchControls.SUBTREE_SCOPE, multiKey, true);
		} catch (OrgException e) {
			logger.error("[OrgContext] getUserList error", e);
		}

		if (!CollectionUtils.isEmpty(userList)) {

			String fullName = null;
			String fullNameEng = null;
			
			int size = userList.size();
			for (int i = 0; i < size; i++) {
				User user = (User)userList.get(i);
				
				try {
					// The English full name falls back to the local name when no English name is
					// set.
					String nameEng = StringUtils.isNotEmpty(user.getNameEng()) ? user.getNameEng(): user.getName();
					fullName = orgContext.getDeptFullName(user.getDeptID(), false) + "." + user.getName();
					fullNameEng = orgContext.getDeptFullName(user.getDeptID(), true) + "." + nameEng;
				} catch (OrgException e) {
					logger.error("[OrgContext] getDeptFullName error", e);
					continue;
				}
				
				if (fullName.endsWith(name) || fullNameEng.endsWith(name)) {
					user.setName(fullName);
					user.setNameEng(fullNameEng);
					resultList.add(user);
				}
			}
			
			if(!CollectionUtils.isEmpty(resultList)) {
				return createResult(communityID, USER, name, resultList);
			}
		}
		
		List deptList = null;
		try {
			int endPoint = name.lastIndexOf(".");
			String basename = name.substring(endPoint + 1);
			NameKey key = new NameKey(basename, true);
			List<String> statuses = new ArrayList<String>();
			statuses.add("1");
			statuses.add("8");
			
			MultiSearchKey multiKey = new MultiSearchKey();
			multiKey.add(new StatusKey(statuses));
			multiKey.add(key);
			
			deptList = orgContext.getDeptList(communityID, base, SearchControls.SUBTREE_SCOPE, multiKey, true);			
			if(base != null && key.getPattern() != null) {
				Dept dept = orgContext.getDept(base);
				if(key.getPattern().equalsIgnoreCase(dept.getName()) || key.getPattern().equalsIgnoreCase(dept.getNameEng())) {
					deptList.add(dept);
				}			
			}			
		} catch (OrgException e) {
			logger.error("[OrgContext] getDeptList error", e);
		}
		
		if (!CollectionUtils.isEmpty(deptList)) {
			String fullName = null;
			String fullNameEng = null;
			
			int size = deptList.size();
			for (int i = 0; i < size; i++) {
				Dept dept = (Dept)deptList.get(i);
				
				try {
					fullName = orgContext.getDeptFullName(dept.getID(), false);
					fullNameEng = orgContext.getDeptFullName(dept.getID(), true);
				} catch (OrgException e) {
					logger.error("[OrgContext] getDeptFullName error", e);
					continue;
				}
				
				if (fullName.endsWith(name) || fullNameEng.endsWith(name)) {
					dept.setName(fullName);
					dept.setNameEng(fullNameEng);
					resultList.add(dept);
				}
			}
			
			return createResult(communityID, DEPT, name, resultList);
		}
		else {
			return createResult(communityID, DEPT, name, resultList);
		}
	}
	
	/**
	 * No matches gives a result holding only the resolving name, one match gives a single item,
	 * and two or more become homonyms.
	 */
	private ResolveResult createResult(String communityID, String prefix, String resolvingName, List result) {
		if (result == null || result.isEmpty()) {
			ResolveResult resolveResult = new ResolveResult();
			resolveResult.setResolvingName(resolvingName);
			return resolveResult;
		}
		else if (result.size() == 1) {
			ResolveResult resolveResult = new ResolveResult();
			resolveResult.setResolvingName(resolvingName);
			resolveResult.setItem(createName(communityID, prefix, result.get(0)));
			return resolveResult;
		}
		else {
			ResolveResult resolveResult = new ResolveResult();
			resolveResult.setResolvingName(resolvingName);
			for (Object model : result) {
				resolveResult.addHomonym(createName(communityID, prefix, model));
			}
			
			return resolveResult;
		}
	}
	
	/**
	 * When ID has no type prefix and the department ID or name is missing, the user record fills
	 * them. Any failure there falls back to the fields as passed.
	 */
	private ResolveResult createResult(String communityID, String resolvingName, String ID, String name, String deptID, String deptName) {
		ResolvedName rname = null;
		if("".equals(parseType(ID)[0]) && (StringUtils.isEmpty(deptID) || StringUtils.isEmpty(deptName))) {
			try {
				User user = orgContext.getUser(ID);
				rname = new ResolvedName();
				rname.setIDName(user);
				rname.setName(name);
			}
			catch (Exception e) {}
		}
		if (rname == null) {
			rname = new ResolvedName(communityID, ID, name, deptID, deptName);
		}
		
		ResolveResult resolveResult = new ResolveResult();
		resolveResult.setItem(rname);
		resolveResult.setResolvingName(resolvingName);
		
		return resolveResult;
	}
	
	private ResolveResult createResult(String communityID, String resolvingName, User user) {
		ResolvedName rname = new ResolvedName();
		rname.setIDName(user);
		ResolveResult resolveResult = new ResolveResult();
		resolveResult.setItem(rname);
		resolveResult.setResolvingName(resolvingName);
		
		return resolveResult;
	}
	
	/**
	 * Only Dept, User and Group models are accepted; anything else throws IllegalArgumentException
	 * with the prefix as message.
	 */
	private ResolvedName createName(String communityID, String prefix, Object model) {
		ResolvedName resolvedName = new ResolvedName(communityID);
		if (model instanceof Dept) {
			resolvedName.setIDName(prefix, (Dept)model);
		}
		else if (model instanceof User) {
			resolvedName.setIDName((User)model);
		}
		else if (model instanceof Group) {
			resolvedName.setIDName(prefix, (Group)model);
		}
		else {
			throw new IllegalArgumentException(prefix);
		}
		return resolvedName;
	}

	/**
	 * Only homonyms with a department ID that are not already full names are rewritten. Department
	 * entries become prefix + full department name, and users become "full department name.name".
	 * A lookup error leaves that entry's name unchanged.
	 */
	private void setFullName(List<ResolveResult> resolveResult) {
		for (ResolveResult result : resolveResult) {
			if (result.isHomonym()) {
				List<ResolvedName> homonyms = result.getHomonyms();
				for (ResolvedName homonym : homonyms) {
					if (!homonym.isFullName()) {
						String uniqueID = homonym.getUniqueID();
						String deptID = homonym.getDeptID();
						if (StringUtils.isNotEmpty(deptID)) {
							try {
								if (uniqueID.startsWith(SDEPT)) {
									homonym.setName(SDEPT + orgContext.getDeptFullName(deptID, false));
									homonym.setNameEng(SDEPT + orgContext.getDeptFullName(deptID, true));
								}
								else if (uniqueID.startsWith(DEPT)) {
									homonym.setName(DEPT + orgContext.getDeptFullName(deptID, false));
									homonym.setNameEng(DEPT + orgContext.getDeptFullName(deptID, true));
								}
								else {
									// The English name falls back to the local name before the
									// department path is added.
									String nameEng = StringUtils.isNotEmpty(homonym.getNameEng())?homonym.getNameEng():homonym.getName();
									homonym.setName(orgContext.getDeptFullName(deptID, false) + "." + homonym.getName());
									homonym.setNameEng(orgContext.getDeptFullName(deptID, true) + "." + nameEng);
								}
							} catch (OrgException e) {
								logger.error("[OrgContext] getDeptFullName error", e);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * A homonym is suffixed with its employee code when another homonym with a different unique ID
	 * has the same department ID, e.g. two "Kim" in one department become "Kim(*1001)" and
	 * "Kim(*1002)". Each check scans all homonyms, so cost grows with the square of their count.
	 */
	private void setEmpCode(List<ResolveResult> resolveResult) {
		for (ResolveResult result : resolveResult) {
			if (result.isHomonym()) {
				List<ResolvedName> homonyms = result.getHomonyms();
				for (ResolvedName homonym : homonyms) {
					boolean existSameDept = false;
					
					for (ResolvedName other : homonyms){
						if (! (homonym.getUniqueID().equals(other.getUniqueID()))  && homonym.getDeptID() != null && homonym.getDeptID().equals(other.getDeptID())){
							existSameDept = true;
							break;
						}
					}

					if(existSameDept) {
						User user = orgContext.getUser(homonym.getUniqueID());
						if(StringUtils.isNotEmpty(user.getEmpCode())) {
							String nameEng = StringUtils.isNotEmpty(user.getNameEng())? user.getNameEng(): user.getName();
							homonym.setName(user.getName() + "(*"+user.getEmpCode() +")");
							homonym.setNameEng(nameEng + "(*"+user.getEmpCode() +")");
						}
					}
				}
			}
		}
	}
	
	/**
	 * Case-insensitive; requires a final label of two to four letters after the last dot.
	 */
	private static final  String EMAIL_PATTERN = "(?i)^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}$";

	/**
	 * Null or empty input is rejected without running the pattern.
	 */
	private static boolean emailValidation(String address) {
    	if(StringUtils.isNotEmpty(address)){
            return Pattern.matches(EMAIL_PATTERN, address);
    	}else{
    		return false;
    	}
    }		
}
