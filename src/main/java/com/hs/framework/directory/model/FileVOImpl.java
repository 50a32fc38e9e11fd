package com.hs.framework.directory.model;

public class FileVOImpl implements FileVO {

	protected String orgFileName   = null; 		//원본 파일명을 저장하기 위한 변수
	protected String sysFileName   = null; 		//시스템 파일명을 저장하기 위한 변수 
	protected String filePath   = null; 		//파일 경로를 저장하기 위한 변수
	/**
	 * 0 until set, so an unset size looks the same as an empty file.
	 */
	protected long fileSize   = 0; 				//파일 사이즈를 저장하기 위한 변수
	/**
	 * Private, unlike the other fields, so subclasses reach it only through the accessors. It
	 * stays null until setSuccess is called.
	 */
	private String success = null; 

	// Getter
	/**
	 * 원본파일명을 가져오는 메소드
	 * @return
	 */
	public String getOrgFileName() {
		return orgFileName;
	}

	/**
	 * 시스템파일명을 가져오는 메소드
	 * @return
	 */
	public String getSysFileName() {
		return sysFileName;
	}

	/**
	 * 파일패스를 가져오는 메소드
	 * @return
	 */
	public String getFilePath() {
		return filePath;
	}


	/**
	 * 파일사이즈를 가져오는 메소드
	 * @return
	 */
	public long getFileSize() {
		return this.fileSize;
	}


	// Setter
	/**
	 * 원본파일명을 셋팅하는 메소드
	 * @param orgFileName
	 */
	public void setOrgFileName(String orgFileName) {
		this.orgFileName = orgFileName;
	}

	/**
	 * 시스템파일명을 셋팅하는 메소드
	 * @param sysFileName
	 */
	public void setSysFileName(String sysFileName) {
		this.sysFileName = sysFileName;
	}

	/**
	 * 파일패스를 셋팅하는 메소드
	 * @param filePath
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}


	/**
	 * 파일사이즈를 셋팅하는 메소드
	 * @param fileSize
	 */
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	@Override
	public String getSuccess() {
		return success;
	}

	@Override
	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * Prints every field including the full filePath; unset fields show as "null".
	 */
	@Override
	public String toString() {
		return "FileVOImpl [orgFileName=" + orgFileName + ", sysFileName=" + sysFileName + ", filePath=" + filePath
				+ ", fileSize=" + fileSize + ", success=" + success + "]";
	}

	
}
