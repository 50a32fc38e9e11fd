/*
 * Exception built from an error code plus either a cause or a message, both passed straight to the
 * superclass.
 */
package com.hs.framework.directory.context;

public class LinkageException extends OrgException {
	private static final long serialVersionUID = -1840319315929474272L;
	
	public LinkageException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}
	
	public LinkageException(int errorCode, String msg) {
		super(errorCode, msg);
	}
}
