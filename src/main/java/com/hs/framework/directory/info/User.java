/*
 * Declares the user record that AbsenceUser, AuthenticationUser and LoginUser extend. It is not
 * Serializable itself, so the subinterfaces that need serialization add it. Properties are Strings
 * unless noted: expireDate, passwordDate and modifiedDate are Dates; security level, seq, phone
 * rule ID and the two capacities are ints; and booleans are read through is-prefixed getters.
 */
package com.hs.framework.directory.info;

import java.util.Date;

public abstract interface User
{
	public abstract String getCommunityID();

	/**
	 * Department, position, rank and duty IDs are plain Strings; this interface checks no
	 * reference to Dept, Position, Rank or Duty records.
	 */
	public abstract String getDeptID();

	public abstract String getDeptName();

	public abstract String getEmail();

	public abstract String getEmpCode();

	public abstract Date getExpireDate();

	public abstract String getID();

	public abstract String getLinkID();

	public abstract String getLoginID();

	/**
	 * The login password is exposed as a String getter and setter like any other property.
	 */
	public abstract String getLoginPassword();

	public abstract String getMobilePhone();

	public abstract String getName();

	public abstract String getPhone();

	/**
	 * Picture path has a setter but picture URL has only a getter, so the URL cannot be assigned
	 * through this type.
	 */
	public abstract String getPicturePath();

	public abstract String getPictureURL();

	public abstract String getPositionID();

	public abstract String getPositionName();

	/**
	 * Security level is an int, the same type Position uses.
	 */
	public abstract int getSecurityLevel();

	public abstract int getSeq();

	public abstract String getStatus();

	/**
	 * Boolean properties use is-prefixed getters, so bean tools read them as "absent", "lock",
	 * "otherOffice" and so on.
	 */
	public abstract boolean isAbsent();

	public abstract void setAbsent(boolean absent);

	public abstract void setCommunityID(String communityID);

	public abstract void setDeptID(String deptID);

	public abstract void setDeptName(String deptName);

	public abstract void setEmail(String email);

	public abstract void setEmpCode(String empCode);

	public abstract void setExpireDate(Date expireDate);

	public abstract void setID(String id);

	public abstract void setLinkID(String linkID);

	public abstract void setLoginID(String loginID);

	public abstract void setLoginPassword(String loginPassword);

	public abstract void setMobilePhone(String mobilePhone);

	public abstract void setName(String name);

	public abstract void setPhone(String phone);

	public abstract void setPicturePath(String picturePath);

	public abstract void setPositionID(String positionID);

	public abstract void setPositionName(String positionName);

	public abstract void setSecurityLevel(int securityLevel);

	public abstract void setSeq(int seq);

	public abstract void setStatus(String status);

	public abstract boolean isLock();

	public abstract void setLock(boolean lock);

	public abstract Date getPasswordDate();

	public abstract void setPasswordDate(Date passwordDate);

	public abstract boolean isOtherOffice();

	public abstract void setOtherOffice(boolean otherOffice);
	
	public abstract String getBusiness();

	public abstract void setBusiness(String business);

	/**
	 * English-name variants exist for the user, department, position and rank, but duty has only
	 * dutyName.
	 */
	public abstract String getNameEng();

	public abstract void setNameEng(String nameEng);

	public abstract String getFax();

	public abstract void setFax(String fax);

	public abstract String getDeptNameEng();

	public abstract void setDeptNameEng(String deptNameEng);

	public abstract String getPositionNameEng();

	public abstract void setPositionNameEng(String positionNameEng);

	public abstract String getRankID();

	public abstract void setRankID(String rankID);

	public abstract String getRankName();

	public abstract void setRankName(String rankName);

	public abstract String getRankNameEng();

	public abstract void setRankNameEng(String rankNameEng);

	public abstract String getDutyID();

	public abstract void setDutyID(String dutyID);

	public abstract String getDutyName();

	public abstract void setDutyName(String dutyName);

	public abstract String getClientIPAddr();

	public abstract void setClientIPAddr(String clientIPAddr);

	public abstract String getCompanyID();

	public abstract void setCompanyID(String companyID);

	public abstract Date getModifiedDate();
	
	public abstract void setModifiedDate(Date modifiedDate);

	/**
	 * Phone rule ID is an int, while the extension, head, exchange, physical and forward phone
	 * values are Strings.
	 */
	public abstract int getPhoneRuleID();

	public abstract void setPhoneRuleID(int phoneRuleID);

	public abstract String getExtPhone();

	public abstract void setExtPhone(String extPhone);

	public abstract String getExtPhoneHead();
	
	public abstract void setExtPhoneHead(String extPhoneHead);

	public abstract String getExtPhoneExch();

	public abstract void setExtPhoneExch(String extPhoneExch);

	public abstract String getPhyPhone();	

	public abstract void setPhyPhone(String phyPhone);

	public abstract String getFwdPhone();

	public abstract void setFwdPhone(String fwdPhone);
	
	/**
	 * Capacity and cloud folder capacity are separate ints, and no unit is stated here.
	 */
	public abstract int getCapacity();

	public abstract void setCapacity(int capacity);
	
	public abstract String getLocale();

	public abstract void setLocale(String locale);

	public abstract boolean isUseNotify();

	public abstract void setUseNotify(boolean useNotify);

	public abstract boolean isUseBBoardNotify();

	public abstract void setUseBBoardNotify(boolean useBBoardNotify);

	public abstract boolean isUseMailNotify();

	public abstract void setUseMailNotify(boolean useMailNotify);

	public abstract String getAuth();

	public abstract void setAuth(String auth);
	
	public abstract int getCloudfolderCapacity();

	public abstract void setCloudfolderCapacity(int cloudfolderCapacity);
}
