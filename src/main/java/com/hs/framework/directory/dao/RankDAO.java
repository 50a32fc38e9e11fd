package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.Rank;

import java.util.List;

/**
 * 조직에 등록되어 있은 직급 정보를 위한 DAO
 */
public interface RankDAO {
    /**
     * 직급 ID에 대한 직급 정보를 반환한다.
     *
     * @param rankId 직급 ID
     * @return Rank 직급 정보 객체
     */
    Rank getRank(String rankId);

    /**
     * 특정 조직 도메인에서 직급 코드명에 대한 직급 정보를 반환한다.
     *
     * @param domainId   조직 도메인 ID
     * @param rankCode 직급 코드명
     * @return Rank 직급 정보 객체
     */
    Rank getRankByCode(String domainId, String rankCode);

    /**
     * 조직 도메인 ID내에서 직급 이름에 대한 직급 정보를 반환한다.
     *
     * @param domainId   조직 도메인 ID
     * @param rankName 직급 이름
     * @return Rank 직급 정보 객체
     */
    Rank getRankByName(String domainId, String rankName);

    /**
     * 해당 조직 도메인에 대한 전체 직급 정보의 리스트를 반환한다.
     *
     * @param domainId 조직 도메인 ID
     * @return List 해당 조직 도메인에 대한 직급의 리스트
     */
    List getRankList(String domainId);

    /**
     * 특정 직급 ID 리스트에 해당하는 직급 리스트를 반환한다.
     *
     * @param rankIds 직급 ID 리스트
     * @return List 직급 리스트
     */
    List getRankList(List rankIds);

    /**
     * 직급 ID에 대한 직급의 존재 여부
     *
     * @param rankId 직급 ID
     * @return boolean 해당 직급의 존재 여부
     */
    boolean existRank(String rankId);

    /**
     * 조직 도메인 ID내에서 직급 코드명에 대한 직급의 존재 여부
     *
     * @param domainId   조직 도메인 ID
     * @param rankCode 직급 코드명
     * @return boolean 해당 조직 도메인에 대한 직급의 존재 여부
     */
    boolean existRankByCode(String domainId, String rankCode);

    /**
     * 특정 조직 도메인에서 직급 이름에 대한 직급의 존재 여부
     *
     * @param domainId   조직 도메인 ID
     * @param rankName 직급 이름
     * @return boolean 해당 조직 도메인에 대한 직급의 존재 여부
     */
    boolean existRankByName(String domainId, String rankName);
}
