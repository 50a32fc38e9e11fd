package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.User;
import com.hs.framework.directory.model.PaginationParam;
import com.hs.framework.directory.search.OrderByKey;
import com.hs.framework.directory.search.SearchKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 조직 정보에 등록된 사용자 데이터 관리를 위한 DAO
 */
public interface UserDAO {
    /**
     * 주어진 사용자ID에 대한 속성값들을 반환한다.
     *
     * @param userId   사용자 ID
     * @param attrName 어트리뷰트 ID
     * @return Map 속성 값
     */
    Map getAttribute(String userId, String attrName);

    /**
     * id, code, alias 상관없이 사용자의 현재 로그인 패스워드를 반환한다.
     *
     * @param userId 사용자 ID
     * @return String 사용자 password
     */
    String getUserLoginPassword(String userId);

    /**
     * 조직 관련 사용자의 전체 정보를 반환한다.
     *
     * @param userId 사용자 ID(id, code, alias 아무것으로도 가능함)
     * @return User 사용자 정보 객체
     */
    User getUser(String userId);

    /**
     * 검색 조건에 해당하는 유저 ID의 검색 결과를 반환한다.
     *
     * @param domainId  도메인 아이디
     * @param parentId  조직 아이디
     * @param depth     조직 검색 범위
     * @param searchKey 검색 키
     * @return List  유저ID 리스트
     */
    List getUserIDs(String domainId, String parentId, int depth, SearchKey searchKey);

    /**
     * 검색 조건에 해당하는 유저 ID의 검색 결과를 반환한다.
     *
     * @param domainId  도메인 아이디
     * @param parentId  조직 아이디
     * @param depth     조직 검색 범위
     * @param searchKey 검색 키
     * @param notStatus 제외할 사용자 상태 값들
     * @return List  유저ID 리스트
     */
    List getUserIDs(String domainId, String parentId, int depth, SearchKey searchKey, String[] notStatus);

    /**
     * 검색 조건에 해당하는 유저 검색 결과를 반환한다.
     *
     * @param domainId  도메인 아이디
     * @param parentId  조직 아이디
     * @param depth     조직 검색 범위
     * @param searchKey 검색 키
     * @param disable   삭제된 사용자 포함 여부
     * @return List  사용자 객체 리스트
     */
    List getUserList(String domainId, String parentId, int depth, SearchKey searchKey, boolean disable);

    /**
     * 검색 조건에 해당하는 유저 검색 결과를 반환한다.
     *
     * @param domainId   도메인 아이디
     * @param parentId   조직 아이디
     * @param depth      조직 검색 범위
     * @param searchKey  검색 키
     * @param orderByKey 정렬 필드 정보
     * @param disable    삭제된 사용자 포함 여부
     * @return List  사용자 객체 리스트
     */
    List getUserList(String domainId, String parentId, int depth, SearchKey searchKey, OrderByKey orderByKey, boolean disable);

    /**
     * 검색 조건에 해당하는 유저 검색 결과를 반환한다.
     *
     * @param domainId  도메인 아이디
     * @param parentId  조직 아이디
     * @param depth     조직 검색 범위
     * @param searchKey 검색 키
     * @param notStatus 제외할 사용자 상태 값들
     * @return List  사용자 객체 리스트
     */
    List getUserList(String domainId, String parentId, int depth, SearchKey searchKey, String[] notStatus);

    /**
     * 검색 조건에 해당하는 유저 검색 결과를 반환한다.
     *
     * @param domainId   도메인 아이디
     * @param parentId   조직 아이디
     * @param depth      조직 검색 범위
     * @param searchKey  검색 키
     * @param orderByKey 정렬 필드 정보
     * @param notStatus  제외할 사용자 상태 값들
     * @return List  사용자 객체 리스트
     */
    List getUserList(String domainId, String parentId, int depth, SearchKey searchKey, OrderByKey orderByKey, String[] notStatus);

    /**
     * 검색 조건에 해당하는 유저 검색 결과를 반환한다.
     *
     * @param domainId           도메인 아이디
     * @param parentId           조직 아이디
     * @param depth              조직 검색 범위
     * @param searchKey          검색 키
     * @param orderByKey         정렬 필드 정보
     * @param paginationParam    페이지 정보
     * @param allStatus          모든 상태의 사용자 포함 여부
     * @param loginStatus        로그인 중인 사용자만 반환할지 여부
     * @return List  사용자 객체 리스트
     */
    List getUserList(String domainId, String parentId, int depth, SearchKey searchKey, OrderByKey orderByKey, PaginationParam paginationParam, boolean allStatus, boolean loginStatus);

    /**
     * 검색 조건에 해당하는 유저 검색 결과를 반환한다.
     *
     * @param domainId        도메인 아이디
     * @param parentId        조직 아이디
     * @param depth           조직 검색 범위
     * @param searchKey       검색 키
     * @param orderByKey      정렬 필드 정보
     * @param paginationParam 페이지 정보
     * @param notStatus       제외할 사용자 상태 값들
     * @param loginStatus     로그인 중인 사용자만 반환할지 여부
     * @return List  사용자 객체 리스트
     */
    List getUserList(String domainId, String parentId, int depth, SearchKey searchKey, OrderByKey orderByKey, PaginationParam paginationParam, String[] notStatus, boolean loginStatus);

    /**
     * 검색 조건에 해당하는 유저의 갯수를 반환한다.
     *
     * @param domainId           도메인 아이디
     * @param parentId           조직 아이디
     * @param depth              조직 검색 범위
     * @param searchKey          검색 키
     * @param paginationParam    페이지 정보
     * @param allStatus          모든 상태의 사용자 포함 여부
     * @param loginStatus        로그인 중인 사용자만 반환할지 여부
     * @return int  사용자 갯수
     */
    int getUserListCount(String domainId, String parentId, int depth, SearchKey searchKey, PaginationParam paginationParam, boolean allStatus, boolean loginStatus);

