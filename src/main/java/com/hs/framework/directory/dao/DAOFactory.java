package com.hs.framework.directory.dao;

/**
 * 조직 정보의 DAO 객체들을 생성 하거나 반환하는 클래스.
 */
public class DAOFactory {
    /**
     * 부재 정보 관리 객체
     */
    private static AbsenceDAO absenceDAO;
    /**
     * 조직에 등록되어 있는 그룹 관리 객체
     */
    private static GroupDAO groupDAO;
    /**
     * 실제 사용되는 권한 객체
     */
    private static AuthDAO authDAO;
    /**
     * 식별/인증 정보 관리 객체
     */
    private static AuthenticationDAO authenticationDAO;
    /**
     * 연락처 그룹 관리 객체
     */
    private static ContactDAO contactDAO;
    /**
     * 조직 관리 객체
     */
    private static DeptDAO deptDAO;
    /**
     * 그룹 앱 타입 관리 객체
     */
    private static GroupAppDAO groupAppDAO;
    /**
     * 직위 관리 객체
     */
    private static PositionDAO positionDAO;
    /**
     * 직급 관리 객체
     */
    private static RankDAO rankDAO;
    /**
     * 직책 관리 객체
     */
    private static DutyDAO dutyDAO;
    /**
     * 사용자 관리 객체
     */
    private static UserDAO userDAO;
    /**
     * ID 제네레이터 관리 객체
     */
    private static IDDAO idDAO;
    /**
     * Community 관리 객체
     */
    private static CommunityDAO communityDAO;
    /**
     * Community Request 관리 객체
     */
    private static CommunityRequestDAO communityRequestDAO;
    /**
     * 디렉토리 그룹 관리 객체
     */
    private static DirGroupDAO dirGroupDAO;

    /**
     * 연동 계정 객체
     */
    private static LinkageAccountDAO linkageAccountDAO;

    /**
     * 부재 정보 관리 객체를 반환한다.
     *
     * @return AbsenceDAO 부재 정보 관리 객체
     */
    public static AbsenceDAO getAbsenceDAO() {
        // Every DAO sits in a static field, so this returns null until some DAOFactory instance
        // has had the matching setter called. The getters never create a DAO themselves.
        return absenceDAO;
    }

    /**
     * 부재 정보 관리 객체를 설정한다.
     *
     * @param absenceDAO 부재 정보 관리 객체
     */
    public void setAbsenceDAO(AbsenceDAO absenceDAO) {
        // The setter is an instance method that writes a static field. The factory is filled by
        // creating an instance and setting its properties, after which the static getters serve
        // every caller. A later call on any instance replaces the DAO for everyone, and passing
        // null clears it.
        DAOFactory.absenceDAO = absenceDAO;
    }

    /**
     * 사용되는 권한 관리 객체를 반환한다.
     *
     * @return AuthDAO 권한 관리 객체
     */
    public static AuthDAO getAuthDAO() {
        return authDAO;
    }

    /**
     * 사용되는 권한 관리 객체를 설정한다.
     *
     * @param authDAO 권한 관리 객체
     */
    public void setAuthDAO(AuthDAO authDAO) {
        DAOFactory.authDAO = authDAO;
    }

    /**
     * 식별/인증 정보 관리 객체를 반환한다.
     *
     * @return AuthenticationDAO 식별/인증 정보 관리 객체
     */
    public static AuthenticationDAO getAuthenticationDAO() {
        return authenticationDAO;
    }

    /**
     * 식별/인증 정보 관리 객체를 설정한다.
     *
     * @param authenticationDAO 식별/인증 정보 관리 객체
     */
    public void setAuthenticationDAO(AuthenticationDAO authenticationDAO) {
        DAOFactory.authenticationDAO = authenticationDAO;
    }

    /**
     * 연락처 정보 관리 객체를 반환한다.
     *
     * @return ContactDAO 연락처 정보 관리 객체
     */
    public static ContactDAO getContactDAO() {
        return contactDAO;
    }

    /**
     * 연락처 정보 관리 객체를 설정한다.
     *
     * @param contactDAO 연락처 정보 관리 객체
     */
    public void setContactDAO(ContactDAO contactDAO) {
        DAOFactory.contactDAO = contactDAO;
    }

    /**
     * 조직 정보 관리 객체를 반환한다.
     *
     * @return DeptDAO 조직 정보 관리 객체
     */
    public static DeptDAO getDeptDAO() {
        return deptDAO;
    }

    /**
     * 조직 정보 관리 객체를 설정한다.
     *
     * @param deptDAO 조직 정보 관리 객체
     */
    public void setDeptDAO(DeptDAO deptDAO) {
        DAOFactory.deptDAO = deptDAO;
    }

    /**
     * 등록 가능한 그룹 앱 타입 관리 객체를 반환한다.
     *
     * @return GroupAppDAO 그룹 앱 타입 관리 객체
     */
    public static GroupAppDAO getGroupAppDAO() {
        return groupAppDAO;
    }

