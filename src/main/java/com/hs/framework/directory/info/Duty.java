/*
 * Declares a duty record with String ID, community ID, name and code plus an int seq, each as an
 * adjacent getter and setter pair.
 */
package com.hs.framework.directory.info;

public abstract interface Duty
{
	public abstract String getID();

	public abstract void setID(String id);

	public abstract String getCommunityID();

	public abstract void setCommunityID(String communityID);

	public abstract int getSeq();

	public abstract void setSeq(int seq);

	public abstract String getName();

	public abstract void setName(String name);

	public abstract String getCode();

	public abstract void setCode(String code);
}
