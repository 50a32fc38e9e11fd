/*
 * Command-line tool that prints the fields of one license file. main takes the path from the first
 * argument, and view checks that the file exists and decodes it through
 * LicenseUtils.getLicenseHeader. It then writes each field to standard output, printing -1 counts
 * and a null date as unlimited. A missing file or an InvalidLicenseException ends the process with
 * status 1.
 */
package com.hs.framework.directory.common.license;

import java.io.File;
import java.text.SimpleDateFormat;

public class LicenseViewer {
	private String licensePath;

	public LicenseViewer(String licensePath) {
		this.licensePath = licensePath;
	}

	public void view() {
		LicenseHeader header = null;
		try {
			File licenseFile = new File(licensePath);
			if(!licenseFile.exists()) {
				System.out.println("license("+licensePath+") does not exist");
				System.exit(1);
			}
			header = LicenseUtils.getLicenseHeader(licenseFile);
		} catch (InvalidLicenseException e) {
			e.printStackTrace();
			System.out.println("The license was corrupted. Please call Northwind.");
			System.exit(1);
		}

		// System.exit does not return, so header cannot still be null here.
		LicenseInfo info = header.getLicenseInfo();
		System.out.println("\tCompany Name = "          + header.getCompanyName());
		System.out.println("\tProduct Type = "          + header.getProductType());
		System.out.println("\tversion         = "       + info.getVersion());
		// Formats the expiry date as year.month.day, or prints unlimited when the key held no
		// date.
		System.out.println("\texpiration date = "       + (info.getDate() == null ? "unlimited" : new SimpleDateFormat("yyyy.MM.dd").format(info.getDate())));
		System.out.println("\tnumber of max users        = " + (info.getMaxUser() == -1 ? "unlimited" : String.valueOf(info.getMaxUser())));
		System.out.println("\tnumber of concurrent users = " + (info.getConcurrent() == -1 ? "unlimited" : String.valueOf(info.getConcurrent())));
		System.out.println("\tnumber of circular users   = " + (info.getCircular() == -1 ? "unlimited" : String.valueOf(info.getCircular())));
		System.out.println("\tnumber of temporary users  = " + (info.getTemporary() == -1 ? "unlimited" : String.valueOf(info.getTemporary())));
		System.out.println("\tuse openapi     = "       + info.isOpenApi());
		System.out.println("\tuse cluster     = "       + info.isCluster());
		System.out.println("\tIP              = "       + info.getIP());
	}

	/**
	 * Only the first argument is used; any extra ones are ignored.
	 */
	public static void main(String[] args) {
		if(args.length < 1) {
			System.out.println("usage) java LicenseViewer license_file_path");
			System.exit(1);
		}

		String licensePath = args[0];
		new LicenseViewer(licensePath).view();
	}
}
