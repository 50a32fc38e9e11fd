package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.DirGroup;
import com.hs.framework.directory.info.User;
import com.hs.framework.directory.search.SearchKey;

import java.util.List;

/**
 * 디렉토리의 그룹을 위한 관리 DAO
 */
public interface DirGroupDAO {
    /**
     * 특정 그룹 ID의 그룹 정보를 반환한다.
     *
     * @param groupId 그룹 아이디
     * @return DirGroup 그룹 정보 객체
     */
    DirGroup getGroup(String groupId);

    /**
     * 그룹 풀네임을 조합하여 그룹을 반환한다.
     *
     * @param domainId 커뮤니티 ID
     * @param fullName 그룹 명 풀네임
     *
     * @return DirGroup 그룹 정보 객체
     */
    DirGroup getGroupByFullName(String domainId, String fullName);

    /**
     * 그룹 풀네임을 반환한다.
     *
     * @param groupId 그룹 아이디
     *
     * @return String 그룹 풀네임
     */
    String getGroupFullName(String groupId);

    /**
     * 특정 그룹이 속한 그룹 리스트를 반환한다.
     *
     * @param domainId    커뮤니티 ID
     * @param baseGroupId 기준 그룹 ID
     * @param scope       검색 범위 (1 한 단계, 2 하위 전체, 3 경로)
     * @param searchKey   검색 키
     * @return List<DirGroup> 그룹 리스트
     */
    List<DirGroup> getGroupList(String domainId, String baseGroupId, int scope, SearchKey searchKey);

    /**
     * 해당 그룹 ID의 존재 여부를 반환한다.
     *
     * @param groupId 그룹 아이디
     * @return boolean 해당 그룹의 존재 여부
     */
    boolean existGroup(String groupId);

    /**
     * 해당 그룹 ID, 그룹이름의 그룹 존재 여부를 반환한다.
     *
     * @param domainId 커뮤니티 ID
     * @param parentId 부모 그룹 아이디
     * @param name     그룹이름
     * @return boolean 해당 그룹이름의 존재 여부
     */
    boolean existGroupByName(String domainId, String parentId, String name);

    /**
     * 해당 그룹에 해당하는 그룹원 및 사용자 ID 리스트를 반환한다.
     *
     * @param groupid 그룹 아이디
     * @return List<User> 사용자 리스트
     */
    List<User> getMemberList(String groupid);

    /**
     * 해당 그룹에 해당하는 그룹원 및 사용자 ID 리스트를 반환한다.
     *
     * @param domainId 커뮤니티 ID
     * @param groupId  그룹 아이디
     * @return List<User> 사용자 리스트
     */
    List<User> getMemberList(String domainId, String groupId);

}
