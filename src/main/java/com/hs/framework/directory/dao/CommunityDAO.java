package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.Community;
import com.hs.framework.directory.search.OrderByKey;

import java.util.List;

/**
 * Community 관리를 위한 DAO
 */
public interface CommunityDAO {
    /**
     * 커뮤니티 전체 리스트를 반환한다.
     *
     * @return List Community 리스트
     */
    List<Community> getCommunityList();

    /**
     * 사용자 수 계산된 커뮤니티 전체 리스트를 반환한다.
     *
     * @param key 정렬 정보
     * @return List Community 리스트
     */
    List<Community> getCommunityListWithUserCount(OrderByKey key);

    /**
     * 해당 커뮤니티 ID의 커뮤니티 정보를 반환한다.
     *
     * @param communityId 커뮤니티 ID
     * @return Community 커뮤니티 정보 객체
     */
    Community getCommunity(String communityId);

    /**
     * 해당 커뮤니티 ID의 커뮤니티 존재 여부를 반환한다.
     *
     * @param communityId 커뮤니티 ID
     * @return boolean 해당 커뮤니티의 존재 여부
     */
    boolean existCommunity(String communityId);

    /**
     * 해당 커뮤니티 이름의 커뮤니티 존재 여부를 반환한다.
     *
     * @param name 커뮤니티 이름
     * @return boolean 해당 커뮤니티의 존재 여부
     */
    boolean existCommunityByName(String name);

    /**
     * 해당 커뮤니티 알리아스의 커뮤니티 존재 여부를 반환한다.
     *
     * @param alias 커뮤니티 알리아스
     * @return boolean 해당 커뮤니티의 존재 여부
     */
    boolean existCommunityByAlias(String alias);
}
