/*
 * Declares a position record of String code, IDs and names plus an int security level, with
 * nameEng as a final getter and setter pair.
 */
package com.hs.framework.directory.info;

public abstract interface Position
{
	public abstract String getCode();

	public abstract String getCommunityID();

	public abstract String getID();

	public abstract String getLinkID();

	public abstract String getName();

	/**
	 * Security level is an int, the same type User uses for its own security level.
	 */
	public abstract int getSecurityLevel();

	public abstract void setCode(String code);

	public abstract void setCommunityID(String communityID);

	public abstract void setID(String id);

	public abstract void setLinkID(String linkID);

	public abstract void setName(String name);

	public abstract void setSecurityLevel(int securityLevel);

	public abstract String getNameEng();
	
	public abstract void setNameEng(String nameEng);
}
