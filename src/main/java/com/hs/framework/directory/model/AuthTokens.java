/*
 * A serializable contract exposing one key, of unspecified type, through getKey.
 */
package com.hs.framework.directory.model;

import java.io.Serializable;

public interface AuthTokens extends Serializable{

	
	Object getKey();
	
}
