/*
 * Declares a rank record as adjacent getter and setter pairs: an int level and String ID,
 * community ID, name, code and English name.
 */
package com.hs.framework.directory.info;

public abstract interface Rank
{
	public abstract String getID();

	public abstract void setID(String id);

	public abstract int getLevel();

	public abstract void setLevel(int level);

	public abstract String getCommunityID();

	public abstract void setCommunityID(String communityID);

	public abstract String getName();

	public abstract void setName(String name);

	public abstract String getCode();

	public abstract void setCode(String code);

	public abstract String getNameEng();

	public abstract void setNameEng(String nameEng);
}
