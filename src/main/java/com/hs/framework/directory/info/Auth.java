package com.hs.framework.directory.info;

/**
 * The abstract modifier is implicit on interfaces and has no effect here.
 */
public abstract interface Auth
{
	public abstract String getCode();

	public abstract String getDescription();

	public abstract String getName();

	public abstract String getType();

	/**
	 * This is a boolean property named multi, read with is and not get.
	 */
	public abstract boolean isMulti();

	public abstract void setCode(String code);

	public abstract void setDescription(String description);

	public abstract void setName(String name);

	public abstract void setType(String type);

	public abstract void setMulti(boolean multi);
}
