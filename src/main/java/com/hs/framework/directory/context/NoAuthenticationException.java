package com.hs.framework.directory.context;

/**
 * 사용자 패스워드 불일치시 발생되는 예외.
 */
public class NoAuthenticationException  extends OrgException {
	private static final long serialVersionUID = -1840319315929474272L;
	
	/**
	 * 오류를 발생시키는 예외 코드와 예외역시 함께 생성자의 매개변수로 전달받는 생성자.
	 * 
	 * @param errorCode 오류를 발생시키는 예외 코드
	 * @param cause 예외 객체
	 */
	public NoAuthenticationException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	/**
	 * 오류 코드와 사용자가 이해할 수 있는 메시지를 생성자의 매개변수로 전달받는 생성자.
	 * 
	 * @param errorCode 오류코드
	 * @param msg 사용자가 이해할 수 있는 메시지
	 */
	public NoAuthenticationException(int errorCode, String msg) {
		super(errorCode, msg);
	}

	/**
	 * 원시적인 예외 객체를 사용자가 쉽게 이해할 수 없는 예외로 변환할 때 사용하는 생성자.
	 * 
	 * @param cause 변환이 필요한 예외 객체
	 */
	public NoAuthenticationException(Throwable cause) {
		super(cause);
	}
}
