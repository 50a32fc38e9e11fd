/*
 * Stores and retrieves a user's account credentials for linked systems in tn_linkage_account,
 * keyed by user ID plus linkage name. Passwords pass through an optional CodeCrypt implementation.
 * addLinkageAccount and updateLinkageAccount encrypt before binding, and the row mapper decrypts
 * on every read, so callers see the plain value. Encryption only takes effect once setCryptClass
 * has been called; until then passwords are stored and returned unchanged.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.crypt.common.CodeCrypt;
import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.LinkageAccountDAO;
import com.hs.framework.directory.info.LinkageAccount;
import com.hs.framework.directory.info.impl.LinkageAccountImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * LinkageAccountDAO接口的真实实现
 * 
 * @see com.hs.framework.directory.dao.LinkageAccountDAO
 * 
 */

public class LinkageAccountDAOImpl extends AbstractDAO implements LinkageAccountDAO {
	/**
	 * Both selects return the same four columns, which linkageInfoRowMapper reads by name.
	 */
	private static final String SELECT_LINKAGE_ACCOUNT = "SELECT user_id, account_name, account_password, linkage_name FROM tn_linkage_account WHERE user_id = ? and linkage_name = ?";
	private static final String SELECT_LINKAGE_ACCOUNT_LIST = "SELECT user_id, account_name, account_password, linkage_name FROM tn_linkage_account WHERE user_id = ?";

	private static final String INSERT_LINKAGE_ACCOUNT = "INSERT INTO tn_linkage_account ( user_id, account_name, account_password, linkage_name )"
			+ "VALUES( ?, ?, ?, ? )";
	private static final String UPDATE_LINKAGE_ACCOUNT = "UPDATE tn_linkage_account SET account_name=? , account_password=?, linkage_name=? WHERE user_id=? and linkage_name=?";
	private static final String DELETE_LINKAGE_ACCOUNT = "DELETE FROM tn_linkage_account WHERE user_id = ? and linkage_name=?";

	/**
	 * Null until setCryptClass succeeds. encryptPassword and decryptPassword check it on each call
	 * and pass values through unchanged while it is null.
	 */
	private Class cryptClass;

	public LinkageAccountDAOImpl() {
	}

	public void setCryptClass(String cryptClass) throws Exception {
		try {
			// The loaded class is only instantiated with its no-arg constructor and cast to
			// CodeCrypt later. A class that lacks either fails at the first encrypt or decrypt,
			// not here.
			this.cryptClass = Class.forName(cryptClass);
		} catch (ClassNotFoundException e) {
			logger.error("not found the crypt class[" + cryptClass + "]. Please check the cryptClass property of the LinkageInfoDAO!",
					e);
			// Rethrown after logging, so a bad class name stops configuration instead of leaving
			// passwords unencrypted.
			throw e;
		}
	}

	/**
	 * 根据Id读取联动账号信息
	 * 
	 * @param userID   用户Id
	 * @param linkageName  联动系统名称
	 * @return 取回的联动账号信息
	 */
	public LinkageAccount getLinkageAccount(String userID, String linkageName) {
		// No rows gives null. If several rows share the user and linkage name, only the first one
		// is returned.
		List list = getJdbcTemplate().query(SELECT_LINKAGE_ACCOUNT, new Object[] { userID, linkageName }, linkageInfoRowMapper);

		if (list != null && list.size() > 0)
			return (LinkageAccount) list.get(0);

		return null;
	}

	/**
	 * 读取指定用户的所有联动账号信息<br>
	 * 
	 * @param userID   用户ID
	 * @return 取回的联动信息列表
	 */
	public List getLinkageAccountList(String userID) {
		return getJdbcTemplate().query(SELECT_LINKAGE_ACCOUNT_LIST, new Object[] { userID }, linkageInfoRowMapper);
	}

	/**
	 * 增加联动账号
	 * 
	 * @param linkageInfo  保存有联动信息的对象
	 */
	public void addLinkageAccount(LinkageAccount linkageInfo) {
		getJdbcTemplate().update(INSERT_LINKAGE_ACCOUNT,
				new Object[] { linkageInfo.getUserID(), linkageInfo.getAccountName(), encryptPassword(linkageInfo.getAccountPassword()),
						linkageInfo.getLinkageName() });
	}

	/**
	 * 更新指定联动账号信息
	 * 
	 * @param linkageInfo  保存有联动信息的对象
	 */
	public void updateLinkageAccount(LinkageAccount linkageInfo) {
		// The bind order follows the SET list, then the user ID and linkage name of the WHERE clause.
		getJdbcTemplate().update(UPDATE_LINKAGE_ACCOUNT,
				new Object[] { linkageInfo.getAccountName(), encryptPassword(linkageInfo.getAccountPassword()),
						linkageInfo.getLinkageName(), linkageInfo.getUserID(), linkageInfo.getLinkageName() });
	}

	/**
	 * 删除指定联动账号
	 * 
	 * @param userID   用户ID
	 * @param linkageName  联动系统名称
	 */
	public void deleteLinkageAccount(String userID, String linkageName) {
		getJdbcTemplate().update(DELETE_LINKAGE_ACCOUNT, new Object[] { userID, linkageName });
	}

	/**
	 * 加密联动密码
	 * 
	 * @param password 原密码
	 * @return 加密后的密码
	 */
	public String encryptPassword(String password) {
		if (cryptClass != null) {
			try {
				// A fresh CodeCrypt is built on every call, so no instance is shared between calls
				// or threads.
				CodeCrypt codeCrypt = (CodeCrypt) cryptClass.newInstance();
				return codeCrypt.Encode(password);
			} catch (Exception e) {
				logger.error("Fail to encrypt the password.", e);
				// Any failure, including a failed cast or constructor, is wrapped as unchecked.
				// Because the arguments are evaluated first, the insert or update statement is
				// never issued with an unencrypted value.
				throw new RuntimeException("Fail to encrypt the password.", e);
			}
		}
		return password;
	}

	/**
	 * 解密联动密码
	 * 
	 * @param crypted 已加密的密码
	 * @return 原密码
	 */
	public String decryptPassword(String crypted) {
		if (cryptClass != null) {
			try {
				CodeCrypt codeCrypt = (CodeCrypt) cryptClass.newInstance();
				return codeCrypt.Decode(crypted);
			} catch (Exception e) {
				logger.error("Fail to encrypt the password.", e);
				throw new RuntimeException("Fail to encrypt the password.", e);
			}
		}
		return crypted;
	}

	// pojo中使用的字段映射
	private RowMapper linkageInfoRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			LinkageAccount linkageInfo = new LinkageAccountImpl();

			linkageInfo.setUserID(rs.getString("user_id"));
			linkageInfo.setAccountName(rs.getString("account_name"));
			// Decrypting here mirrors the encryption in add and update, so a stored password
			// round-trips to the value that was saved.
			linkageInfo.setAccountPassword(decryptPassword(rs.getString("account_password")));
			linkageInfo.setLinkageName(rs.getString("linkage_name"));

			return linkageInfo;
		}
	};
}
