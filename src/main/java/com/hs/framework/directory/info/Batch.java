/*
 * Declares a batch record as getter and setter pairs: one boolean, one Date, and String values for
 * the rest. Getters are grouped before setters in the same order, so each property appears in both
 * groups.
 */
package com.hs.framework.directory.info;

import java.util.Date;

public abstract interface Batch
{
	public abstract String getID();

	public abstract String getCommunityID();

	public abstract String getType();

	public abstract String getOpType();

	public abstract String getStatus();

	/**
	 * The boolean property uses the is-prefix, so bean tools see it as "match".
	 */
	public abstract boolean isMatch();

	public abstract String getErrorType();

	public abstract String getObjectID();

	public abstract String getName();

	public abstract Date getProcessDate();

	public abstract String getData();

	public abstract String getLineValue();

	public abstract void setID(String id);

	public abstract void setCommunityID(String communityID);

	public abstract void setType(String type);

	public abstract void setOpType(String opType);

	public abstract void setStatus(String status);

	public abstract void setMatch(boolean match);

	public abstract void setErrorType(String errorType);

	public abstract void setObjectID(String objectID);

	public abstract void setName(String name);

	public abstract void setProcessDate(Date processDate);

	public abstract void setData(String data);

	public abstract void setLineValue(String lineValue);
}
