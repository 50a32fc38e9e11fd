/*
 * Exception for a duplicated object, built from an error code with a cause or a message, or from a
 * cause alone.
 */
package com.hs.framework.directory.context;

/**
 * 중복된 객체로 인해 발생되는 예외
 * 
 */
public class DuplicatedObjectException extends OrgException {

	private static final long serialVersionUID = -1992316036595566492L;

	public DuplicatedObjectException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}
	
	public DuplicatedObjectException(int errorCode, String msg) {
		super(errorCode, msg);
	}
	
	public DuplicatedObjectException(Throwable cause) {
		super(cause);
	}
}
