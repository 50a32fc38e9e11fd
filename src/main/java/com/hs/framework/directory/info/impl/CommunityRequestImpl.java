/*
 * Serializable holder of a community application: applicant company and contact, requested domain,
 * user count, locale, service length, and the dates and status of the request. Every setter
 * assigns its argument as given and each getter returns it, so no field is derived from another.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.CommunityRequest;

import java.io.Serializable;
import java.util.Date;

/**
 * <pre>
 * 커뮤니티 신청 구현체
 * </pre>
 */
public class CommunityRequestImpl implements CommunityRequest, Serializable {

	private static final long serialVersionUID = -1805737807622260695L;

	/**
	 * communityRequestID identifies the request itself; communityID is a separate field, and
	 * neither is generated here.
	 */
	private String communityRequestID;

	private String communityID;

	private String companyName;

	private String companyNameEng;

	private String companyType;

	private String managerName;

	private String email;

	private String phone;

	private String mobilePhone;

	/**
	 * domainFlag and domain are set separately; nothing here ties whether domain is filled to
	 * domainFlag's value.
	 */
	private String domainFlag;

	private String domain;

	/**
	 * An int that stays 0 until set; nothing bounds it.
	 */
	private int userCount;

	private String defaultLocale;

	/**
	 * serviceMonths is not used to compute expiredDate; a request for 12 months keeps whatever
	 * expiredDate was set, or null.
	 */
	private int serviceMonths;

	private String requestType;

	/**
	 * The four dates are held by reference, so a caller that changes a Date after setting or
	 * getting it changes this request; any of them may be null.
	 */
	private Date requestDate;

	private Date payDate;

	private Date approvedDate;

	private Date expiredDate;

	/**
	 * status and requestType are free strings with no allowed set checked here.
	 */
	private String status;

	public String getCommunityRequestID() {
		return communityRequestID;
	}

	public void setCommunityRequestID(String communityRequestID) {
		this.communityRequestID = communityRequestID;
	}

	public String getCommunityID() {
		return communityID;
	}

	public void setCommunityID(String communityID) {
		this.communityID = communityID;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyNameEng() {
		return companyNameEng;
	}

	public void setCompanyNameEng(String companyNameEng) {
		this.companyNameEng = companyNameEng;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getDomainFlag() {
		return domainFlag;
	}

	public void setDomainFlag(String domainFlag) {
		this.domainFlag = domainFlag;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public int getUserCount() {
		return userCount;
	}

	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}

	public String getDefaultLocale() {
		return defaultLocale;
	}

	public void setDefaultLocale(String defaultLocale) {
		this.defaultLocale = defaultLocale;
	}

	public int getServiceMonths() {
		return serviceMonths;
	}

	public void setServiceMonths(int serviceMonths) {
		this.serviceMonths = serviceMonths;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public void setApprovedDate(Date approvedDate) {
		this.approvedDate = approvedDate;
	}

	public Date getExpiredDate() {
		return expiredDate;
	}

	public void setExpiredDate(Date expiredDate) {
		this.expiredDate = expiredDate;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Assigns only status; the approval and expiry dates are not updated with it.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}
