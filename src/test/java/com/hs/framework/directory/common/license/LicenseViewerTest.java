/*
 * Runs LicenseViewer from the command line in a child JVM and checks its exit code and output for
 * no arguments, a missing file and a licence that cannot be decrypted. It then checks
 * LicenseUtils' rule for licence file names and its yyyyMMdd date parsing.
 */
package com.hs.framework.directory.common.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LicenseViewerTest {

	/** Runs LicenseViewer in a JVM of its own, as the command line does; returns exit code and output. */
	private static String view(String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), LicenseViewer.class.getName()));
		command.addAll(Arrays.asList(args));
		// Standard error is merged into the output, so messages and stack traces from the child
		// end up in one string.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		InputStream in = process.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reading to the end of the stream before waitFor keeps the child from blocking on a full
		// output pipe.
		for (int b; (b = in.read()) != -1;) out.write(b);
		// The exit code comes first in the result, so a "1 " prefix means the viewer exited with
		// status 1.
		return process.waitFor() + " " + out.toString();
	}

	@Test
	public void printsUsageRefusesAMissingFileAndACorruptedLicence() throws Exception {
		assertTrue(view().startsWith("1 usage) java LicenseViewer"));
		File missing = new File("target/no-such.lic");
		assertTrue(view(missing.getPath()).startsWith("1 license(" + missing.getPath() + ") does not exist"));

		File licence = new File("target/site.lic");
		FileOutputStream out = new FileOutputStream(licence);
		// A file with the expected keys whose License value does not decrypt.
		out.write("Company=Example\nProduct=Directory\nLicense=0123-4567-89ab-cdef-0123-4567-89\n".getBytes("ISO-8859-1"));
		out.close();
		String result = view(licence.getPath());
		assertTrue(result, result.startsWith("1 ") && result.contains("The license was corrupted.")
				&& result.contains("DefaultCodeCrypt.decrypt"));
		// Once decryption fails, no licence details are printed.
		assertFalse(result, result.contains("Company Name"));
	}

	@Test
	public void licenceFileNamesAndDates() throws Exception {
		assertTrue(LicenseUtils.isLicenseFile(new File("site.lic")));
		assertTrue(LicenseUtils.isLicenseFile(new File("site.LICENSE")));
		assertFalse(LicenseUtils.isLicenseFile(new File("site.txt")));
		// A bare .lic with nothing before the dot is refused. The site.LICENSE case above shows
		// that upper case is accepted.
		assertFalse(LicenseUtils.isLicenseFile(new File(".lic")));
		// 20240229 is a valid leap day and parses to midnight, local time.
		assertEquals("2024-02-29 00:00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(LicenseUtils.str2date("20240229")));
		try {
			LicenseUtils.str2date("2024AB01");
			fail();
		} catch (InvalidLicenseException e) {
			// Letters in the month digits raise InvalidLicenseException with exactly this message.
			assertEquals("invalid month", e.getMessage());
		}
	}
}
