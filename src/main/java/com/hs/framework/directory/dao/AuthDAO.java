package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.Auth;

import java.util.List;

/**
 * 조직에 등록되어 있는 사용자의 권한 관리를 위한 DAO
 */
public interface AuthDAO {
    /**
     * 특정 사용자가 속해있는 권한 정보 리스트를 반환한다.
     *
     * @param userId  사용자 ID
     * @param roleId  권한 ID
     * @return List    사용자가 속해있는 권한 리스트
     */
    List getUserRoleList(String userId, String roleId);

    /**
     * 특정 사용자가 속해있는 모든 권한 정보 리스트를 반환하거나, 특정 앱에 대한 역할정보만 반환한다.
     *
     * @param userId  사용자 ID
     * @param relId   권한 대상 ID
     * @param roleId  권한 ID
     * @return List    사용자가 속해있는 권한정보 리스트
     */
    List getUserRoleList(String userId, String relId, String roleId);

    /**
     * 사용자의 권한 리스트를 반환한다.
     *
     * @param userId 사용자 ID
     * @return List 사용자의 권한 ID 리스트
     */
    List getUserRoleList(String userId);

    /**
     * 권한 관계 ID를 이용해 권한의  목록을 반환한다.
     *
     * @param relID 권한 관계 ID
     * @return List 권한 관계 리스트(users,auths)
     */
    List getUserRoleListByRelID(String relID);

    /**
     * 사용자가 특정 권한에 속해 있는 지를 반환한다.
     *
     * @param userId 사용자 ID
     * @param roleId 권한 ID
     * @return boolean 특정 권한에 포함여부
     */
    boolean isUserInRole(String userId, String roleId);

    /**
     * 사용자가 특정 앱에 대해 특정 역할에 속해 있는 지를 반환한다.
     *
     * @param userId 사용자ID
     * @param relId  권한 대상 ID
     * @param authId      역할ID
     * @return 역할에 속해있는지 여부
     */
    boolean isUserInRole(String userId, String relId, String authId);

    /**
     * 사용자가 여러 권한 중에 속해 있는 지를 반환한다.
     *
     * @param userId  사용자 ID
     * @param ruleParameters 권한 검사 조건(RuleParameter) 리스트
     * @return boolean 권한에 속해있는지 여부
     */
    boolean isUserInRole(String userId, List ruleParameters);

    /**
     * 해당 권한 ID의 권한 정보를 반환한다.
     *
     * @param roleId 권한 ID
     * @return Auth 권한 정보 객체
     */
    Auth getAuth(String roleId);

    /**
     * 전체 권한 정보 리스트를 반환한다.
     *
     * @return List 권한 정보 리스트
     */
    List getAuthList();

    /**
     * 특정 권한 ID 리스트의 권한 정보 리스트를 반환한다.
     *
     * @param authTypes 권한 타입 리스트
     * @return List 권한 정보 리스트
     */
    List getAuthList(List authTypes);

    /**
     * 해당 권한이 사용되고 있는 지 여부를 반환한다.
     *
     * @param roleId 권한 ID
     * @return boolean 해당 권한이 사용되고 있는 지 여부
     */
    boolean isRoleInUse(String roleId);

    /**
     * 해당 권한 ID의 권한 존재 여부를 반환한다.
     *
     * @param authId 권한 ID
     * @return boolean 해당 권한의 존재 여부
     */
    boolean existAuth(String authId);

    /**
     * 사용자의 권한 리스트를 반환한다.
     *
     * @param domainId 커뮤니티 ID
     * @return List 사용자의 권한 ID 리스트
     */
    List getUserRoleListForExport(String domainId);
}
