package com.hs.framework.directory.dao;

import com.hs.framework.directory.model.Contact;

import java.util.List;

/**
 * 연락처 관리를 위한 DAO
 */
public interface ContactDAO {

    /**
     * 사용자 ID로 연락처를 반환한다.
     *
     * @param contactKey 사용자 ID
     * @return Contact 연락처 객체
     */
    Contact getContact(String contactKey);

    /**
     * 개인 연락처 그룹 리스트를 반환한다.
     *
     * @param ownerId 사용자 ID
     * @return List 개인 연락처 그룹 리스트
     */
    List getContactGroupList(String ownerId);

    /**
     * 연락처 리스트를 반환한다.
     *
     * @param masterID  그룹 아이디
     * @param kind      그룹 종류
     * @return List 연락처 리스트
     */
    List getContactList(String masterID, int kind);
}
