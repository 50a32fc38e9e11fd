/*
 * Holds a position for the Position interface: code, community, id, link id, two names and a
 * security level. Every accessor reads or writes its field directly, with no validation.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.Position;

import java.io.Serializable;

/**
 * <pre>
 * 직위 구현체
 * </pre>
 */
public class PositionImpl implements Position, Serializable {

	private static final long serialVersionUID = 7203847165675809427L;

	private String code;

	private String communityID;

	private String id;

	private String linkID;

	private String name;

	/**
	 * A plain int with no range check. Left unset it is 0, which cannot be told apart from a level
	 * explicitly set to 0.
	 */
	private int securityLevel;

	private String nameEng;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCommunityID() {
		return communityID;
	}

	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getLinkID() {
		return linkID;
	}

	public void setLinkID(String linkID) {
		this.linkID = linkID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(int securityLevel) {
		this.securityLevel = securityLevel;
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}
}
