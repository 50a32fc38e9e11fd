package com.hs.framework.directory.model;

/**
 * <pre>
 * 연락처
 * </pre>
 */
public interface Contact {
}
