/*
 * Holds the limits decoded from one license key, plus two feature flags and the allowed server
 * address. Counts use -1 and the date uses null for no limit, and toString and LicenseViewer print
 * both as unlimited. The flags can also be read or written as one packed integer that matches the
 * key's function field. clone copies the mutable Date so a copy can be changed without affecting
 * the original.
 */
package com.hs.framework.directory.common.license;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LicenseInfo implements Serializable, Cloneable {
	private static final long serialVersionUID = -7797984333040173508L;

	private int version = 2; // 라이선스 버전
	private Date date = null; // 유효기간 (만기일)
	/**
	 * -1 means unlimited; LicenseUtils.getInfo stores -1 when the key's eight-digit field is all
	 * zeros.
	 */
	private int maxUser = -1; // 등록 가능한 최대 사용자 수
	private int concurrent = -1; // 최대 동시 로그인 사용자 수
	private int circular = -1; // 최대 순환 계정 사용자 수
	private int temporary = -1; // 최대 임시 계정 사용자 수
	private boolean openApi = false; // OpenAPI 기능 사용 여부
	private boolean cluster = false; // 클러스터 기능 사용 여부
	private String IP = ""; // 사용 서버 IP

	/**
	 * @return the version
	 */
	public int getVersion() {
		return version;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(int version) {
		this.version = version;
	}
	
	public Date getDate() {
		return date;
	}
	
	public void setDate(Date date) {
		this.date = date;
	}
	
	public int getMaxUser() {
		return maxUser;
	}
	
	public void setMaxUser(int maxUser) {
		this.maxUser = maxUser;
	}
	
	public int getConcurrent() {
		return concurrent;
	}
	
	public void setConcurrent(int concurrent) {
		this.concurrent = concurrent;
	}
	
	public int getCircular() {
		return circular;
	}
	
	public void setCircular(int circular) {
		this.circular = circular;
	}
	
	public int getTemporary() {
		return temporary;
	}
	
	public void setTemporary(int temporary) {
		this.temporary = temporary;
	}

	public boolean isOpenApi() {
		return openApi;
	}

	public void setOpenApi(boolean openApi) {
		this.openApi = openApi;
	}

	public boolean isCluster() {
		return cluster;
	}

	public void setCluster(boolean cluster) {
		this.cluster = cluster;
	}

	/**
	 * Packs the flags as bits: openApi alone gives 1, cluster alone gives 2, and both give 3.
	 */
	public int getFunction() {
		int function = 0;
		function |= (this.openApi) ? LicenseConstants.FUNCTION_OPENAPI : 0;
		function |= (this.cluster) ? LicenseConstants.FUNCTION_CLUSTER : 0;
		return function;
	}

	/**
	 * Each flag is taken from its own bit and other bits are ignored, so 2 sets cluster and clears
	 * openApi.
	 */
	public void setFunction(int function) {
		this.openApi = (function & LicenseConstants.FUNCTION_OPENAPI) == LicenseConstants.FUNCTION_OPENAPI;
		this.cluster = (function & LicenseConstants.FUNCTION_CLUSTER) == LicenseConstants.FUNCTION_CLUSTER;
	}
	
	public String getIP() {
		// Twelve zeros is how an unrestricted address arrives from the key, so it is shown as
		// unlimited instead.
		return "000000000000".equals(IP) ? "unlimited" : IP;
	}
	
	public void setIP(String IP) {
		this.IP = IP;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly; Date is mutable, so it is copied separately to keep
		// the two objects apart.
		LicenseInfo tmp = (LicenseInfo)super.clone();
		if (date != null) {
			tmp.date = (Date)date.clone();
		}
		return tmp;
	}

	@Override
	public String toString() {
		String str = "";
		str += "maxUser=" + (getMaxUser() == -1 ? "unlimited" : getMaxUser());
		str += ", concurrent=" + (getConcurrent() == -1 ? "unlimited" : getConcurrent());
		str += ", date=" + (getDate() == null ? "unlimited" : new SimpleDateFormat("yyyy.MM.dd").format(getDate()));
		str += ", openAPI=" + isOpenApi();
		str += ", serverIP=" + getIP();
		
		return str;
	}
}
