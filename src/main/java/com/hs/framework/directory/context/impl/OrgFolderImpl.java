/*
 * Resolves a base directory from configuration and maps file names and ids onto paths beneath it.
 * afterPropertiesSet must run before the path methods, since on success it replaces any baseDir
 * given to the constructor or setter with the absolute configured path. createFile uses
 * createIDPath to spread files over nested directories of up to two characters and getPath to
 * anchor them at the base.
 */
package com.hs.framework.directory.context.impl;

import com.hs.framework.directory.config.OrgConfigData;
import com.hs.framework.directory.context.OrgFolder;

import java.io.File;

import org.springframework.beans.factory.InitializingBean;

/**
 * org 데이터 파일을 저장할 디렉토리를 관리하기 위한 class
 */
public class OrgFolderImpl implements OrgFolder, InitializingBean
{
	/** org 데이터 파일의 기본 디렉토리 */
	private String baseDir;

	public OrgFolderImpl()
	{
	}

	public OrgFolderImpl(String baseDir)
	{
		this.baseDir = baseDir;
	}

	public String getBaseDir()
	{
		return this.baseDir;
	}

	public void setBaseDir(String baseDir)
	{
		this.baseDir = baseDir;
	}

	public void afterPropertiesSet() throws Exception
	{
		String orgFolderBaseDir = OrgConfigData.getProperty("directory.orgfolder.basedir");
		if(orgFolderBaseDir == null)
		{
			// Fallback is directory.basedir plus "data", written back into the configuration so
			// later readers of directory.orgfolder.basedir see the same value.
			String directoryBaseDir = OrgConfigData.getProperty("directory.basedir");
			if(directoryBaseDir != null)
			{
				orgFolderBaseDir = directoryBaseDir + File.separator + "data";
				OrgConfigData.setProperty("directory.orgfolder.basedir", orgFolderBaseDir);
			}
		}

		if(orgFolderBaseDir == null)
		{
			throw new IllegalArgumentException("OrgFolderImpl's baseFolder doesn't be set");
		}
		
		File file = new File(orgFolderBaseDir);
		if(!file.exists())
		{
			file.mkdirs();
		}
		this.baseDir = file.getAbsolutePath();
	}

	public String getPath(String fileName)
	{
		// Adds a separator unless one is already present, so "a.xml" becomes baseDir + "/a.xml" on
		// Unix.
		if (!fileName.startsWith("/") && !(fileName.startsWith("\\")))
		{
			fileName = File.separator + fileName;
		}
		return this.baseDir + fileName;
	}

	public String getRelativePath(String path)
	{
		// Matches the base anywhere in the path and returns what follows it, keeping the leading
		// separator; a path not containing the base comes back unchanged.
		int index = path.indexOf(this.baseDir);
		if (index > -1)
		{
			return path.substring(index + this.baseDir.length());
		}
		return path;
	}

	private String createIDPath(String id)
	{
		int length = id.length();
		StringBuffer localDir = new StringBuffer();
		// Odd-length ids start with one character and even ones with two, then take two at a time:
		// "12345" gives /1/23/45 and "1234" gives /12/34. An empty id makes substring throw.
		int start = length % 2 == 1 ? 1 : 2;
		localDir.append(File.separator).append(id.substring(0, start));
		while (start + 2 <= length)
		{
			localDir.append(File.separator).append(
				id.substring(start, start + 2));
			start += 2;
		}
		return localDir.toString();
	}

	public File createFile(String id, String fileName)
	{
		String path = this.getPath(createIDPath(id) + File.separator + fileName);
		File file = new File(path);
		File dir = file.getParentFile();
		// Only the parent directories are created; the file itself is not.
		dir.mkdirs();

		return file;
	}
}
