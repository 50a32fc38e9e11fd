package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.CommunityRequest;

import java.util.List;

/**
 * Community Request 관리를 위한 DAO
 */
public interface CommunityRequestDAO {
    /**
     * 커뮤니티 요청 리스트를 반환한다.
     *
     * @param status 요청 상태 값
     * @return List of CommunityRequest
     */
    List<CommunityRequest> getCommunityRequestList(String status);

    /**
     * 해당 커뮤니티 요청 ID의 커뮤니티 요청 정보를 반환한다.
     *
     * @param requestId 커뮤니티 요청 ID
     * @return CommunityRequest CommunityRequest 정보 객체
     */
    CommunityRequest getCommunityRequest(String requestId);

    /**
     * 해당 커뮤니티 ID의 커뮤니티 요청 정보를 반환한다.
     * 요청중/처리완료 상태의 요청 정보만 사용한다.
     *
     * @param communityId 커뮤니티 ID
     * @return CommunityRequest CommunityRequest 정보 객체
     */
    CommunityRequest getCommunityRequestByCommunityID(String communityId);

    /**
     * 해당 커뮤니티 요청 ID의 커뮤니티 요청 존재 여부를 반환한다.
     *
     * @param requestId 커뮤니티 요청 ID
     * @return boolean 해당 커뮤니티 요청의 존재 여부
     */
    boolean existCommunityRequest(String requestId);

    /**
     * 해당 요청이름의 커뮤니티 요청 존재 여부를 반환한다.
     *
     * @param name 요청이름
     * @return boolean 해당 커뮤니티이름의 존재 여부
     */
    boolean existCommunityRequestByName(String name);

    /**
     * 해당 요청 영문이름의 커뮤니티 요청 존재 여부를 반환한다.
     *
     * @param nameEng 요청 영문이름
     * @return boolean 해당 커뮤니티이름의 존재 여부
     */
    boolean existCommunityRequestByNameEng(String nameEng);

    /**
     * 해당 요청 이메일의 커뮤니티 요청 존재 여부를 반환한다.
     *
     * @param email 요청이메일
     * @return boolean 해당 커뮤니티이메일의 존재 여부
     */
    boolean existCommunityRequestByEmail(String email);
}
