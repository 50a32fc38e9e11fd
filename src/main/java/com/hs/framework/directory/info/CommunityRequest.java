/*
 * Declares a community request record with getter and setter pairs: two int values, four Dates,
 * and Strings for the remaining properties. Getters come first and setters follow in the same
 * order.
 */
package com.hs.framework.directory.info;

import java.util.Date;

public interface CommunityRequest
{
	public abstract String getCommunityRequestID();

	/**
	 * The request's own ID and the community ID are separate String properties.
	 */
	public abstract String getCommunityID();

	public abstract String getCompanyName();

	public abstract String getCompanyNameEng();

	public abstract String getCompanyType();

	public abstract String getManagerName();

	public abstract String getEmail();

	public abstract String getPhone();

	public abstract String getMobilePhone();

	/**
	 * The domain flag is a String rather than a boolean, so its allowed values are fixed by
	 * implementations and callers, not by this type.
	 */
	public abstract String getDomainFlag();

	public abstract String getDomain();

	public abstract int getUserCount();

	public abstract String getDefaultLocale();

	/**
	 * Service length is a whole number of months held as an int.
	 */
	public abstract int getServiceMonths();

	public abstract String getRequestType();

	/**
	 * The request, pay, approved and expired dates are independent Date properties, and this
	 * interface enforces no order among them.
	 */
	public abstract Date getRequestDate();

	public abstract Date getPayDate();

	public abstract Date getApprovedDate();

	public abstract Date getExpiredDate();

	public abstract String getStatus();

	public abstract void setCommunityRequestID(String communityRequestID);

	public abstract void setCommunityID(String communityID);

	public abstract void setCompanyName(String companyName);

	public abstract void setCompanyNameEng(String companyNameEng);

	public abstract void setCompanyType(String companyType);

	public abstract void setManagerName(String managerName);

	public abstract void setEmail(String email);

	public abstract void setPhone(String phone);

	public abstract void setMobilePhone(String mobilePhone);

	public abstract void setDomainFlag(String domainFlag);

	public abstract void setDomain(String domain);

	public abstract void setUserCount(int userCount);

	public abstract void setDefaultLocale(String defaultLocale);

	public abstract void setServiceMonths(int serviceMonths);

	public abstract void setRequestType(String requestType);

	public abstract void setRequestDate(Date requestDate);

	public abstract void setPayDate(Date payDate);

	public abstract void setApprovedDate(Date approvedDate);

	public abstract void setExpiredDate(Date expiredDate);

	public abstract void setStatus(String status);
	
}
