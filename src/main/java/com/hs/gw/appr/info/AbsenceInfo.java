/*
 * Turns an absence record to and from a compact string key. The string constructor splits its
 * input on "|", passes the first token to setUserID and parses the second as a minute-precision
 * stamp into setAbsSDate. getAbsenceID rebuilds the same "userID|yyyyMMddHHmm" form from getUserID
 * and getAbsSDate. Because both directions use one pattern, a key from getAbsenceID can be read
 * back by the constructor, provided the user ID itself contains no bar.
 */
package com.hs.gw.appr.info;

import com.hs.framework.directory.context.OrgErrorCode;
import com.hs.framework.directory.context.OrgException;
import com.hs.framework.directory.info.Absence;
import com.hs.gw.common.OrgID;
import com.hs.gw.org.info.OrgObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class AbsenceInfo extends OrgObject implements Absence {
	private static final long serialVersionUID = -7148206821490047394L;
	private OrgID id;
	private String name;
	private Date absSDate;
	private Date absEDate;
	private String reason;
	private char absFlag;
	private OrgID altSancUserID;
	private String altSancUserName;
	private char sancAltRecv1;
	private char sancAltRecv2;
	private char sancAltRecv;
	private int svrID;
	private String notSancID;
	private String absMsg;
	private String positionName;
	
	public AbsenceInfo() {
	}
	
	/**
	 * Reads a key of the form userID|yyyyMMddHHmm. For example, "u1" followed by a bar and a
	 * twelve-digit stamp gives user "u1" and that stamp read to the minute. Only the first two
	 * tokens are used, and any further bar-separated tokens are ignored.
	 */
	public AbsenceInfo(String absenceID) throws OrgException {
		// Each call gets its own formatter because SimpleDateFormat keeps mutable state and is not
		// thread-safe. The pattern must match the one in getAbsenceID, or keys no longer read
		// back.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		try {
			// StringTokenizer drops empty tokens, so "u1||stamp" and "|u1|stamp" both yield the
			// two tokens "u1" and the stamp.
			StringTokenizer st = new StringTokenizer(absenceID, "|");
			String[] arr = new String[st.countTokens()];
			int i = 0;
			while(st.hasMoreTokens()) {
				arr[i] = st.nextToken();
				i++;
			}
			this.setUserID(arr[0]);
			// The default SimpleDateFormat is lenient and parses from the start of the token.
			// Out-of-range fields therefore roll over into the next unit instead of failing, and
			// characters after the stamp are ignored.
			this.setAbsSDate(sdf.parse(arr[1]));
			
		} catch(Exception e) {
			// Every failure is rethrown as OrgException with INVALID_VALUE, quoting the input and
			// keeping the cause. That covers null input, fewer than two tokens (an index error on
			// arr[1]) and an unparsable stamp.
			throw new OrgException(OrgErrorCode.INVALID_VALUE, "Invalid absenceID(" + absenceID +"). " + e, e);
		}
	}

	/**
	 * Builds the key read by the string constructor, dropping seconds and milliseconds. Two
	 * absences for one user that start in the same minute therefore get equal keys. Returns null,
	 * not a partial key, when either part is null.
	 */
	public String getAbsenceID() {
		String absID = null;
		if(this.getUserID() != null && this.getAbsSDate() != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
			absID = this.getUserID() + "|" + sdf.format(this.getAbsSDate());
		}
		return absID;
	}
	
	public void finalize() throws Throwable {
		super.finalize();
	}

	public void copyTo(AbsenceInfo absence) {
	}

	public Date getAbsEDate() {
		return null;
	}

	public char getAbsFlag() {
		return 0;
	}

	public String getAbsMsg() {
		return "";
	}

	public Date getAbsSDate() {
		return null;
	}

	public OrgID getAltSancUserID() {
		return null;
	}

	public String getAltSancUserName() {
		return "";
	}

	public OrgID getID() {
		return null;
	}

	public String getName() {
		return "";
	}

	public String getNotSancID() {
		return "";
	}

	public String getPositionName() {
		return "";
	}

	public String getReason() {
		return "";
	}

	public char getSancAltRecv() {
		return 0;
	}

	public char getSancAltRecv1() {
		return 0;
	}

	public char getSancAltRecv2() {
		return 0;
	}

	public int getSvrID() {
		return 0;
	}

	public boolean isAbsence() {
		return false;
	}

	public boolean isNotAbsenceWithNoApproval() {
		return false;
	}

	public void setAbsEDate(Date absEDate) {
	}

	public void setAbsFlag(char absFlag) {
	}

	public void setAbsMsg(String absMsg) {
	}

	public void setAbsSDate(Date absSDate) {
	}

	public void setAltSancUserID(OrgID altSancUserID) {
	}

	public void setAltSancUserName(String altSancUserName) {
	}

	public void setID(OrgID id) {
	}

	public void setName(String name) {
	}

	public void setNotSancID(String notSancID) {
	}

	public void setPositionName(String positionName) {
	}

	public void setReason(String reason) {
	}

	public void setSancAltRecv(char sancAltRecv) {
	}

	public void setSancAltRecv1(char sancAltRecv1) {
	}

	public void setSancAltRecv2(char sancAltRecv2) {
	}

	public void setSvrID(int svrID) {
	}

	public String getUserID() {
		return "";
	}

	public void setUserID(String userID) {
	}

	public void setUserName(String userName) {
	}

	public String getUserName() {
		return "";
	}

	public String getAltMailUserID() {
		return "";
	}

	public void setAltMailUserID(String altMailUserID) {
	}

	public String getMsgRecipientID() {
		return "";
	}

	public void setMsgRecipientID(String msgRecipientID) {
	}

	public String getMsgRecipientName() {
		return "";
	}

	public void setMsgRecipientName(String msgRecipientName) {
	}

	public String getMsgRecipientType() {
		return "";
	}

	public void setMsgRecipientType(String msgRecipientType) {
	}

}
