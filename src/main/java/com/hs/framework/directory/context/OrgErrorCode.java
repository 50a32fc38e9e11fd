package com.hs.framework.directory.context;

/**
 * Error codes are plain int constants. Keep every value below OrgException.MIN_DBMS_ERROR_CODE
 * (20000) so they never overlap codes built from non-negative SQL vendor errors.
 */
public interface OrgErrorCode {
    //---------------------------------------------
    // 기본 에러
    //---------------------------------------------
    int SUCCESS_SUCCESS                    = 0;
    /**
     * OrgException starts with this code. While its code equals this value, it reports a code
     * taken from a SQLException cause instead, even when 3000 was passed explicitly.
     */
    int FAILURE_FAILURE                    = 3000;

    int UNKNOWN_FUNCTION_CODE              = 3001;

    //---------------------------------------------
    // DBMS 에러
    //---------------------------------------------
    int DBMS_NO_DATA_FOUND                 = 5;
    int DBMS_BEGIN_TRANSACTION             = 6;
    int DBMS_CLOSE_CONNECTION              = 7;
    int DBMS_UPDATE_ERROR                  = 8;
    int DBMS_SELECT_ERROR                  = 9;

    //---------------------------------------------
    // 기타 에러
    //---------------------------------------------
    int CANNOT_CREATE_FILE                 = 1000;
    int CANNOT_OPEN_FILE                   = 1001;
    int CANNOT_SEEK_DBF_FILE               = 1204;
    int UNIQUE_KEY_ERROR                   = 1213;
    int INVALID_VALUE                      = 1225;
    int ALREADY_GIANED                     = 3208;

    //---------------------------------------------
    // ORG-LINKAGE에서 사용하는 에러 코드
    //---------------------------------------------
    // 사용자 연동
    int ORG_LINKAGE_USER_ADD               = 2001;      // 사용자 추가 실패
    /**
     * Linkage codes are offsets from ORG_LINKAGE_USER_ADD, so changing 2001 moves the whole block.
     * Here UPDATE is 2002 and REMOVE is 2003.
     */
    int ORG_LINKAGE_USER_UPDATE            = ORG_LINKAGE_USER_ADD+1;       // 사용자 수정 실패
    int ORG_LINKAGE_USER_REMOVE            = ORG_LINKAGE_USER_ADD+2;       // 사용자 제거 실패

    // 조직 연동
    int ORG_LINKAGE_DEPT_ADD               = ORG_LINKAGE_USER_ADD+4;       // 조직 추가 실패
    /**
     * Offset 3 is skipped, so 2004 is not assigned. Department codes are 2005, 2006 and 2007.
     */
    int ORG_LINKAGE_DEPT_UPDATE            = ORG_LINKAGE_USER_ADD+5;       // 조직 수정 실패
    int ORG_LINKAGE_DEPT_REMOVE            = ORG_LINKAGE_USER_ADD+6;       // 조직 제거 실패

    // 직위 연동
    int ORG_LINKAGE_POS_ADD                = ORG_LINKAGE_USER_ADD+8;       // 직위 추가 실패
    /**
     * Offset 7 (2008) is skipped. Position codes are 2009, 2010 and 2011.
     */
    int ORG_LINKAGE_POS_UPDATE             = ORG_LINKAGE_USER_ADD+9;       // 직위 수정 실패
    int ORG_LINKAGE_POS_REMOVE             = ORG_LINKAGE_USER_ADD+10;      // 직위 삭제 실패

    // 직급 연동
    int ORG_LINKAGE_RANK_ADD               = ORG_LINKAGE_USER_ADD+11;      // 직급 추가 실패
    /**
     * There is no gap after positions: rank codes follow directly at 2012 to 2014, and duty codes
     * at 2015 to 2017.
     */
    int ORG_LINKAGE_RANK_UPDATE            = ORG_LINKAGE_USER_ADD+12;      // 직급 수정 실패
    int ORG_LINKAGE_RANK_REMOVE            = ORG_LINKAGE_USER_ADD+13;      // 직급 삭제 실패

