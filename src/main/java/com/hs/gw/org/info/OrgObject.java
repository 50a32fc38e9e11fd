package com.hs.gw.org.info;

public class OrgObject 
{
	public OrgObject() 
	{
	}

	/**
	 * Widens Object.finalize from protected to public, so every subclass override must also be
	 * declared public.
	 */
	public void finalize() throws Throwable {
	}

}
