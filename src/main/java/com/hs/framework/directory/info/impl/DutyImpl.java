/*
 * Holds a duty record for the Duty interface: id, community, sort number, name and code, each read
 * and written directly with no validation.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.Duty;

import java.io.Serializable;

/**
 * <pre>
 * 직책 구현체
 * </pre>
 */
public class DutyImpl implements Duty, Serializable {

	private static final long serialVersionUID = -906629343526223572L;

	private String id;

	private String communityID;

	/**
	 * Defaults to 0 when never set, so an unset value cannot be told apart from an explicit 0.
	 */
	private int seq;

	private String name;

	private String code;

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getCommunityID() {
		return communityID;
	}

	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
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
}
