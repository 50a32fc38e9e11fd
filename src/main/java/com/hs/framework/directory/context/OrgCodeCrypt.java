/*
 * Optionally encrypts and decrypts directory passwords through a CodeCrypt class named in
 * configuration. As a Spring InitializingBean, afterPropertiesSet reads the crypt flag and loads
 * the class; encryptPassword and decryptPassword then pass values through unchanged when the flag
 * is off or the input is empty.
 */
package com.hs.framework.directory.context;

import com.hs.framework.crypt.common.CodeCrypt;
import com.hs.framework.directory.config.OrgConfigData;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;

public class OrgCodeCrypt implements InitializingBean {
	private static Logger logger = Logger.getLogger(OrgCodeCrypt.class);
	
	/**
	 * Loaded in afterPropertiesSet; a new instance is created on every encrypt or decrypt call.
	 */
	private Class codeCryptClass;
	
	private boolean cryptPassword;
	
	/**
	 * 설정된 암호화 클래스의 인스턴스를 돌려준다.
	 *
	 * @return 암호화 인스턴스, 클래스가 설정되지 않았으면 null
	 */
	private CodeCrypt getPasswordCodeCrypt() throws Exception{
		if(this.codeCryptClass == null) return null;
		
		// The class must have an accessible no-argument constructor and implement CodeCrypt, or
		// the call fails.
		return (CodeCrypt)this.codeCryptClass.newInstance();
	}
	
	public boolean isCryptPassword() {
		return cryptPassword;
	}

	public void setCryptPassword(boolean cryptPassword) {
		this.cryptPassword = cryptPassword;
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Keeps settings already made on the bean only when encryption is on and a class is
		// loaded; otherwise the flag is re-read from configuration.
		if(this.cryptPassword && this.codeCryptClass != null) return;
		
		this.setCryptPassword(OrgConfigData.getPropertyForBoolean("directory.password.crypt", false));
		if(this.isCryptPassword()) {
			String clz = OrgConfigData.getProperty("directory.password.cryptclass"); 
			if(StringUtils.isEmpty(clz)) {
				// Enabling encryption without naming a class stops initialisation.
				throw new Exception("Please set the crypt class. If system use the code crypt.");
			}
			try {
				this.codeCryptClass = Class.forName(clz);
			} catch (ClassNotFoundException e) {
				logger.error("not found the crypt class[" + clz+ "]. Please check the crypt class!", e);
				throw e;
			}
		}
	}
	
	/**
	 * Any failure, including a missing class, is rethrown unchecked so a plain password is never
	 * returned by mistake.
	 */
	public String encryptPassword(String password) {
		if(this.isCryptPassword() 
			&& !StringUtils.isEmpty(password))
		{
			try {
				return this.getPasswordCodeCrypt().Encode(password);
			} catch (Exception e) {
				logger.error("Fail to encrypt the password.", e);
				throw new RuntimeException("Fail to encrypt the password.", e);
			}
		}else 
			return password;
	}
	
	/**
	 * Mirrors encryptPassword: pass-through when disabled or empty, unchecked exception on
	 * failure.
	 */
	public String decryptPassword(String crypted) {
		if(this.isCryptPassword() 
			&& !StringUtils.isEmpty(crypted))
		{
			try {
				return this.getPasswordCodeCrypt().Decode(crypted);
			} catch (Exception e) {
				logger.error("Fail to decrypt the password.", e);
				throw new RuntimeException("Fail to decrypt the password.", e);
			}
		}else
			return crypted;
	}
}
