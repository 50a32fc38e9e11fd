package com.hs.framework.directory.context;

/**
 * Carries the offending size and the permitted limit. The two-argument constructor leaves both at
 * zero.
 */
public class OrgMaxFileSizeException extends OrgException
{
	private static final long serialVersionUID = -6903768476348173805L;

	private long length;

	private long permitted;

	/**
	 * 만일 원인이 되는 Exception 이 없는 경우..
	 * 
	 * @param errorCode com.hs.framework.directory.context.OrgException에 명시되어 있다
	 * @param msg
	 */
	public OrgMaxFileSizeException(int errorCode, String msg)
	{
		super(errorCode, msg);
	}

	/**
	 * @param errorCode com.hs.framework.directory.context.OrgException에 명시되어 있다
	 * @param length
	 * @param permmited
	 * @param msg
	 */
	public OrgMaxFileSizeException(int errorCode, long length, long permmited, String msg)
	{
		super(errorCode, msg);
		setLength(length);
		setPermitted(permmited);
	}

	public long getLength()
	{
		return length;
	}

	public void setLength(long length)
	{
		this.length = length;
	}

	public long getPermitted()
	{
		return permitted;
	}

	public void setPermitted(long permitted)
	{
		this.permitted = permitted;
	}
}
