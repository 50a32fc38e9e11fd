/*
 * Exception that carries an error code, a message and the list of resolved names that share one
 * name, read through getHomonyms.
 */
package com.hs.framework.directory.context;

import com.hs.framework.directory.model.ResolvedName;

import java.util.List;

public class DuplicatedNameException extends OrgException {

	private static final long serialVersionUID = 4944118765162410338L;

	/**
	 * Keeps the list reference as given, and stays null if null was passed.
	 */
	private List<ResolvedName> homonyms = null;

	public DuplicatedNameException(int errorCode, String msg, List<ResolvedName> homonyms) {
		super(errorCode, msg);

		setHomonyms(homonyms);
	}

	public List<ResolvedName> getHomonyms() {
		return homonyms;
	}

	public void setHomonyms(List<ResolvedName> homonyms) {
		this.homonyms = homonyms;
	}
}
