/*
 * Holds one batch message: its batchID, communityID, msgDate, summary and message body. Protected
 * fields are read and written through plain accessors with no validation. The Date is kept by
 * reference, so a caller that later mutates the Date it passed in also changes this object's
 * msgDate.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.BatchMsg;

import java.io.Serializable;
import java.util.Date;

/**
 * <pre>
 * 배치 메시지 구현체
 * </pre>
 */
public class BatchMsgImpl implements BatchMsg, Serializable {

	private static final long serialVersionUID = -2907452414206344448L;

	protected String batchID;

	protected String communityID;

	protected Date msgDate;

	protected String summary;

	protected String message;

	public String getBatchID() {
		return this.batchID;
	}

	public String getCommunityID() {
		return this.communityID;
	}

	public Date getMsgDate() {
		return this.msgDate;
	}

	public String getSummary() {
		return this.summary;
	}

	public String getMessage() {
		return this.message;
	}

	public void setBatchID(String batchID) {
		this.batchID = batchID;
	}

	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	public void setMsgDate(Date msgDate) {
		this.msgDate = msgDate;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
