/*
 * Holds one group member for the Member interface: the group id, the member's own id, two names, a
 * sort number, a one-character type and a user id. Accessors read and write their fields directly,
 * without checks.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.Member;

import java.io.Serializable;

/**
 * <pre>
 * 그룹 멤버 구현체
 * </pre>
 */
public class MemberImpl implements Member, Serializable {

	private static final long serialVersionUID = -5811192318054690950L;

	private String groupID;

	private String id;

	private String name;

	private String nameEng;

	private int seq;

	private char type;

	private String userID;

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public char getType() {
		return type;
	}

	public void setType(char type) {
		this.type = type;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
