package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.Absence;

import java.util.Date;
import java.util.List;

/**
 * 사용자의 부재 관리를 위한 DAO
 */
public interface AbsenceDAO {
    /**
     * 특정 부재 아이디의 부재 정보를 반환한다.
     *
     * @param userId 사용자 ID
     * @return Absence 부재 정보 객체
     */
    Absence getAbsence(String userId);

    /**
     * 특정 부재 아이디 리스트의 부재 정보 리스트를 반환한다.
     *
     * @param userIds 사용자 ID 리스트
     * @return List 부재 정보 리스트
     */
    List getAbsenceList(List userIds);

    /**
     * 특정 날짜에 부재인 사용자를 반환한다.  
     * 
     * @param userId  사용자 ID
     * @param startDate 부재 시작 날짜
     * @return Absence 부재 정보 객체
     */
    Absence getAbsence(String userId, Date startDate);
    
    /**
     * 특정 사용자의 부재 정보 리스트를 반환한다.
     *
     * @param userId 사용자 ID
     * @return List 부재 정보 리스트
     */
    List getAbsenceList(String userId);

    /**
     * 특정 부재 정보가 현재 설정된 기간에 포함되는 지를 반환한다.
     *
     * @param userId    사용자 ID
     * @param startDate 부재 시작 날짜
     * @param endDate   부재 종료 날짜
     * @return boolean 설정한 날짜에 포함되는 지에 대한 값
     */
    boolean isAbsence(String userId, Date startDate, Date endDate);

    /**
     * 부재 정보 추가 한다.
     *
     * @param absence 부재 정보 객체
     */
    void addAbsence(Absence absence);

    /**
     * 특정 사용자의 모든 부재 정보를 삭제한다.
     *
     * @param userId 사용자 ID
     */
    void deleteAbsence(String userId);

    /**
     * 특정 부재 ID를 가진 부재 정보를 삭제한다.
     *
     * @param userId    사용자 ID
     * @param startDate 부재 시작 날짜
     */
    void deleteAbsence(String userId, Date startDate);

    /**
     * 결재 미처리 사용자 리스트를 사용자 추가 순서로 정렬하여 가져온다.
     */
    List getNotSancList();
}
