/*
 * Exception carrying, besides its error code and message, a license count and a login count, both
 * fixed at construction and exposed only through getters.
 */
package com.hs.framework.directory.context;

public class LoginUserLicenseException extends OrgException {
  private static final long serialVersionUID = 3665429759799016599L;

  private int licenseCount;

  private int loginCount;

  public LoginUserLicenseException(int errorCode, String msg, int licenseCount, int loginCount) {
    super(errorCode, msg);

    this.licenseCount = licenseCount;
    this.loginCount = loginCount;
  }

  public int getLicenseCount() {
    return licenseCount;
  }

  public int getLoginCount() {
    return loginCount;
  }
}
