package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.GroupApp;

import java.util.List;

/**
 * 조직에서 사용 가능한 그룹타입을 위한 관리 DAO
 */
public interface GroupAppDAO {
    /**
     * 특정 그룹 앱 정보를 반환한다.
     *
     * @param appId 그룹 앱 아이디
     * @return GroupApp 그룹 앱 정보 객체
     */
    GroupApp getGroupApp(String appId);

    /**
     * 전체 그룹 앱 리스트를 반환한다.
     *
     * @return List<GroupApp> 그룹 앱 리스트
     */
    List getGroupAppList();
}
