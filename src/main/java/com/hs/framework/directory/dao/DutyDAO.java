package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.Duty;

import java.util.List;

/**
 * 조직에 등록되어 있은 직책 정보 관리를 위한 DAO
 */
public interface DutyDAO {
    /**
     * 직책 ID에 대한 직책 정보를 반환한다.
     *
     * @param dutyId 직책 ID
     * @return Duty 직책 정보 객체
     */
    Duty getDuty(String dutyId);

    /**
     * 조직 도메인 ID내에서 직책 코드명에 대한 직책 정보를 반환한다.
     *
     * @param domainId 조직 도메인 ID
     * @param dutyCode 직책 코드명
     * @return Duty 직책 정보 객체
     */
    Duty getDutyByCode(String domainId, String dutyCode);

    /**
     * 특정 조직 도메인에서 직책 이름에 대한 직책 정보를 반환한다.
     *
     * @param domainId 조직 도메인 ID
     * @param dutyName 직책 이름
     * @return Duty 직책 정보 객체
     */
    Duty getDutyByName(String domainId, String dutyName);

    /**
     * 해당 조직 도메인에 대한 전체 직책 정보의 리스트를 반환한다.
     *
     * @param domainId 조직 도메인 ID
     * @return List 해당 조직 도메인에 대한 직책의 리스트
     */
    List getDutyList(String domainId);

    /**
     * 특정 직책 ID 리스트에 해당하는 직책 리스트를 반환한다.
     *
     * @param dutyIds 직책 ID 리스트
     * @return List 직책 리스트
     */
    List getDutyList(List dutyIds);

    /**
     * 직책 ID에 대한 직책의 존재 여부
     *
     * @param dutyId 직책 ID
     * @return boolean 해당 직책의 존재 여부
     */
    boolean existDuty(String dutyId);

    /**
     * 조직 도메인 ID내에서 직책 코드명에 대한 직책의 존재 여부
     *
     * @param domainId 조직 도메인 ID
     * @param dutyCode 직책 코드명
     * @return boolean 해당 조직 도메인에 대한 직책의 존재 여부
     */
    boolean existDutyByCode(String domainId, String dutyCode);

    /**
     * 특정 조직 도메인에서 직책 이름에 대한 직책의 존재 여부
     *
     * @param domainId 조직 도메인 ID
     * @param dutyName 직책 이름
     * @return boolean 해당 조직 도메인에 대한 직책의 존재 여부
     */
    boolean existDutyByName(String domainId, String dutyName);
}
