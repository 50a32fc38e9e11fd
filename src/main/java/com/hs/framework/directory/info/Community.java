/*
 * Declares a community record as getter and setter pairs: two int counts, one Date, and Strings
 * for everything else.
 */
package com.hs.framework.directory.info;

import java.util.Date;

public abstract interface Community
{
	public abstract String getAlias();

	public abstract String getEmail();

	public abstract String getFax();

	/**
	 * Both port values are typed as String, not int.
	 */
	public abstract String getFirewallWebport();

	public abstract String getHomeUrl();

	public abstract String getID();

	public abstract String getName();

	public abstract String getPhone();

	public abstract String getWebport();

	/**
	 * Maximum users and user count are independent ints; nothing in this interface keeps the count
	 * at or below the maximum.
	 */
	public abstract int getMaxUser();

	public abstract int getUserCount();

	public abstract Date getExpiryDate();

	public abstract String getDefaultLocale();

	/**
	 * Manager ID and manager name have separate setters, so setting one leaves the other
	 * unchanged.
	 */
	public abstract String getManagerID();

	public abstract String getManagerName();

	public abstract void setAlias(String alias);

	public abstract void setEmail(String email);

	public abstract void setFax(String fax);

	public abstract void setFirewallWebport(String firewallWebport);

	public abstract void setHomeUrl(String homeUrl);

	public abstract void setID(String id);

	public abstract void setName(String name);

	public abstract void setPhone(String phone);

	public abstract void setWebport(String webport);

	public abstract void setMaxUser(int maxUser);

	public abstract void setUserCount(int userCount);

	public abstract void setExpiryDate(Date expiryDate);

	public abstract void setDefaultLocale(String defaultLocale);

	public abstract void setManagerID(String managerID);

	public abstract void setManagerName(String managerName);
}
