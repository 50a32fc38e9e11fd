/*
 * Declares a message record with String properties and one Date, each exposed as a getter and
 * setter pair, with no read-only property.
 */
package com.hs.framework.directory.info;

import java.util.Date;

public interface BatchMsg
{
	public abstract String getBatchID();

	public abstract String getCommunityID();

	public abstract Date getMsgDate();

	public abstract String getSummary();

	public abstract String getMessage();

	public abstract void setBatchID(String batchID);

	public abstract void setCommunityID(String communityID);

	public abstract void setMsgDate(Date msgDate);

	public abstract void setSummary(String summary);

	public abstract void setMessage(String message);
}
