package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.Authentication;

import java.util.List;

/**
 * 사용 가능한 조직 연동형 인증/식별자 관리를 위한 DAO.
 * (주) 1) 식별/인증 정보는 조직 정보에 포함되지 않는 정보입니다.
 *      2) 인증/식별자 정보는 비밀번호까지 조직 정보와 동일한 관계를 가집니다.
 */
public interface AuthenticationDAO {
    /**
     * 인증 정보 설정한다. 인증 정보(certID)는 조직 정보에 속한다.
     *
     * @param authentication 식별/인증 정보
     */
    void setAuthentication(Authentication authentication);

    /**
     * 특정 식별/인증 ID에 대한 정보를 제거한다.
     *
     * @param certId 식별/인증 ID
     */
    void deleteAuthentication(String certId);

    /**
     * 특정 식별/인증 등록자 ID에 대한 정보를 제거한다.
     *
     * @param ownerId 식별/인증 등록자 ID
     */
    void deleteAuthenticationByUserID(String ownerId);

    /**
     * 특정 식별/인증 ID에 대한 인증/식별 정보를 반환한다.
     *
     * @param certId 식별/인증 ID
     * @return Authentication 식별/인증 정보 객체
     */
    Authentication getAuthentication(String certId);

    /**
     * 특정 사용자 ID의 모든 식별/인증 정보를 반환한다.
     *
     * @param userId 사용자 ID
     * @return Authentication 식별/인증 정보 객체
     */
    Authentication getAuthenticationByUserID(String userId);

    /**
     * 특정 사용자 ID의 식별/인증 정보를 반환한다.
     *
     * @param userId 사용자 ID
     * @param appId  앱 ID
     * @return Authentication 식별/인증 정보 객체
     */
    Authentication getAuthenticationByUserID(String userId, String appId);

    /**
     * 특정 IP의 모든 식별/인증 정보를 반환한다.
     *
     * @param ip IP
     * @return Authentication 식별/인증 정보 객체
     */
    Authentication getAuthenticationByIP(String ip);

    /**
     * 특정 사용자 ID들의 모든 식별/인증 정보를 반환한다.
     *
     * @param userIds 사용자 ID 리스트
     * @return List 식별/인증 정보 리스트
     */
    List getAuthenticationList(List userIds);

    /**
     * 특정 사용자, 식별 타입에 대한 식별/인증 정보 리스트를 반환한다.
     *
     * @param userIds 사용자 ID 리스트
     * @param type    식별 타입(null일 경우 필터링 생략(전체반환))
     * @return 특정 사용자, 식별 타입에 대한 식별/인증 정보
     */
    List getAuthenticationList(List userIds, String type);

    /**
     * 해당 사용자, 식별 타입 값에 대한 식별/인증 정보를 삭제한다.
     *
     * @param userId 사용자 ID
     * @param type    식별 타입
     */
    void deleteAuthenticationByUserID(String userId, String type);
}
