/*
 * Holds an application key with its name, description and member type for the GroupApp interface.
 * All are plain strings, read and written directly, and null until set.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.GroupApp;

import java.io.Serializable;

/**
 * <pre>
 * 그룹 어플리케이션 구현체
 * </pre>
 */
public class GroupAppImpl implements GroupApp, Serializable {

	/**
	 * Kept fixed so that instances serialized earlier still deserialize.
	 */
	private static final long serialVersionUID = -8645729591982987643L;

	private String application;

	private String name;

	private String description;

	private String memberType;

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}
}
