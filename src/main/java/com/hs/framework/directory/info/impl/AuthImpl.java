/*
 * Serializable holder of a role's code, name, description, type and multi flag; every setter
 * stores its value unchecked and the matching getter returns it.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.Auth;

import java.io.Serializable;

/**
 * <pre>
 * 롤 구현체
 * </pre>
 */
public class AuthImpl implements Auth, Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized forms readable after compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = -2276881540989120128L;

	private String code;

	private String description;

	private String name;

	private String type;

	/**
	 * False until setMulti is called.
	 */
	private boolean multi;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public boolean isMulti() {
		return multi;
	}

	public void setMulti(boolean multi) {
		this.multi = multi;
	}
}
