/*
 * Serializable holder of a community's contact details, web ports, home URL, manager, locale, user
 * limits and expiry date. Setters assign without checks, so the strings stay null and the ints
 * stay 0 until set.
 */
package com.hs.framework.directory.info.impl;

import com.hs.framework.directory.info.Community;

import java.io.Serializable;
import java.util.Date;

/**
 * <pre>
 * 커뮤니티 구현체
 * </pre>
 */
public class CommunityImpl implements Community, Serializable {

	private static final long serialVersionUID = 742150091673497082L;

	private String alias;

	private String email;

	private String fax;

	private String firewallWebport;

	private String homeUrl;

	private String id;

	private String name;

	private String phone;

	/**
	 * Both ports are kept as strings and are not parsed, so a non-numeric value is accepted.
	 */
	private String webport;

	/**
	 * maxUser and userCount are set separately; nothing here keeps userCount at or below maxUser.
	 */
	private int maxUser;

	private int userCount;

	/**
	 * The Date is held by reference: setExpiryDate stores the caller's object and getExpiryDate
	 * returns that same object, so changing it outside changes this community's expiry.
	 */
	private Date expiryDate;

	/**
	 * Stored as the given string; no Locale is built from it.
	 */
	private String defaultLocale;

	/**
	 * managerID and managerName are independent fields; setting one does not update the other.
	 */
	private String managerID;

	private String managerName;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getFirewallWebport() {
		return firewallWebport;
	}

	public void setFirewallWebport(String firewallWebport) {
		this.firewallWebport = firewallWebport;
	}

	public String getHomeUrl() {
		return homeUrl;
	}

	public void setHomeUrl(String homeUrl) {
		this.homeUrl = homeUrl;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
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

	public String getWebport() {
		return webport;
	}

	public void setWebport(String webport) {
		this.webport = webport;
	}

	public int getMaxUser() {
		return maxUser;
	}

	public void setMaxUser(int maxUser) {
		this.maxUser = maxUser;
	}

	public int getUserCount() {
		return userCount;
	}

	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getDefaultLocale() {
		return defaultLocale;
	}

	public void setDefaultLocale(String defaultLocale) {
		this.defaultLocale = defaultLocale;
	}

	public String getManagerID() {
		return managerID;
	}

	public void setManagerID(String managerID) {
		this.managerID = managerID;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}
}
