package com.hs.framework.directory.dao;

/**
 * ID 생성과 관련된 인터페이스
 */
public interface IDDAO {
    /**
     * These strings are the seqName values passed to createID and createIDWithRadix. Each distinct
     * string names its own sequence, so two constants with the same value would draw IDs from one
     * sequence. Changing a value points callers at a different sequence.
     */
    public static final String SEQ_COMMON              = "COMMON";
    public static final String SEQ_DEPT_GLOBAL         = "DEPT_GLOBAL";
    public static final String SEQ_ORG_BATCH           = "ORG_BATCH";
    public static final String SEQ_POS                 = "POS";
    public static final String SEQ_RANK                = "RANK";
    public static final String SEQ_DUTY                = "DUTY";
    public static final String SEQ_USR_GLOBAL          = "USR_GLOBAL";
    public static final String SEQ_USR_GROUP           = "USR_GROUP";
    public static final String SEQ_BATCH               = "BATCH";
    
    /**
     * 디렉토리 그룹 ID 생성 규칙
     */
    public static final String SEQ_DIR_GROUP           = "DIR_GROUP";
    
    /**
     * Community ID 생성 규칙 
     */
    public static final String SEQ_COMMUNITY           = "COMMUNITY";
    
    /**
     * CommunityRequest ID 생성 규칙 
     */
    public static final String SEQ_COMMUNITY_REQUEST   = "COMMUNITY_REQUEST";

    /**
     * radix에 지정된 진수를 지원하는 ID
     *
     * @param seqName 시퀀스 ID
     * @param radix   진수(index)
     * @return String radix에 지정된 진수를 지원하는 ID
     */
    String createIDWithRadix(String seqName, int radix);

    /**
     * radix에 지정된 진수를 지원하는 ID를 count만큼 생성한다.
     *
     * @param seqName 시퀀스 ID
     * @param radix   진수(index)
     * @param count   생성할 ID 숫자
     * @return String[] 생성된 ID 배열
     */
    String[] createIDWithRadix(String seqName, int radix, int count);

    /**
     * 진수를 지원하지 않는 ID를 반환한다. 
     *
     * @param seqName 시퀀스 ID
     * @return String 생성된 ID
     */
    String createID(String seqName);

    /**
     * 진수를 지원하지 않는 ID를 count만큼 생성한다.
     *
     * @param seqName 시퀀스 ID
     * @param count   생성할 ID 숫자
     * @return String[] 생성된 ID 배열
     */
    String[] createID(String seqName, int count);
}