    // 직책 연동
    int ORG_LINKAGE_DUTY_ADD               = ORG_LINKAGE_USER_ADD+14;      // 직책 추가 실패
    int ORG_LINKAGE_DUTY_UPDATE            = ORG_LINKAGE_USER_ADD+15;      // 직책 수정 실패
    int ORG_LINKAGE_DUTY_REMOVE            = ORG_LINKAGE_USER_ADD+16;      // 직책 삭제 실패

    // 조직도 그룹 연동
    int ORG_LINKAGE_DIRGROUP_ADD           = ORG_LINKAGE_USER_ADD+17;      // 조직도 그룹 추가 실패
    /**
     * Directory group codes end the block at 2018 to 2020. A new offset must not reuse any value
     * from 2001 to 2020.
     */
    int ORG_LINKAGE_DIRGROUP_UPDATE        = ORG_LINKAGE_USER_ADD+18;      // 조직도 그룹 수정 실패
    int ORG_LINKAGE_DIRGROUP_REMOVE        = ORG_LINKAGE_USER_ADD+19;      // 조직도 그룹 삭제 실패

    //---------------------------------------------
    // ORG-MNG의 인증 및 권한 오류
    //---------------------------------------------
    int ORG_NOT_MATCH_PASSWORD             = 5001;
    int ORG_NOT_MATCH_OLDANDNEWPASSWORD    = 5002;
    int ORG_ERROR_PASSWORD_RULES           = 5003;
    int ORG_ERROR_MAXFILESIZE              = 5004;
    int ORG_NO_AUTHENTICATION              = 5005;
    int ORG_NO_AUTHORIZATION               = 5006;
    int ORG_ERROR_MAXUPLOADSIZE            = 5007;
    int ORG_ERROR_MAXLENGTH                = 5008;
    int ORG_MATCH_PREVIOUS_PASSWORD        = 5009;
    int ORG_NOT_SUPPORT_FILE               = 5010;
    //---------------------------------------------
    // ORG-MNG의 로그인 오류
    //---------------------------------------------
    int ORG_LOGIN_NOT_MATCH_PASSWORD       = 6001;
    int ORG_LOGIN_DUPLICATED_NAME          = 6002;
    int ORG_LOGIN_DUPLICATED_EMPCODE       = 6003;
    int ORG_LOGIN_DUPLICATED_LOGINID       = 6004;
    int ORG_LOGIN_NOTFOUND_NAME            = 6005;
    int ORG_LOGIN_NOTFOUND_EMPCODE         = 6006;
    int ORG_LOGIN_NOTFOUND_LOGINID         = 6007;
    int ORG_LOGIN_LOCKED_USER              = 6008;
    int ORG_LOGIN_EXPIRED_USER             = 6009;
    int ORG_LOGIN_DUPLICATED_LOGIN         = 6010;
    int ORG_LOGIN_CHANGE_PASSWORD          = 6011;
    int ORG_LOGIN_NOTFOUND_USERID          = 6012;
    int ORG_LOGIN_NOTALLOWED_IP            = 6013;
    int ORG_LOGIN_NOTFOUND_OTHEROFFICE     = 6014;
    int ORG_LOGIN_NOTFOUND_EMAIL           = 6015;
    int ORG_LOGIN_DUPLICATED_EMAIL         = 6016;
    //---------------------------------------------
    // ORG-MNG의 그룹 오류
    //---------------------------------------------
    // 중복된 그룹명
    int ORG_GROUP_NAME_ALREADY_EXIST         = 9001;
    //---------------------------------------------
    // ORG-MNG의 부재 오류
    //---------------------------------------------
    // 과거의 종료일자
    int ORG_ABSENCE_EARLIER_ENDDATE          = 9101;
    // 기존의 부재기간과 중복되는 기간
    int ORG_ABSENCE_DUPLICATED_PERIOD        = 9102;
    // 자신을 수신대상으로 설정
    int ORG_ABSENCE_MSGRECIPIENT_SELF        = 9103;
    // 자신을 대결재자로 설정
    int ORG_ABSENCE_ALTMAILUSER_SELF         = 9104;
    // 부재관리 설정된 사용자를 대결재자로 설정
    int ORG_ABSENCE_ALTMAILUSER_ABS          = 9105;
    //---------------------------------------------
    // ORG-MNG 일반 오류
    //---------------------------------------------
    // 중복된 명칭 및 논리적 데이터 무결성
    int ORG_MNG_DATA_ALREADY_EXIST           = 10001;
    // 중복된 코드번호
    int ORG_MNG_CODE_ALREADY_EXIST           = 10002;
    // 중복된 명칭
    int ORG_MNG_NAME_ALREADY_EXIST           = 10003;
    // 중복된 로그인ID
    int ORG_MNG_LOGIN_ID_ALREADY_EXIST       = 10004;
    // 중복된 영문명
    int ORG_MNG_NAME_ENG_ALREADY_EXIST       = 10005;
    // 중복된 별명
    int ORG_MNG_ALIAS_ALREADY_EXIST          = 10006;
    // 중복된 이메일주소
    int ORG_MNG_EMAIL_ALREADY_EXIST          = 10007;

