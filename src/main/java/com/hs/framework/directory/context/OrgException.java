/*
 * Unchecked exception that carries an int code from OrgErrorCode, defaulting to FAILURE_FAILURE
 * when built from a cause alone. getErrorCode turns a database failure into its own code range by
 * finding the nested SQLException.
 */
package com.hs.framework.directory.context;

import java.sql.SQLException;

public class OrgException extends RuntimeException {
    private static final long serialVersionUID = -2933704748198734916L;

    public static final int MIN_DBMS_ERROR_CODE = 20000;

    private int errorCode = OrgErrorCode.FAILURE_FAILURE;

    public OrgException(int errorCode, Throwable t) {
        super(t);
        setErrorCode(errorCode);
    }

    public OrgException(int errorCode, String msg,Throwable t) {
        super(msg, t);
        setErrorCode(errorCode);
    }

    public OrgException(int errorCode, String msg) {
        super(msg);
        setErrorCode(errorCode);
    }

    public OrgException(Throwable t) {
        super(t);
    }

    public int getErrorCode() {
        // Only the default code (including an explicit FAILURE_FAILURE) triggers the cause-chain
        // walk. For example, a wrapped SQLException with vendor code 942 yields 20942. With no
        // SQLException in the chain, 3000 is returned.
        if (errorCode == OrgErrorCode.FAILURE_FAILURE) {
            Throwable t = this.getCause();
            while (t != null) {
                if (t instanceof SQLException) {
                    return MIN_DBMS_ERROR_CODE + ((SQLException) t).getErrorCode();
                }

                t = t.getCause();
            }
        }
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
