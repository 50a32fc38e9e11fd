/*
 * Carries one user's full directory record for the User interface: identity and login, the
 * department, position, rank and duty with their names, contact numbers, status flags, dates,
 * quotas, notification switches and locale. Every accessor reads or writes a single field with no
 * validation, conversion or copying; the one exception is getPictureURL, which also returns
 * picturePath. The names kept beside each id are plain copies: setting deptID, positionID, rankID
 * or dutyID leaves the matching names untouched, so whoever fills the object must keep them in
 * step. Unset strings and Dates are null, ints are 0 and booleans are false.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.User;

import java.io.Serializable;
import java.util.Date;

/**
 * <pre>
 * 사용자 정보 구현체
 * </pre>
 */
public class UserImpl implements User, Serializable {

	/**
	 * Kept fixed so that users serialized earlier keep deserializing. No field below is transient,
	 * so every one is written out, loginPassword included.
	 */
	private static final long serialVersionUID = 1180646987738534418L;

	private String communityID;

	private String deptID;

	/**
	 * A copy of the department name kept beside deptID. setDeptID does not refresh it.
	 */
	private String deptName;

	private String email;

	private String empCode;

	/**
	 * This and the other Date fields keep the caller's object itself, so changing that Date later
	 * changes this user too. Each is null until set.
	 */
	private Date expireDate;

	private String id;

	private String linkID;

	private String loginID;

	/**
	 * Stored and returned exactly as set, with no conversion.
	 */
	private String loginPassword;

	private String mobilePhone;

	private String name;

	private String phone;

	private String picturePath;

	/**
	 * positionName and positionNameEng are separate fields, and setting positionID leaves both as
	 * they were.
	 */
	private String positionID;

	private String positionName;

	/**
	 * A plain int with no range check, 0 until set. It is held separately from any Position
	 * object's level and is not derived from positionID here.
	 */
	private int securityLevel;

	private int seq;

	private String status;

	/**
	 * These flags default to false, so a user built without them reads as not absent, not locked,
	 * not otherOffice, and with every notification switch off.
	 */
	private boolean absent;

	private boolean lock;

	private Date passwordDate;

	private boolean otherOffice;

	private String business;

	private String nameEng;

	private String fax;

	private String deptNameEng;

	private String positionNameEng;

	/**
	 * rankID, rankName and rankNameEng are three independent fields, and nothing keeps the names
	 * in line with the id.
	 */
	private String rankID;

	private String rankName;

	private String rankNameEng;

	/**
	 * dutyName is likewise not refreshed by setDutyID. Unlike rank and position, no English duty
	 * name is held.
	 */
	private String dutyID;

	private String dutyName;

	/**
	 * Stored as any String; no format or address check is done here.
	 */
	private String clientIPAddr;

	private String companyID;

	private Date modifiedDate;

	/**
	 * An int, so an unset rule id is 0 rather than null.
	 */
	private int phoneRuleID;

	private String extPhone;

	private String extPhoneHead;

	private String extPhoneExch;

	private String phyPhone;

	private String fwdPhone;

	/**
	 * capacity and cloudfolderCapacity are plain ints, with no unit or bound checked here, and
	 * both are 0 until set.
	 */
	private int capacity;

	/**
	 * Kept as a String, not a java.util.Locale, so nothing here parses or validates it.
	 */
	private String locale;

	private boolean useNotify;

	private boolean useBBoardNotify;

	private boolean useMailNotify;

	/**
	 * A single String, unlike the UserAuthImpl records, which pair an auth with a related id.
	 */
	private String auth;

	private int cloudfolderCapacity;

	public String getCommunityID() {
		return communityID;
	}

	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	public String getDeptID() {
		return deptID;
	}

