/*
 * Holds a rank for the Rank interface: an id, a numeric level, community, name, English name and
 * code, each read and written directly.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.Rank;

import java.io.Serializable;

/**
 * <pre>
 * 직급 구현체
 * </pre>
 */
public class RankImpl implements Rank, Serializable {

	/**
	 * Kept fixed so that ranks serialized earlier keep reading back.
	 */
	private static final long serialVersionUID = 5220019451612021477L;

	private String id;

	/**
	 * No range is enforced, and an unset level reads as 0.
	 */
	private int level;

	private String communityID;

	private String name;

	private String code;

	private String nameEng;

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getCommunityID() {
		return communityID;
	}

	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}
}