    /**
     * 검색 조건에 해당하는 유저의 갯수를 반환한다.
     *
     * @param domainId        도메인 아이디
     * @param parentId        조직 아이디
     * @param depth           조직 검색 범위
     * @param searchKey       검색 키
     * @param paginationParam 페이지 정보
     * @param notStatus       제외할 사용자 상태 값들
     * @param loginStatus     로그인 중인 사용자만 반환할지 여부
     * @return int  사용자 갯수
     */
    int getUserListCount(String domainId, String parentId, int depth, SearchKey searchKey, PaginationParam paginationParam, String[] notStatus, boolean loginStatus);

    /**
     * 주어진 사용자 정보에 해당하는 사용자 리스트를 반환한다.
     *
     * @param userIds 사용자 ID 리스트
     * @return List 사용자 객체 리스트
     */
    List getUserList(List userIds);

    /**
     * 권한에 속해있는 사용자 리스트를 반환한다.
     *
     * @param deptId         권한 대상 조직 ID
     * @param roleIds        쉼표로 구분한 권한 ID
     * @param includeSubDept 하위 조직 포함 여부
     * @return List  사용자 리스트
     */
    List getUserListInRole(String deptId, String roleIds, boolean includeSubDept);

    /**
     * 특정 앱의 권한에 속해있는 사용자 리스트를 반환한다.
     *
     * @param domainId       도메인 아이디
     * @param deptId         권한 대상 조직 ID
     * @param roleIds        쉼표로 구분한 권한 ID
     * @param includeSubDept 하위 조직 포함 여부
     * @return List 사용자 리스트
     */
    List getUserListInRole(String domainId, String deptId, String roleIds, boolean includeSubDept);

    /**
     * 권한에 속해있는 사용자 리스트를 반환한다.
     *
     * @param userId  사용자 ID
     * @param roleIds 쉼표로 구분한 권한 ID
     * @return List 사용자 리스트
     */
    List getUserListInRole(String userId, String roleIds);

    /**
     * 인터넷 연동용 사용자 정보의 리스트를 반환한다.(마지막 업데이트 기준 이후에 업데이트된 정보만 반환함)
     *
     * @param domainId     도메인 아이디
     * @param allStatus    모든 상태의 사용자 포함 여부
     * @param lastUpdate   마지막 업데이트 기준
     * @return List 사용자 정보 리스트
     */
    List getUserListForExport(String domainId, boolean allStatus, Date lastUpdate);

    /**
     * 사용자 존재 여부를 알아낸다.
     *
     * @param userId 사용자 ID
     * @return boolean 사용자 존재 여부
     */
    boolean existUser(String userId);

    /**
     * 조직 도메인 내에서 사용자 코드명이 존재하는지 여부를 반환한다.
     *
     * @param domainId     조직 도메인 ID
     * @param userCode 사용자 코드명
     * @return boolean 사용자 코드명에 대한 존재 여부
     */
    boolean existUserByCode(String domainId, String userCode);

    /**
     * 조직도메인내에서 사용자의 loginID가 존재하는 지를 반환한다.
     *
     * @param domainId 조직 도메인 ID
     * @param loginId  사용자 loginID
     * @return boolean 사용자 loginId에 대한 존재 여부
     */
    boolean existUserByLoginID(String domainId, String loginId);

    /**
     * 사용자의 부재 상황을 수정한다.
     *
     * @param userId     사용자 ID
     * @param absCode 부재 flag
     */
    void updateAbsFlag(String userId, boolean absCode);

    /**
     * 해당 사용자 로그인 비밀번호를 설정한다.
     *
     * @param userId         사용자 ID
     * @param loginPassword  로그인 비밀번호
     * @param isCryptedPassword 이미 암호화된 비밀번호인지 여부
     */
    void updateLoginPassword(String userId, String loginPassword, boolean isCryptedPassword);

    /**
     * 해당 사용자에 대한 조직 정보를 설정하거나 업데이트한다.
     *
     * @param user 사용자 객체
     */
    void updateUserInfo(User user);

    /**
     * 해당 사용자의 알림 수신허용 여부를 설정하거나 업데이트한다.
     *
     * @param user 사용자 객체
     */
    void updateNotifyFlag(User user);

    /**
     * 사용자의 부재 상태를 처리한다.
     */
    void processAbsFlag();

    /**
     * 해당 사용자 비밀번호 히스토리를 저장한다.
     *
     * @param userId 사용자 ID
     * @param loginPassword  로그인 비밀번호
     * @param pwHistoryCount   비밀번호 히스토리 갯수
     */
    void insertLoginPasswordForHistory(String userId, String loginPassword, int pwHistoryCount);

    /**
     * 히스토리에 저장되어 있는 비밀번호를 제한갯수만큼 가져온다.
     *
     * @param userId     사용자 ID
     * @param count      결과 반환 갯수
     * @return 히스토리에 저장된 비밀번호 리스트
     */
    List getLoginPasswordForHistory(String userId, int count);

    /**
     * 현재 암호화가 적용된 컬럼에 대해 key: 암호화 대상 컬럼 value: Algorithm 인 Sring 객체 Map을 직접 편집 가능한 형태로 노출하여 반환한다.
     *
     * @return Map 암호화 대상 컬럼이 설정된 Map
     */
    Map getCryptedColumnsMap();

    /**
     * 전화 포워딩 설정값을 변경한다.
     *
     * @param userId         사용자 ID
     * @param fwdPhone     전화 포워딩 설정값
     */
    void updateFwdPhone(String userId, String fwdPhone);

}
