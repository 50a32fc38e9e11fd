/*
 * Holds a directory group for the DirGroup interface: community, id, name, type, status, hierarchy
 * and parent ids, and a sort number. Each accessor reads or writes one field directly, with no
 * checks. Unset strings stay null and seq stays 0.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.DirGroup;

import java.io.Serializable;

/**
 * <pre>
 * 디렉토리 그룹 구현체
 * </pre>
 */
public class DirGroupImpl implements DirGroup, Serializable {

	/**
	 * Kept fixed so that groups serialized earlier keep deserializing.
	 */
	private static final long serialVersionUID = 229546703727773797L;

	private String communityID;

	private String id;

	private String name;

	private String type;

	private String status;

	private String hierarchyID;

	/**
	 * Only the parent's id is held here, not the parent object itself.
	 */
	private String parentID;

	private int seq;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getHierarchyID() {
		return hierarchyID;
	}

	public void setHierarchyID(String hierarchyID) {
		this.hierarchyID = hierarchyID;
	}

	public String getParentID() {
		return parentID;
	}

	public void setParentID(String parentID) {
		this.parentID = parentID;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}
}
