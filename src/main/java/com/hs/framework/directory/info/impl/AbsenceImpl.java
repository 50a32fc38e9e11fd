/*
 * Holds one absence record as a serializable bean whose fields are set and read through getters
 * and setters without checks. Its identity is a key built from userID and absSDate in the pattern
 * yyyyMMddHHmm. The String constructor parses that key, and getAbsenceID rebuilds it. Every other
 * field stays null until its setter is called.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.context.OrgErrorCode;
import com.hs.framework.directory.context.OrgException;
import com.hs.framework.directory.info.Absence;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * <pre>
 * 부재정보 구현체
 * </pre>
 */
public class AbsenceImpl implements Absence, Serializable {

	private static final long serialVersionUID = -8433696436121651062L;

	private String userID;

	private String userName;

	private Date absEDate;

	private String absMsg;

	private Date absSDate;

	private String notSancID;

	private String reason;

	private String altMailUserID;

	private String msgRecipientID;

	private String msgRecipientName;

	private String msgRecipientType;

	public AbsenceImpl() {

	}

	/**
	 * Splits absenceID on "|" with StringTokenizer, which skips empty tokens. The first token
	 * becomes userID, the second is parsed as yyyyMMddHHmm into absSDate, and any later tokens are
	 * ignored. Too few tokens, a date that does not parse, or any other exception is rethrown as
	 * OrgException with INVALID_VALUE.
	 */
	public AbsenceImpl(String absenceID) throws OrgException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		try {
			StringTokenizer st = new StringTokenizer(absenceID, "|");
			String[] arr = new String[st.countTokens()];
			int i = 0;
			while (st.hasMoreTokens()) {
				arr[i] = st.nextToken();
				i++;
			}

			setUserID(arr[0]);
			setAbsSDate(sdf.parse(arr[1]));
		} catch (Exception e) {
			throw new OrgException(OrgErrorCode.INVALID_VALUE, "Invalid absenceID(" + absenceID + "). " + e, e);
		}
	}

	/**
	 * Returns null unless both userID and absSDate are set. The seconds and milliseconds of
	 * absSDate are dropped. A userID containing "|" would not split back correctly in the
	 * constructor.
	 */
	public String getAbsenceID() {
		if (getUserID() != null && getAbsSDate() != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");

			return getUserID() + "|" + sdf.format(getAbsSDate());

		} else {
			return null;
		}
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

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

	public String getAltMailUserID() {
		return altMailUserID;
	}

	public void setAltMailUserID(String altMailUserID) {
		this.altMailUserID = altMailUserID;
	}

	public String getMsgRecipientID() {
		return msgRecipientID;
	}

	public void setMsgRecipientID(String recipientID) {
		this.msgRecipientID = recipientID;
	}

	public String getMsgRecipientName() {
		return msgRecipientName;
	}

	public void setMsgRecipientName(String msgRecipientName) {
		this.msgRecipientName = msgRecipientName;
	}

	public String getMsgRecipientType() {
		return msgRecipientType;
	}

	public void setMsgRecipientType(String recipientType) {
		this.msgRecipientType = recipientType;
	}
}
