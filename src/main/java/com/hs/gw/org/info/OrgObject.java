/*
 * Declares the shared base class that OrgID and AbsenceInfo extend, with a no-argument constructor
 * and a public finalize.
 */
package com.hs.gw.org.info;

public class OrgObject 
{
	public OrgObject() 
	{
	}

	public void finalize() throws Throwable {
	}

}
