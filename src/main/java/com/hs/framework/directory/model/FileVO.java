package com.hs.framework.directory.model;

import java.io.Serializable;

public interface FileVO extends Serializable {

	/**
	 * 원본파일명을 가져오는 메소드
	 * @return
	 */
	String getOrgFileName();

	/**
	 * 시스템파일명을 가져오는 메소드
	 * @return
	 */
	String getSysFileName();

	/**
	 * 파일패스를 가져오는 메소드
	 * @return
	 */
	String getFilePath();

	/**
	 * 파일사이즈를 가져오는 메소드
	 * @return
	 */
	long getFileSize();


	/**
	 * 원본파일명을 셋팅하는 메소드
	 * @param orgFileName
	 */
	void setOrgFileName(String orgFileName);

	/**
	 * 시스템파일명을 셋팅하는 메소드
	 * @param sysFileName
	 */
	void setSysFileName(String sysFileName);

	/**
	 * 파일패스를 셋팅하는 메소드
	 * @param filePath
	 */
	void setFilePath(String filePath);

	/**
	 * 파일사이즈를 셋팅하는 메소드
	 * @param fileSize
	 */
	void setFileSize(long fileSize);

	/**
	 * The result is kept as a String, not a boolean. FileVOImpl leaves it null until set, and no
	 * fixed values are defined here.
	 */
	String getSuccess();
	void setSuccess(String success);



}