    // 이동 오류
    // 이동대상이 자신
    int ORG_MNG_MOVE_TO_SELF                 = 10011;
    // 이동대상이 하위부서
    int ORG_MNG_MOVE_TO_SELFSUB              = 10012;
    // 이동대상이 같은 위치
    int ORG_MNG_MOVE_TO_SAMEPOSITION         = 10013;
    // 이동대상이 삭제된 부서
    int ORG_MNG_MOVE_TO_DELETEDDEPT          = 10014;
    // 이동권한 없음
    int ORG_MNG_MOVE_NO_AUTH         = 10015;

    // 추가 삭제 오류
    // 추가대상이 삭제된 부서
    int ORG_MNG_CANNOT_ADD_TO_DELETEDDEPT    = 10021;
    // 사용중인 개체를 삭제할 수 없습니다.
    int ORG_MNG_CANNOT_DELETE_IN_USE         = 10041;
    // App Admin은 삭제할 수 없습니다.
    int ORG_MNG_CANNOT_DELETE_ADMIN          = 10042;
    // 사용중인 개체를 정보를 변경할 수 없습니다.
    int ORG_MNG_CANNOT_UPDATE_IN_USE         = 10043;


    /**
     * Batch codes fall into two ranges: 10100 to 10103 for general and encoding failures, and
     * 10110 to 10128 for unknown types and missing referenced values.
     */
    int ORG_MNG_BATCH_UNHANDLED_ERROR = 10100;
    int ORG_MNG_BATCH_URLENCODE_FAILURE = 10101;
    int ORG_MNG_BATCH_URLDECODE_FAILURE = 10102;
    int ORG_MNG_BATCH_DATE_PARSE_FAILURE = 10103;

    int ORG_MNG_BATCH_UNKNOWN_ORG_TYPE = 10110;
    int ORG_MNG_BATCH_UNKNOWN_OP_TYPE = 10111;
    int ORG_MNG_BATCH_NOTEXIST_ORG_TYPE = 10112;
    int ORG_MNG_BATCH_NOTEXIST_DEPT_CODE = 10113;
    int ORG_MNG_BATCH_NOTEXIST_EMP_CODE = 10114;
    int ORG_MNG_BATCH_NOTEXIST_USER_NAME = 10115;
    int ORG_MNG_BATCH_NOTEXIST_POS_CODE = 10116;
    int ORG_MNG_BATCH_NOTEXIST_DEPT_NAME = 10117;
    int ORG_MNG_BATCH_NOTEXIST_PAR_DEPT_CODE = 10118;
    int ORG_MNG_BATCH_NOTEXIST_POS_NAME = 10119;
    int ORG_MNG_BATCH_NOTEXIST_SEC_LEVEL = 10120;
    int ORG_MNG_BATCH_NOTEXIST_AUTH_CODE = 10121;
    int ORG_MNG_BATCH_NOTEXIST_REL_CODE = 10122;
    int ORG_MNG_BATCH_INVALID_EXPIRY_DATE = 10123;
    int ORG_MNG_BATCH_NOTEXIST_RANK_NAME = 10124;
    int ORG_MNG_BATCH_NOTEXIST_RANK_LEVEL = 10125;
    int ORG_MNG_BATCH_NOTEXIST_RANK_CODE = 10126;
    int ORG_MNG_BATCH_NOTEXIST_DUTY_NAME = 10127;
    int ORG_MNG_BATCH_NOTEXIST_DUTY_CODE = 10128;
}