    /**
     * 등록 가능한 그룹 앱 타입 관리 객체를 설정한다.
     *
     * @param groupAppDAO 그룹 앱 타입 관리 객체
     */
    public void setGroupAppDAO(GroupAppDAO groupAppDAO) {
        DAOFactory.groupAppDAO = groupAppDAO;
    }

    /**
     * 조직에 등록되어 있는 그룹 관리 객체를 반환한다.
     *
     * @return GroupDAO 그룹 관리 객체
     */
    public static GroupDAO getGroupDAO() {
        return groupDAO;
    }

    /**
     * 조직에 등록되어 있는 그룹 관리 객체를 설정한다.
     *
     * @param groupDAO 그룹 관리 객체
     */
    public void setGroupDAO(GroupDAO groupDAO) {
        DAOFactory.groupDAO = groupDAO;
    }

    /**
     * 직위 정보 관리 객체를 반환한다.
     *
     * @return PositionDAO 직위 정보 관리 객체
     */
    public static PositionDAO getPositionDAO() {
        return positionDAO;
    }

    /**
     * 직위 정보 관리 객체를 설정한다.
     *
     * @param positionDAO 직위 정보 관리 객체
     */
    public void setPositionDAO(PositionDAO positionDAO) {
        DAOFactory.positionDAO = positionDAO;
    }

    /**
     * 직급 정보 관리 객체를 반환한다.
     *
     * @return RankDAO 직급 정보 관리 객체
     */
    public static RankDAO getRankDAO() {
        return rankDAO;
    }

    /**
     * 직급 정보 관리 객체를 설정한다.
     *
     * @param rankDAO 직급 정보 관리 객체
     */
    public void setRankDAO(RankDAO rankDAO) {
        DAOFactory.rankDAO = rankDAO;
    }

    /**
     * 직책 정보 관리 객체를 반환한다.
     *
     * @return DutyDAO 직책 정보 관리 객체
     */
    public static DutyDAO getDutyDAO() {
        return dutyDAO;
    }

    /**
     * 직책 정보 관리 객체를 설정한다.
     *
     * @param dutyDAO 직책 정보 관리 객체
     */
    public void setDutyDAO(DutyDAO dutyDAO) {
        DAOFactory.dutyDAO = dutyDAO;
    }

    /**
     * 사용자 정보 관리 객체를 반환한다.
     *
     * @return UserDAO 사용자 정보 관리 객체
     */
    public static UserDAO getUserDAO() {
        return userDAO;
    }

    /**
     * 사용자 정보 관리 객체를 설정한다.
     *
     * @param userDAO 사용자 정보 관리 객체
     */
    public void setUserDAO(UserDAO userDAO) {
        DAOFactory.userDAO = userDAO;
    }

    public static IDDAO getIDDAO() {
        return idDAO;
    }

    public void setIDDAO(IDDAO idDAO) {
        DAOFactory.idDAO = idDAO;
    }

    /**
     * Community 정보 관리 객체를 반환한다.
     *
     * @return CommunityDAO Community 정보 관리 객체
     */
    public static CommunityDAO getCommunityDAO() {
        return communityDAO;
    }

    /**
     * Community 정보 관리 객체를 설정한다.
     *
     * @param communityDAO Community 정보 관리 객체
     */
    public void setCommunityDAO(CommunityDAO communityDAO) {
        DAOFactory.communityDAO = communityDAO;
    }

    /**
     * Community Request 관리 객체를 반환한다.
     *
     * @return CommunityRequestDAO Community Request 관리 객체
     */
    public static CommunityRequestDAO getCommunityRequestDAO() {
        return communityRequestDAO;
    }

    /**
     * Community Request  관리 객체를 설정한다.
     *
     * @param communityRequestDAO Community Request 관리 객체
     */
    public void setCommunityRequestDAO(CommunityRequestDAO communityRequestDAO) {
        DAOFactory.communityRequestDAO = communityRequestDAO;
    }

    /**
     * 디렉토리 그룹 관리 객체를 반환한다.
     *
     * @return DirGroupDAO 디렉토리 그룹 관리 객체
     */
    public static DirGroupDAO getDirGroupDAO() {
        return dirGroupDAO;
    }

    /**
     * 디렉토리 그룹 관리 객체를 설정한다.
     *
     * @param dirGroupDAO 디렉토리 그룹 관리 객체
     */
    public void setDirGroupDAO(DirGroupDAO dirGroupDAO) {
        DAOFactory.dirGroupDAO = dirGroupDAO;
    }

    /**
     * 연동 계정 관리 객체를 반환한다.
     * @return 연동 계정 관리 객체
     */
    public static LinkageAccountDAO getLinkageAccountDAO() {
        return linkageAccountDAO;
    }

    /**
     * 연동 계정 관리 객체를 설정한다.
     * @param linkageAccountDAO 연동 계정 관리 객체
     */
    public void setLinkageAccountDAO(LinkageAccountDAO linkageAccountDAO) {
        DAOFactory.linkageAccountDAO = linkageAccountDAO;
    }
}
