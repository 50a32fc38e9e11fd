package com.hs.framework.directory.common.license;

import java.io.Serializable;

public class LicenseHeader implements Serializable, Cloneable {
	private static final long serialVersionUID = 8214626146569856605L;
	
	// License content fields
	private String companyName = ""; // 회사명
	private String productType = ""; // 제품 유형
	
	/** 라이선스 원본 */
	private String licenseKey = null;
	
	// 라이선스
	private LicenseInfo licenseInfo = new LicenseInfo();
	
	// 현재 사용중인 정보
	private LicenseInfo currentInfo = new LicenseInfo();
	
	public LicenseHeader() {
	}
	
	public LicenseHeader(int maxUser) {
		this();
		this.licenseInfo.setMaxUser(maxUser);
	}

	/**
	 * @return the companyName
	 */
	public String getCompanyName() {
		return companyName;
	}
	
	/**
	 * @param companyName the companyName to set
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	/**
	 * @return the productType
	 */
	public String getProductType() {
		return productType;
	}
	
	/**
	 * @param productType the productType to set
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}
	
	/**
	 * @return the licenseKey
	 */
	public String getLicenseKey() {
		return licenseKey;
	}
	
	/**
	 * @param licenseKey the licenseKey to set
	 */
	public void setLicenseKey(String licenseKey) {
		this.licenseKey = licenseKey;
	}
	
	/**
	 * @return the licenseInfo
	 */
	public LicenseInfo getLicenseInfo() {
		return licenseInfo;
	}
	
	/**
	 * @param licenseInfo the licenseInfo to set
	 */
	public void setLicenseInfo(LicenseInfo licenseInfo) {
		this.licenseInfo = licenseInfo;
	}
	
	/**
	 * @return the currentInfo
	 */
	public LicenseInfo getCurrentInfo() {
		return currentInfo;
	}
	
	/**
	 * @param currentInfo the currentInfo to set
	 */
	public void setCurrentInfo(LicenseInfo currentInfo) {
		this.currentInfo = currentInfo;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		LicenseHeader temp = (LicenseHeader)super.clone();
		
		if (this.licenseInfo != null) {
			temp.licenseInfo = (LicenseInfo)this.licenseInfo.clone();
		}
		if (this.currentInfo != null) {
			temp.currentInfo = (LicenseInfo)this.currentInfo.clone();
		}
		
		return temp;
	}
	
	@Override
	public String toString() {
		return "companyName=" + getCompanyName()
			+ ", productType=" + getProductType()
			+ ", " + licenseInfo.toString();
	}
}
