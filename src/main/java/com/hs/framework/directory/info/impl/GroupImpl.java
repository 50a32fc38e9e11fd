/*
 * Ties a personal group's id and name to its owner's user id and an application, with a
 * description, for the Group interface. Each accessor touches only its own field, there are no
 * checks, and unset fields are null.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.Group;

import java.io.Serializable;

/**
 * <pre>
 * 개인 그룹 구현체
 * </pre>
 */
public class GroupImpl implements Group, Serializable {

	private static final long serialVersionUID = 7555646458917652397L;

	private String application;

	private String description;

	private String id;

	private String name;

	private String userID;

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
