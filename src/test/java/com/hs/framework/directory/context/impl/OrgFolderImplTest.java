/*
 * Checks the orgFolder bean from the test context. Its base is the absolute 'data' folder under
 * target/directory-base; getPath and getRelativePath map names into and out of that base, and
 * createFile spreads IDs over nested two-digit folders.
 */
package com.hs.framework.directory.context.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.framework.directory.DirectoryTestSupport;
import com.hs.framework.directory.context.OrgFolder;

import java.io.File;

import org.junit.Test;

public class OrgFolderImplTest extends DirectoryTestSupport {

	@Test
	public void pathsAndIdFoldersLieUnderTheBaseFolder() {
		OrgFolder folder = (OrgFolder) context.getBean("orgFolder");
		String base = new File("target/directory-base", "data").getAbsolutePath();
		assertEquals(base, folder.getBaseDir());
		// A name without a leading slash is joined with the platform separator, while a name
		// starting with '/' is appended as it is.
		assertEquals(base + File.separator + "a.txt", folder.getPath("a.txt"));
		assertEquals(base + "/a.txt", folder.getPath("/a.txt"));
		assertEquals("/x/a.txt", folder.getRelativePath(base + "/x/a.txt"));
		// A path outside the base comes back unchanged.
		assertEquals("/elsewhere/a.txt", folder.getRelativePath("/elsewhere/a.txt"));

		// Deepest first, because File.delete removes only empty folders; this makes createFile
		// build the chain anew.
		for (String dir : new String[] {"1/23/45", "1/23", "1"}) new File(base, dir).delete();
		// Digits are paired from the right, so '12345' gives 1/23/45 and '123456' gives 12/34/56.
		File file = folder.createFile("12345", "a.txt");
		assertEquals(new File(base, "1/23/45/a.txt"), file);
		assertTrue(file.getParentFile().isDirectory());
		// Only the parent folders are made, not the file.
		assertFalse(file.exists());
		assertEquals(new File(base, "12/34/56/b.txt"), folder.createFile("123456", "b.txt"));
	}
}
