package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.LinkageAccount;

import java.util.List;

/**
 * 사용 가능한 조직 연동형 계정 관리를 위한 DAO.
 */
public interface LinkageAccountDAO {

    /**
     * 사용자의 인증정보 복호화 Class를 지정한다.
     *
     * @param className 복호화 Class 이름 (full name)
     */
    void setCryptClass(String className) throws Exception;

    /**
     * 특정 사용자의 연동 계정 정보에 대한 연동 계정을 반환한다.
     *
     * @param userId 사용자 ID
     * @param appId  연동 앱 ID
     * @return LinkageAccount 연동 계정 정보 객체
     */
    LinkageAccount getLinkageAccount(String userId, String appId);

    /**
     * 특정 사용자의 모든 연동계정 정보를 반환한다.
     *
     * @param userId 사용자 ID
     * @return List 연동계정 정보 리스트
     */
    List getLinkageAccountList(String userId);

    /**
     * 연동 계정을 추가한다.
     *
     * @param linkageAccount 연동 계정 정보
     */
    void addLinkageAccount(LinkageAccount linkageAccount);

    /**
     * 연동 계정 정보를 변경한다.
     *
     * @param linkageAccount 연동 계정 정보
     */
    void updateLinkageAccount(LinkageAccount linkageAccount);

    /**
     * 특정 사용자, 연동 앱에 대한 연동 계정 정보를 삭제한다.
     *
     * @param userId 사용자 ID
     * @param appId  연동 앱 ID
     */
    void deleteLinkageAccount(String userId, String appId);

}
