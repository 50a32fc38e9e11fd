package com.hs.framework.directory.dao;

import com.hs.framework.directory.info.Dept;
import com.hs.framework.directory.search.DeptOrderByKey;
import com.hs.framework.directory.search.SearchKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 조직 정보를 위한 DAO
 */
public interface DeptDAO {
    /**
     * 특정 조직 ID와 속성 아이디에 매핑을 반환한다.
     *
     * @param deptId   조직 ID
     * @param attrName 어트리뷰트 ID
     * @return Map 속성 값
     */
    Map getAttribute(String deptId, String attrName);

    /**
     * 사용자가 접근 가능한 조직 리스트를 가져온다.
     *
     * @param userId 요청한 사용자 ID
     * @param roleId 권한 ID
     * @return List 사용자가 권한을 가진 조직들의 리스트
     */
    List getAuthDeptList(String userId, String roleId);

    /**
     * 조직 정보 객체를 반환한다.
     *
     * @param deptId 조직 ID
     * @return Dept 조직 정보 객체
     */
    Dept getDept(String deptId);

    /**
     * 주어진 deptId를 기준으로 최상위 30레벨까지 조직을 구성하는 ID 값(FullPath)과 조직 이름을 구하여  
     * 주어진 부서 ID ~ 상위 부서 ID까지의 조직 전체 경로를 문자열로 반환한다. 
     *  
     * @param deptId 조직 ID 값
     * @param excludeRoot 상위 root 노드 제외 여부
     * @return String 한글명 전체 경로
     */
    String getDeptFullName(String deptId, boolean excludeRoot);  

    /**
     * getDeptFullName(deptId, excludeRoot)과 같은 경로를 english가 true이면 영문 조직명으로 반환한다.
     *
     * @param deptId 조직 ID 값
     * @param excludeRoot 상위 root 노드 제외 여부
     * @param english 영문명 사용 여부
     * @return String 전체 경로
     */
    String getDeptFullName(String deptId, boolean excludeRoot, boolean english);
    
    /**
     * 조직 리스트를 반환한다.(조직ID)
     *
     * @param parentId  부모 노드 ID
     * @param domainId  도메인 아이디
     * @param depth     부모 노드 이하 depth 레벨
     * @param searchKey 검색 키
     * @return List 조직 ID 리스트
     */
    List getDeptIDs(String parentId, String domainId, int depth, SearchKey searchKey);

    /**
     * 조직 리스트를 반환한다.
     *
     * @param parentId  부모 노드 ID
     * @param domainId  도메인 아이디
     * @param depth     부모 노드 이하 depth 레벨
     * @param searchKey 검색 키
     * @return List 조직 리스트
     */
    List getDeptList(String parentId, String domainId, int depth, SearchKey searchKey);

    /**
     * 조직 리스트를 반환한다.
     *
     * @param parentId   부모 노드 ID
     * @param domainId   도메인 아이디
     * @param depth      부모 노드 이하 depth 레벨
     * @param searchKey  검색 키
     * @param orderByKey 정렬 정보
     * @return List 조직 리스트
     */
    List getDeptList(String parentId, String domainId, int depth, SearchKey searchKey, DeptOrderByKey orderByKey);

    /**
     * 조직 리스트를 반환한다.
     *
     * @param parentId  부모 노드 ID
     * @param domainId  도메인 아이디
     * @param depth     부모 노드 이하 depth 레벨
     * @param searchKey 검색 키
     * @param disable   사용 중지된 조직 포함 여부
     * @return List 조직 리스트
     */
    List getDeptList(String parentId, String domainId, int depth, SearchKey searchKey, boolean disable);

    /**
     * 조직 리스트를 반환한다.
     *
     * @param parentId   부모 노드 ID
     * @param domainId   도메인 아이디
     * @param depth      부모 노드 이하 depth 레벨
     * @param searchKey  검색 키
     * @param orderByKey 정렬 정보
     * @param disable    사용 중지된 조직 포함 여부
     * @return List 조직 리스트
     */
    List getDeptList(String parentId, String domainId, int depth, SearchKey searchKey, DeptOrderByKey orderByKey, boolean disable);

    /**
     * 입력받은 조직 아이디 리스트에 해당하는 조직 리스트를 반환한다.
     *
     * @param deptIds 조직 ID들
     * @return List 조직 리스트
     */
    List<Dept> getDeptList(List deptIds);

    /**
     * 인터넷 서비스용 조직 리스트를 반환한다.
     * 
     * @param deptId 조직 ID
     * @param includeChild 해당 조직 ID를 포함한 하위조직 포함 여부
     * @return List 조직 리스트
     */
    List getDeptListForExport(String deptId, boolean includeChild);
    
    /**
     * 인터넷 서비스용 조직 리스트를 반환한다.(마지막 업데이트 기준 이후에 업데이트된 정보만 반환함)
     * 
     * @param deptId 조직 ID
     * @param includeChild 해당 조직 ID를 포함한 하위조직 포함 여부
     * @param lastUpdate 마지막 업데이트 기준
     * @return List 조직 리스트
     */
    List getDeptListForExport(String deptId, boolean includeChild, Date lastUpdate);
    
    /**
     * 해당 조직 ID의 조직 존재 여부를 반환한다.
     *
     * @param deptId 조직 ID
     * @return boolean 해당 조직의 존재 여부
     */
    boolean existDept(String deptId);

    /**
     * 해당 조직도메인에서 해당조직 코드의 조직 존재 여부를 반환한다.
     *
     * @param domainID 조직도메인 ID
     * @param code     조직 코드
     * @return boolean 해당 조직의 존재 여부
     */
    boolean existDeptByCode(String domainID, String code);

    /**
     * 해당 조직도메인에서 해당조직 이름의 조직 존재 여부를 반환한다.
     *
     * @param domainId 조직도메인 ID
     * @param name     조직명
     * @param parentId 부모 ID
     * @return boolean 해당 조직의 존재 여부
     */
    boolean existDeptByName(String domainId, String name, String parentId);

    /**
     * 루트 조직 리스트를 반환한다.
     *
     * @return List 루트 조직 리스트
     */
    List getRootDeptList(String domainId, String deptCode);

    /**
     * 각 조직들의 하위 조직 숫자를 반환한다.
     *
     * @param parentIds 부모 조직 ID들
     * @param child     하위 조직 포함
     * @return List Pair(조직 ID, 하위 조직 갯수) 리스트
     */
    List countChildDept(List parentIds, boolean child);

    /**
     * 각 조직들의 사용자 숫자를 반환한다.
     *
     * @param parentIds 부모 조직 ID 리스트
     * @param child     하위조직 조사 여부
     * @return List 조직별 사용자 숫자 리스트
     */
    List countUser(List parentIds, boolean child);
}
