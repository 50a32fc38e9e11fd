/*
 * Describes one resolved directory entry: its uniqueID, display name, department, English names,
 * email and communityID. Its fields are filled by a constructor, by one of the setIDName overloads
 * for a Dept, User or Group, or by parse, which reads a "|"-separated string. Each setIDName
 * overload overwrites only the fields it touches, so values set earlier survive. isFullName can be
 * turned on but is never turned off.
 */
package com.hs.framework.directory.model;

import com.hs.framework.directory.info.Dept;
import com.hs.framework.directory.info.Group;
import com.hs.framework.directory.info.User;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * <pre>
 * 식별된 명칭
 * </pre>
 */
public class ResolvedName implements Serializable {

	private static final long serialVersionUID = 9079030224632734793L;

	private String uniqueID;

	private String name;

	private boolean isFullName;

	private String deptID;

	private String deptName;

	private String nameEng;

	private String deptNameEng;

	private String email;

	protected String communityID;

	public ResolvedName() {
	}

	public ResolvedName(String communityID) {
		this.communityID = communityID;
	}

	public ResolvedName(String communityID, String uniqueID, String name, String deptID, String deptName) {
		this.communityID = communityID;
		this.uniqueID = uniqueID;
		this.name = name;
		this.deptID = deptID;
		this.deptName = deptName;
	}

	/**
	 * The prefix goes only on uniqueID, name and nameEng, not on deptID or deptName. For example,
	 * prefix "P" with dept ID "100" and name "Sales" gives uniqueID "P100", name "PSales" and
	 * deptID "100". isFullName becomes true only when a "." appears after position 0. English
	 * names change only when the dept's English name is non-empty.
	 */
	public void setIDName(String prefix, Dept dept) {
		this.uniqueID = prefix + dept.getID();
		this.name = prefix + dept.getName();
		this.deptID = dept.getID();
		this.deptName = dept.getName();

		if (StringUtils.indexOf(dept.getName(), ".") > 0) {
			this.isFullName = true;
		}

		if (StringUtils.isNotEmpty(dept.getNameEng())) {
			this.nameEng = prefix + dept.getNameEng();
			this.deptNameEng = dept.getNameEng();
		}
	}

	/**
	 * Copies the user fields without a prefix. deptNameEng is copied only when the user's English
	 * name is non-empty, while email is always overwritten, even with null.
	 */
	public void setIDName(User user) {
		this.uniqueID = user.getID();
		this.name = user.getName();
		this.deptID = user.getDeptID();
		this.deptName = user.getDeptName();
		if (StringUtils.indexOf(user.getName(), ".") > 0) {
			this.isFullName = true;
		}

		if (StringUtils.isNotEmpty(user.getNameEng())) {
			this.nameEng = user.getNameEng();
			this.deptNameEng = user.getDeptNameEng();
		}

		this.email = user.getEmail();
	}

	/**
	 * Sets only uniqueID and name. The department, English-name and email fields keep whatever
	 * they held before.
	 */
	public void setIDName(String prefix, Group group) {
		this.uniqueID = prefix + group.getID();
		this.name = prefix + group.getName();
	}

	/**
	 * @return uniqueID
	 */
	public String getUniqueID() {
		return uniqueID;
	}

	/**
	 * @param uniqueID
	 *            설정할 uniqueID
	 */
	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            설정할 name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return deptID
	 */
	public String getDeptID() {
		return deptID;
	}

	/**
	 * @return deptName
	 */
	public String getDeptName() {
		return deptName;
	}

	/**
	 * @param deptName
	 *            설정할 deptName
	 */
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public boolean isFullName() {
		return isFullName;
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}

	/**
	 * @return deptNameEng
	 */
	public String getDeptNameEng() {
		return deptNameEng;
	}

	/**
	 * @return communityID
	 */
	public String getCommunityID() {
		return communityID;
	}

	/**
	 * @param communityID
	 *            설정할 communityID
	 */
	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	/**
	 * @return email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @param email
	 *            설정할 email
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * "uniqueID|name|deptID|deptName" 형식의 문자열을 파싱한다.
	 */
	public static ResolvedName parse(String communityID, String str) {
		// StringUtils.split merges adjacent separators, so an empty field shifts the later ones
		// forward. For example, "a||c|d" yields three parts: "a", "c" and "d".
		String[] parts = StringUtils.split(str, "|");

		// At least two parts are expected. Parts past the fourth are ignored. With three parts,
		// deptName is left null.
		if (parts.length >= 4) {
			return new ResolvedName(communityID, parts[0], parts[1], parts[2], parts[3]);
		} else if (parts.length == 3) {
			return new ResolvedName(communityID, parts[0], parts[1], parts[2], null);
		} else {
			return new ResolvedName(communityID, parts[0], parts[1], null, null);
		}
	}

}
