/*
 * Declares a record of four String properties (application, name, description, member type), with
 * all getters listed before the setters.
 */
package com.hs.framework.directory.info;

public abstract interface GroupApp
{
	public abstract String getApplication();

	public abstract String getName();

	public abstract String getDescription();

	public abstract String getMemberType();

	public abstract void setApplication(String application);

	public abstract void setName(String name);

	public abstract void setDescription(String description);

	public abstract void setMemberType(String memberType);
}
