/*
 * Declares a bean of four String properties and one boolean, whose getter uses the is-prefix
 * convention (isMulti with setMulti).
 */
package com.hs.framework.directory.info;

public abstract interface Auth
{
	public abstract String getCode();

	public abstract String getDescription();

	public abstract String getName();

	public abstract String getType();

	public abstract boolean isMulti();

	public abstract void setCode(String code);

	public abstract void setDescription(String description);

	public abstract void setName(String name);

	public abstract void setType(String type);

	public abstract void setMulti(boolean multi);
}
