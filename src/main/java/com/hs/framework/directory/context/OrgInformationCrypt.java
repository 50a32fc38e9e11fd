/*
 * Turns two configuration keys into a case-insensitive set of column names and a CodeCrypt
 * instance, then encodes or decodes values only for columns in that set. afterPropertiesSet must
 * run first: until it builds the set, encrypt and both decrypt methods hand values back untouched,
 * and if no columns are configured the crypt class is never loaded. The string methods act on one
 * value, while the map form rewrites matching entries of a row in place.
 */
package com.hs.framework.directory.context;

import com.hs.framework.crypt.common.CodeCrypt;
import com.hs.framework.directory.config.OrgConfigData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;

/**
 * table의 column 중에서 암호화가 필요한 경우에 encryption, decryption을 하는 class
 */
public class OrgInformationCrypt implements InitializingBean
{
	private static Logger logger = Logger.getLogger(OrgInformationCrypt.class);

	/**
	 * Name of the configuration key whose value is the fully qualified CodeCrypt class, not the
	 * class name itself.
	 */
	private String cryptClassProperty;

	/**
	 * Name of the configuration key whose value is a comma-separated column list; entries are not
	 * trimmed, so "a, b" stores " b" with its leading space.
	 */
	private String cryptedColumnsProperty;

	private CodeCrypt crypt;

	/**
	 * Maps each lowercased column name to Boolean true; it stays null when no columns are
	 * configured, and every encrypt and decrypt path then passes values through.
	 */
	private Map cryptedColumnsMap;
	
	public void afterPropertiesSet() throws Exception
	{
		if (StringUtils.isEmpty(cryptedColumnsProperty)) return;
		
		String cryptedColumns = OrgConfigData.getProperty(cryptedColumnsProperty);
		if(StringUtils.isEmpty(cryptedColumns)) return;
		
		String[] columns = cryptedColumns.split(",");
		this.cryptedColumnsMap = new HashMap(columns.length);
		for(int i = 0;i < columns.length;i++)
		{
			// Keys are lowercased and the lookups lowercase the column too, so a configured
			// "UserPwd" matches a column passed as "USERPWD".
			cryptedColumnsMap.put(columns[i].toLowerCase(), true);
		}
		
		// The crypt class is required only once at least one column is listed; a missing key or an
		// empty value fails bean initialisation with a plain Exception.
		if(StringUtils.isEmpty(cryptClassProperty))
			throw new Exception("Please set the property of the OrgInformationCrypt's crypt class.");

		String cryptClass = OrgConfigData.getProperty(cryptClassProperty);
		if(StringUtils.isEmpty(cryptClass))
			throw new Exception("Please set the OrgInformationCrypt's crypt class.");
		
		try
		{
			// The class needs a public no-argument constructor, and one not implementing CodeCrypt
			// fails at the cast with ClassCastException; each catch logs and rethrows so startup
			// stops.
			crypt = (CodeCrypt)Class.forName(cryptClass).newInstance();
		}
		catch(InstantiationException e)
		{
			logger.error("Fail to instantiate the crypt class[" + cryptClass + "]. Please check the OrgInformationCrypt's crypt class!", e);
			throw e;
		}
		catch(IllegalAccessException e)
		{
			logger.error("Fail to instantiate the crypt class[" + cryptClass + "]. Please check the OrgInformationCrypt's crypt class!", e);
			throw e;
		}
		catch(ClassNotFoundException e)
		{
			logger.error("not found the crypt class[" + cryptClass + "]. Please check the OrgInformationCrypt's crypt class!", e);
			throw e;
		}
		catch(ClassCastException e)
		{
			logger.error("Fail to instantiate the crypt class[" + cryptClass + "]. CryptClass[" + cryptClass + "] must implement \"com.hs.framework.crypt.common.CodeCrypt\". Please check the OrgInformationCrypt's crypt class!", e);
			throw e;
		}
	}
	
	public String getCryptClassProperty()
	{
		return cryptClassProperty;
	}

	public void setCryptClassProperty(String cryptClassProperty)
	{
		this.cryptClassProperty = cryptClassProperty;
	}

	public String getCryptedColumnsProperty()
	{
		return cryptedColumnsProperty;
	}

	public void setCryptedColumnsProperty(String cryptedColumnsProperty)
	{
		this.cryptedColumnsProperty = cryptedColumnsProperty;
	}

	public String encrypt(String column, String clear)
	{
		// A null column or value is returned as is, and so is any value whose column is unlisted
		// or when no set was built.
		if(column == null || clear == null) return clear;
		
		column = column.toLowerCase();
		if (this.cryptedColumnsMap == null || !this.cryptedColumnsMap.containsKey(column)) return clear;
		
		return crypt.Encode(clear);
	}

	public String decrypt(String column, String crypted)
	{
		if(column == null || crypted == null) return crypted;

		column = column.toLowerCase();
		if (this.cryptedColumnsMap == null || !this.cryptedColumnsMap.containsKey(column)) return crypted;
		
		return crypt.Decode(crypted);
	}

	public Map decrypt(Map map)
	{
		// Decodes in place and returns the same map instance; null or empty maps come back
		// unchanged.
		if(map == null || map.size() < 1 || this.cryptedColumnsMap == null) return map;
		
		String column;
		Object value;
		for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
		{
			Object key = iterator.next();
			// Non-String keys and values are skipped; the value is read with the original key, and
			// only the lookup uses the lowercased name.
			if (!(key instanceof String)) continue;
			column = (String)key;
			value = map.get(column);
			if (!(value instanceof String)) continue;
			column = column.toLowerCase();
			if (!this.cryptedColumnsMap.containsKey(column)) continue;
			value = crypt.Decode((String)value);
			// Replacing the value of an existing key is not a structural change, so the keySet
			// iterator stays valid.
			map.put(key, value);
		}
		return map;
	}

	public Map getCryptedColumnsMap()
	{
		// Returns the internal map itself, or null when nothing is configured.
		return this.cryptedColumnsMap;
	}
}
