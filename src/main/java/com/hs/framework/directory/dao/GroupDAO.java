package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.Group;
import com.hs.framework.directory.search.SearchKey;

import java.util.List;

/**
 * 조직에 등록되어 있는 그룹 관리를 위한 DAO
 */
public interface GroupDAO {
    /**
     * 특정 그룹 정보를 반환한다.
     *
     * @param groupId 그룹 아이디
     * @return Group 그룹 정보 객체
     */
    Group getGroup(String groupId);

    /**
     * 특정 그룹이 속한 그룹 리스트를 반환한다.
     *
     * @param appId     검색할 group app명
     * @param ownerId   그룹 소유자 ID
     * @param searchKey 검색 키
     * @return List<Group> 그룹 리스트
     */
    List getGroupList(String appId, String ownerId, SearchKey searchKey);

    /**
     * 해당 그룹에 해당하는 그룹원 및 사용자 ID 리스트를 반환한다.
     *
     * @param groupId 그룹 아이디
     * @return List<User> 사용자 리스트
     */
    List getMemberList(String groupId);

    /**
     * 그룹 객체를 추가한다.
     *
     * @param group 그룹 객체
     */
    void insertGroup(Group group);

    /**
     * 그룹에 멤버를 추가한다.
     *
     * @param list 그룹원 및 사용자의 정보 리스트
     */
    void insertMembers(List list);

    /**
     * 그룹 객체를 변경한다.
     *
     * @param group 그룹 객체
     */
    void updateGroup(Group group);

    /**
     * 그룹을 삭제한다.
     *
     * @param groupId 그룹 아이디
     */
    void deleteGroup(String groupId);

    /**
     * 그룹 멤버를 삭제한다.
     *
     * @param groupId 그룹 아이디
     */
    void deleteMembers(String groupId);
    
    /**
     * 사용자가 속한 모든 그룹을 제거한다.
     *
     * @param userId 사용자 아이디
     */
    void deleteGroupsByOwnerID(String userId);
    
    /**
     * 사용자가 속한 모든 그룹으로부터 해당 사용자를 제거한다.
     *
     * @param userId 사용자 아이디
     */
    void deleteMembersByOwnerID(String userId);
}
