package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.Position;

import java.util.List;

/**
 * 조직에 등록되어 있은 직위 정보를 위한 DAO
 */
public interface PositionDAO {
    /**
     * 해당 직위 ID의 직위 정보를 반환한다.
     *
     * @param posId 직위 ID
     * @return Position 직위 정보 객체
     */
    Position getPosition(String posId);

    /**
     * 조직 도메인 내에서 해당 직위 ID의 직위 정보를 반환한다.
     *
     * @param domainId  조직 도메인 ID
     * @param posCode 직위 코드명
     * @return Position 직위 정보 객체
     */
    Position getPosition(String domainId, String posCode);

    /**
     * 해당 조직 도메인내에서 해당 직위 이름의 직위 정보를 반환한다.
     *
     * @param domainId   조직 도메인 ID
     * @param posName 직위 이름
     * @return Position 직위 정보 객체
     */
    Position getPositionByName(String domainId, String posName);

    /**
     * 해당 조직 도메인내에서 해당 직위 외부연동 아이디의 직위 정보를 반환한다.
     *
     * @param domainId    조직 도메인 ID
     * @param posLinkId 직위 외부 연동 아이디
     * @return Position 직위 정보 객체
     */
    Position getPositionByLinkID(String domainId, String posLinkId);

    /**
     * 해당 직위 ID 리스트에 해당하는 직위 정보 리스트를 반환한다.
     *
     * @param posIds 직위 ID 리스트
     * @return List 해당 직위 정보 리스트
     */
    List getPositionList(List posIds);

    /**
     * 해당 조직 도메인내에서 전체 직위 정보의 리스트를 반환한다.
     *
     * @param domainId 조직 도메인 ID
     * @return List 해당 직위 정보의 리스트
     */
    List getPositionList(String domainId);

    /**
     * 해당 직위 ID에 대한 존재 여부를 반환한다.
     *
     * @param posId 직위 ID
     * @return boolean 해당 직위의 존재 여부
     */
    boolean existPosition(String posId);

    /**
     * 해당 조직 도메인에서 직위 코드명에 대한 존재 여부를 반환한다.
     *
     * @param domainId  조직 도메인 ID
     * @param posCode 직위 코드명
     * @return boolean 해당 직위의 존재 여부
     */
    boolean existPositionByCode(String domainId, String posCode);

    /**
     * 해당 조직 도메인에서 직위 이름의 직위 정보가 존재 여부.
     *
     * @param domainId 조직 도메인 ID
     * @param posName 직위 이름
     * @return boolean 해당 직위의 존재 여부
     */
    boolean existPositionByName(String domainId, String posName);

    /**
     * 해당 조직도메인에서 해당 직위 이름의 직위 존재 여부를 반환한다.
     *
     * @param domainId   조직 도메인 ID
     * @param posName  직위 이름
     * @param checkEng 영문 직위명도 비교할지 여부
     * @return boolean 해당 직위 정보의 존재 여부
     */
    boolean existPositionByName(String domainId, String posName, boolean checkEng);
}
