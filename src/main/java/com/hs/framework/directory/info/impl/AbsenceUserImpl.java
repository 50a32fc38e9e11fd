/*
 * Adds absence fields (absSDate, absEDate, absMsg, notSancID and reason) to the user data
 * inherited from UserImpl. They are plain stored values read and written through getters and
 * setters, with no validation, no link between the dates and no derived key. This differs from
 * AbsenceImpl, which builds an absence ID from its user and date.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.AbsenceUser;

import java.io.Serializable;
import java.util.Date;

/**
 * <pre>
 * 부재 사용자 정보 구현체
 * </pre>
 */
public class AbsenceUserImpl extends UserImpl implements AbsenceUser, Serializable {

	private static final long serialVersionUID = -6625233544637349622L;

	private Date absEDate;

	private String absMsg;

	private Date absSDate;

	private String notSancID;

	private String reason;

	public Date getAbsEDate() {
		return absEDate;
	}

	public void setAbsEDate(Date absEDate) {
		this.absEDate = absEDate;
	}

	public String getAbsMsg() {
		return absMsg;
	}

	public void setAbsMsg(String absMsg) {
		this.absMsg = absMsg;
	}

	public Date getAbsSDate() {
		return absSDate;
	}

	public void setAbsSDate(Date absSDate) {
		this.absSDate = absSDate;
	}

	public String getNotSancID() {
		return notSancID;
	}

	public void setNotSancID(String notSancID) {
		this.notSancID = notSancID;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
