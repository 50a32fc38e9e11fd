/*
 * Declares a member record as getter and setter pairs with String IDs and names, an int seq, and a
 * type held as a single char.
 */
package com.hs.framework.directory.info;

public abstract interface Member
{
	public abstract String getGroupID();

	public abstract String getID();

	public abstract String getName();

	public abstract String getNameEng();

	public abstract int getSeq();

	/**
	 * Type is a char, unlike the String type properties elsewhere in this package.
	 */
	public abstract char getType();

	public abstract String getUserID();

	public abstract void setGroupID(String groupID);

	public abstract void setID(String id);

	public abstract void setName(String name);

	public abstract void setNameEng(String nameEng);

	public abstract void setSeq(int seq);

	public abstract void setType(char type);

	public abstract void setUserID(String userID);
}
