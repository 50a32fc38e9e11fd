/*
 * Declares a folder contract: a settable base directory, two String-to-String path lookups, and
 * file creation by folder and file name.
 */
package com.hs.framework.directory.context;

import java.io.File;

public interface OrgFolder {
    String getBaseDir();

    void setBaseDir(String baseDir);

    String getRelativePath(String file);

    String getPath(String relativePath);

    File createFile(String folderName, String fileName);
}
