/*
 * Holds the outcome of resolving one name: the resolvingName string, the chosen item and a list of
 * homonym candidates. isResolved depends only on item, and isHomonym depends only on the list
 * size. A result can therefore be resolved and still report homonyms.
 */
package com.hs.framework.directory.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 명칭 식별 결과
 * </pre>
 */
public class ResolveResult implements Serializable {

	private static final long serialVersionUID = -2359250246639502215L;

	private String resolvingName;

	private ResolvedName item;

	private List<ResolvedName> homonyms;

	/**
	 * @return resolvingName
	 */
	public String getResolvingName() {
		return resolvingName;
	}

	/**
	 * @param resolvingName
	 *            설정할 resolvingName
	 */
	public void setResolvingName(String resolvingName) {
		this.resolvingName = resolvingName;
	}

	/**
	 * @return item
	 */
	public ResolvedName getItem() {
		return item;
	}

	/**
	 * @param item
	 *            설정할 item
	 */
	public void setItem(ResolvedName item) {
		this.item = item;
	}

	/**
	 * @return homonyms
	 */
	public List<ResolvedName> getHomonyms() {
		return homonyms;
	}

	/**
	 * @param homonyms
	 *            설정할 homonyms
	 */
	public void setHomonyms(List<ResolvedName> homonyms) {
		this.homonyms = homonyms;
	}

	/**
	 * Creates the list on first use. If a list was passed to setHomonyms, the candidate is
	 * appended to that same list object.
	 */
	public void addHomonym(ResolvedName candidate) {
		if (homonyms == null) {
			homonyms = new ArrayList<ResolvedName>();
		}
		homonyms.add(candidate);
	}

	public boolean isHomonym() {
		// Needs more than one candidate: a single added homonym still returns false.
		return (homonyms != null && homonyms.size() > 1);
	}

	public boolean isResolved() {
		return ((item != null));
	}

}
