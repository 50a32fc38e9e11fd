package com.hs.framework.directory.context;

/**
 * property names the rule that failed, such as "minLength" or "complexTypeLength". length is the
 * count that rule requires. rule holds the comma-joined complex types. Fields a constructor does
 * not set stay null or zero.
 */
public class OrgPasswordRulesException extends OrgException
{
	private static final long serialVersionUID = -6903768476348173805L;

	// property name...
	private String property;

	// 패스워드가 길이 관련 rule을 만족하지 못한 경우에 해당 값이 셋팅
	// rule에서 요구하는 길이가 설정되어 있음
	private int length;
	
	// part of reason message
	private String rule;

	/**
	 * 만일 원인이 되는 Exception 이 없는 경우..
	 * 
	 * @param errorCode com.hs.framework.directory.context.OrgException에 명시되어 있다
	 * @param property
	 * @param msg
	 */
	public OrgPasswordRulesException(int errorCode, String property, String msg)
	{
		super(errorCode, msg);
		setProperty(property);
	}

	/**
	 * @param errorCode com.hs.framework.directory.context.OrgException에 명시되어 있다
	 * @param property
	 * @param length
	 * @param msg
	 */
	public OrgPasswordRulesException(int errorCode, String property, int length, String msg)
	{
		// Used for count rules, so callers can report the required number.
		super(errorCode, msg);
		setProperty(property);
		setLength(length);
	}
	
	/**
	 * @param errorCode com.hs.framework.directory.context.OrgException에 명시되어 있다
	 * @param property
	 * @param rule
	 * @param length
	 * @param msg
	 */
	public OrgPasswordRulesException(int errorCode, String property, String rule, int length, String msg)
	{
		super(errorCode, msg);
		setProperty(property);
		setRule(rule);
		setLength(length);
	}

	public String getProperty()
	{
		return property;
	}

	public void setProperty(String property)
	{
		this.property = property;
	}

	public int getLength()
	{
		return length;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}
}