	public void setDeptID(String deptID) {
		this.deptID = deptID;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmpCode() {
		return empCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getLinkID() {
		return linkID;
	}

	public void setLinkID(String linkID) {
		this.linkID = linkID;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	/**
	 * No setter of its own: the picture is found at picturePath.
	 */
	public String getPictureURL() {
		// Returns picturePath unchanged, so setPicturePath is also the only way to change this
		// value.
		return picturePath;
	}

	public String getPositionID() {
		return positionID;
	}

	public void setPositionID(String positionID) {
		this.positionID = positionID;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public int getSecurityLevel() {
		return securityLevel;
	}

	public void setSecurityLevel(int securityLevel) {
		this.securityLevel = securityLevel;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isAbsent() {
		return absent;
	}

	public void setAbsent(boolean absent) {
		this.absent = absent;
	}

	public boolean isLock() {
		return lock;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

	public Date getPasswordDate() {
		return passwordDate;
	}

	public void setPasswordDate(Date passwordDate) {
		this.passwordDate = passwordDate;
	}

	public boolean isOtherOffice() {
		return otherOffice;
	}

	public void setOtherOffice(boolean otherOffice) {
		this.otherOffice = otherOffice;
	}

	public String getBusiness() {
		return business;
	}

	public void setBusiness(String business) {
		this.business = business;
	}

	public String getNameEng() {
		return nameEng;
	}

	public void setNameEng(String nameEng) {
		this.nameEng = nameEng;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getDeptNameEng() {
		return deptNameEng;
	}

	public void setDeptNameEng(String deptNameEng) {
		this.deptNameEng = deptNameEng;
	}

	public String getPositionNameEng() {
		return positionNameEng;
	}

	public void setPositionNameEng(String positionNameEng) {
		this.positionNameEng = positionNameEng;
	}

	public String getRankID() {
		return rankID;
	}

	public void setRankID(String rankID) {
		this.rankID = rankID;
	}

	public String getRankName() {
		return rankName;
	}

	public void setRankName(String rankName) {
		this.rankName = rankName;
	}

	public String getRankNameEng() {
		return rankNameEng;
	}

	public void setRankNameEng(String rankNameEng) {
		this.rankNameEng = rankNameEng;
	}

	public String getDutyID() {
		return dutyID;
	}

	public void setDutyID(String dutyID) {
		this.dutyID = dutyID;
	}

	public String getDutyName() {
		return dutyName;
	}

	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
	}

	public String getClientIPAddr() {
		return clientIPAddr;
	}

	public void setClientIPAddr(String clientIPAddr) {
		this.clientIPAddr = clientIPAddr;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public int getPhoneRuleID() {
		return phoneRuleID;
	}

	public void setPhoneRuleID(int phoneRuleID) {
		this.phoneRuleID = phoneRuleID;
	}

	public String getExtPhone() {
		return extPhone;
	}

	public void setExtPhone(String extPhone) {
		this.extPhone = extPhone;
	}

	public String getExtPhoneHead() {
		return extPhoneHead;
	}

	public void setExtPhoneHead(String extPhoneHead) {
		this.extPhoneHead = extPhoneHead;
	}

	public String getExtPhoneExch() {
		return extPhoneExch;
	}

	public void setExtPhoneExch(String extPhoneExch) {
		this.extPhoneExch = extPhoneExch;
	}

	public String getPhyPhone() {
		return phyPhone;
	}

	public void setPhyPhone(String phyPhone) {
		this.phyPhone = phyPhone;
	}

	public String getFwdPhone() {
		return fwdPhone;
	}

	public void setFwdPhone(String fwdPhone) {
		this.fwdPhone = fwdPhone;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public boolean isUseNotify() {
		return useNotify;
	}

	public void setUseNotify(boolean useNotify) {
		this.useNotify = useNotify;
	}

	public boolean isUseBBoardNotify() {
		return useBBoardNotify;
	}

	public void setUseBBoardNotify(boolean useBBoardNotify) {
		this.useBBoardNotify = useBBoardNotify;
	}

	public boolean isUseMailNotify() {
		return useMailNotify;
	}

	public void setUseMailNotify(boolean useMailNotify) {
		this.useMailNotify = useMailNotify;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public int getCloudfolderCapacity() {
		return cloudfolderCapacity;
	}

	public void setCloudfolderCapacity(int cloudfolderCapacity) {
		this.cloudfolderCapacity = cloudfolderCapacity;
	}
}
