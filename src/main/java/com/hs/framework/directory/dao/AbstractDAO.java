package com.hs.framework.directory.dao;

import com.hs.framework.directory.context.OrgCodeCrypt;
import com.hs.framework.directory.context.OrgInformationCrypt;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * 암복호화 정책을 적용한 DAO를 구현하기 위한 추상클래스
 */
public abstract class AbstractDAO extends JdbcDaoSupport {
    /**
     * 암복호화 객체
     */
    protected OrgCodeCrypt orgCodeCrypt;

    /**
     * 조직정보 암복호화 객체
     */
    protected OrgInformationCrypt orgInformationCrypt;

    /**
     * 데이터베이스 종류
     */
    public static String DBMS_NAME;

    /**
     * DAO클래스 초기화
     *
     * @throws Exception
     */
    @Override
    public void initDao() throws Exception {
        // Runs the JdbcDaoSupport hook first; getConnection below needs the DataSource this DAO
        // was configured with.
        super.initDao();
        // DBMS_NAME is static and shared by every subclass, so only DAOs initialized while it is
        // still null open a connection; after one success the rest skip the lookup.
        if (DBMS_NAME == null) {
            Connection conn = null;
            try {
                conn = getConnection();
                DatabaseMetaData metaData = conn.getMetaData();
                if (metaData != null) DBMS_NAME = metaData.getDatabaseProductName();
            } catch (Exception e) {
                // A failure is only logged, so initialization still succeeds with DBMS_NAME left
                // null, and the next DAO to initialize tries again.
                logger.error("Fail to call initDao", e);
            } finally {
                try {
                    // The connection is closed even when the lookup fails; an error while closing
                    // is ignored.
                    if (conn != null) conn.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    public OrgCodeCrypt getOrgCodeCrypt() {
        return orgCodeCrypt;
    }

    public void setOrgCodeCrypt(OrgCodeCrypt orgCodeCrypt) {
        this.orgCodeCrypt = orgCodeCrypt;
    }

    public OrgInformationCrypt getOrgInformationCrypt() {
        return orgInformationCrypt;
    }

    public void setOrgInformationCrypt(OrgInformationCrypt orgInformationCrypt) {
        this.orgInformationCrypt = orgInformationCrypt;
    }

    /**
     * 비밀번호 암호화를 적용하여 입력하는 메소드
     *
     * @param password 비밀번호
     * @return String 암호화된 비밀번호
     */
    public String encryptPassword(String password) {
        // With no OrgCodeCrypt configured, passwords pass through unchanged here and in
        // decryptPassword.
        if (orgCodeCrypt == null) {
            return password;
        }

        return orgCodeCrypt.encryptPassword(password);
    }

    /**
     * 비밀번호 복호화를 적용하여 출력하는 메소드
     *
     * @param crypted 암호화된 비밀번호
     * @return String 복호화된 비밀번호
     */
    public String decryptPassword(String crypted) {
        if (orgCodeCrypt == null) {
            return crypted;
        }

        return orgCodeCrypt.decryptPassword(crypted);
    }

    /**
     * 조직 정보에 암호화를 적용하여 입력하는 메소드
     *
     * @param column 컬럼이름
     * @param clear   조직정보 값
     * @return String 암호화된 조직정보 값
     */
    public String encryptInformation(String column, String clear) {
        if (orgInformationCrypt == null) {
            return clear;
        }

        return orgInformationCrypt.encrypt(column, clear);
    }

    /**
     * 조직 정보 복호화를 적용하여 출력하는 메소드
     *
     * @param column 컬럼이름
     * @param crypted   암호화된 조직정보 값
     * @return String 복호화된 조직정보 값
     */
    public String decryptInformation(String column, String crypted) {
        if (orgInformationCrypt == null) {
            return crypted;
        }

        return orgInformationCrypt.decrypt(column, crypted);
    }

    /**
     * 조직 정보 복호화를 적용하여 출력하는 메소드
     *
     * @param column 컬럼이름
     * @param rs  ResultSet
     * @return String 복호화된 조직정보 값
     */
    public String decryptInformation(String column, ResultSet rs) throws SQLException {
        if (orgInformationCrypt == null) {
            return rs.getString(column);
        }

        return orgInformationCrypt.decrypt(column, rs.getString(column));
    }

    /**
     * 조직 정보 복호화를 적용하여 출력하는 메소드
     *
     * @param map 컬럼이름과 값의 Map
     * @return Map 복호화된 조직정보 값
     */
    public Map decryptInformation(Map map) {
        if (orgInformationCrypt == null) {
            return map;
        }

        // Null or empty maps are returned as given and never reach the crypt object.
        if (map == null || map.size() < 1) {
            return map;
        }

        return orgInformationCrypt.decrypt(map);
    }

    /**
     * 현재 암호화가 적용된 컬럼에 대해 key: 암호화 대상 컬럼 value: Algorithm 인 Sring 객체 Map을 직접 편집
     * 가능한 형태로 노출하여 반환한다.
     *
     * @return Map 암호화 대상 컬럼이 설정된 Map
     */
    public Map getCryptedColumnsMap() {
        if (orgInformationCrypt == null) {
            // Returns null rather than an empty map when no crypt object is set, so callers must
            // check for null.
            return null;
        }
        return orgInformationCrypt.getCryptedColumnsMap();
    }
}
