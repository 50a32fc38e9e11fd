package com.hs.framework.directory.model;

/**
 * <pre>
 * 롤 검사 조건: 롤, 대상 ID, 하위 부서 상속 여부
 * </pre>
 */
public class RuleParameter {

	private String auth;

	private String targetID;

	private boolean child;

	public RuleParameter(String auth, String targetID, boolean child) {
		this.auth = auth;
		this.targetID = targetID;
		this.child = child;
	}

	public String getAuth() {
		return auth;
	}

	public String getTargetID() {
		return targetID;
	}

	public boolean isChild() {
		return child;
	}
}
