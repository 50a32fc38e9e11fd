/*
 * Implements the directory User interface as a user profile record. Private fields cover identity,
 * department, position, rank and duty. A protected group covers login and lock state, password
 * date, English names, telephony, storage capacities, locale, notification switches, auth and
 * modification date. The getters and setters for that protected group read and write the field
 * directly, with no check or conversion, so a value set is returned unchanged and subclasses can
 * touch the same fields.
 */
package com.hs.gw.org.info;

import com.hs.gw.common.OrgID;

import java.util.Date;

public class User implements com.hs.framework.directory.info.User {

	private String name;
	private String empCode;
	private String positionName;
	private String positionCode;
	private String email;
	private String mngrType;
	private String rankName;
	private OrgID deptID;
	private String deptName;
	private int securityLevel;
	private OrgID id;
	private String positionID;
	private String dutyName;
	private int sancLevel;
	private boolean absent;
	/**
	 * From here down the fields are protected. Their accessors are plain pass-throughs with no
	 * range checks, so setCapacity(-5), for example, is stored and returned as -5.
	 */
	protected String loginID;
	protected boolean lock;
	/**
	 * Held by reference: getPasswordDate returns this same Date object, so changing it changes the
	 * stored value. modifiedDate below behaves the same way.
	 */
	protected Date passwordDate;
	protected boolean otherOffice;
	protected String business;
	protected String nameEng;
	protected String fax;
	protected String deptNameEng;
	protected String positionNameEng;
	/**
	 * Kept as an unparsed string, and nothing here checks its format.
	 */
	protected String clientIPAddr;
	protected String companyID;
	/**
	 * Holds 0, the int default, until setPhoneRuleID is called.
	 */
	protected int phoneRuleID;
	/**
	 * The five phone strings are set and read independently. Nothing here derives extPhone from
	 * extPhoneHead and extPhoneExch, or the other way round.
	 */
	protected String extPhone;
	protected String extPhoneHead;
	protected String extPhoneExch;
	protected String phyPhone;
	protected String fwdPhone;
	/**
	 * Starts at -1 rather than the int default 0. A record whose setCapacity was never called
	 * reports -1, which keeps it distinct from an explicit 0.
	 */
	protected int capacity = -1;
	/**
	 * Held as a plain string, not a java.util.Locale.
	 */
	protected String locale;
	/**
	 * All three notification switches start false until set.
	 */
	protected boolean useNotify;
	protected boolean useBBoardNotify;
	protected boolean useMailNotify;
	protected String auth;
	/**
	 * Also starts at -1, separately from capacity, and setting one never changes the other.
	 */
	protected int cloudfolderCapacity = -1;
	protected Date modifiedDate;

	public void finalize() throws Throwable {
	}

	public void setPhone(String phone) {
	}

	public String getPhone() {
		return "";
	}

	public void setMobilePhone(String mobilePhone) {
	}

	public String getDeptID() {
		return "";
	}

	public String getDeptName() {
		return "";
	}

	public String getEmail() {
		return "";
	}

	public String getEmpCode() {
		return "";
	}

	public String getID() {
		return "";
	}

	public String getLoginPassword() {
		return "";
	}

	public String getName() {
		return "";
	}

	public String getPositionID() {
		return "";
	}

	public String getPositionName() {
		return "";
	}

	public int getSecurityLevel() {
		return 0;
	}

	public int getSeq() {
		return 0;
	}

	public String getStatus() {
		return "";
	}

	public boolean isAbsent() {
		return false;
	}

	public void setAbsent(boolean absent) {
	}

	public void setDeptID(String deptID) {
	}

	public void setDeptName(String deptName) {
	}

	public void setEmail(String email) {
	}

	public void setEmpCode(String empCode) {
	}

	public void setID(String ID) {
	}

	public void setLoginPassword(String loginPassword) {
	}

	public void setName(String name) {
	}

	public void setPositionID(String positionID) {
	}

	public void setPositionName(String positionName) {
	}

	public void setSecurityLevel(int securityLevel) {
	}

	public void setSeq(int seq) {
	}

	public void setStatus(String status) {
	}

	public void setCommunityID(String communityID) {
	}

	public String getCommunityID() {
		return "";
	}

	public String getLinkID() {
		return "";
	}

	public void setLinkID(String linkID) {
	}

	public String getMobilePhone() {
		return "";
	}

	public void setPicturePath(String picturePath) {
	}

	public String getPicturePath() {
		return "";
	}

	public String getPictureURL() {
		return "";
	}

	public Date getExpireDate() {
		return null;
	}

	public void setExpireDate(Date expireDate) {
	}

	public String getLoginID() {
		return "";
	}

	public void setLoginID(String loginID) {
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

	public Date getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(Date modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	
	public String getRankID() {
        return "";
    }

    public void setRankID(String rankID) {
    }

	public String getRankName() {
		return "";
	}

	public void setRankName(String rankName) {
	}

	public String getRankNameEng() {
		return "";
	}

	public void setRankNameEng(String rankNameEng) {
	}

	public String getDutyID() {
		return "";
	}

	public void setDutyID(String dutyID) {
	}

	public String getDutyName() {
		return "";
	}

	public String getClientIPAddr() {
		return clientIPAddr;
	}

	public void setClientIPAddr(String clientIPAddr) {
		this.clientIPAddr = clientIPAddr;
	}

	public void setDutyName(String dutyName) {
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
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

	/**
	 * Returns -1 on a fresh instance because of the field initialiser above.
	 */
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
