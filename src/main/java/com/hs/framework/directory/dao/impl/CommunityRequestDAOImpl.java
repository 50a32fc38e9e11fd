/*
 * Reads service requests from the community_request table through the JdbcTemplate from
 * AbstractDAO: as a list by status, or one at a time by request ID or company ID. Each query
 * places the full column list into a MessageFormat template, and the shared
 * communityRequestRowMapper turns each row into a CommunityRequest. The exist methods count the
 * rows that match a request ID, company name, English company name or e-mail, and report whether
 * any exist.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.CommunityRequestDAO;
import com.hs.framework.directory.info.CommunityRequest;
import com.hs.framework.directory.info.impl.CommunityRequestImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class CommunityRequestDAOImpl extends AbstractDAO implements CommunityRequestDAO {
    
    // 서비스 신청 테이블의 전체 필드
    private static String COLUMNS_COMMUNITY_REQUEST_ALL = 
    		  "cr.community_request_id, cr.community_id, cr.company_name, cr.company_name_eng, cr.company_type, cr.manager_name,"
    		+ " cr.e_mail, cr.phone, cr.mobile_phone, cr.domain_flag, cr.domain, cr.user_count, cr.default_locale, cr.service_months,"
    		+ " cr.request_type, cr.request_date, cr.pay_date, cr.approved_date, cr.expired_date, cr.status";
    
    /**
     * The status is a bind parameter; the ordering is added by the caller after formatting.
     */
    private static String SELECT_COMMUNITY_REQUEST_STATUS =
    		  "SELECT {0} FROM community_request cr WHERE cr.status = ?";

    private static String SELECT_COMMUNITY_REQUEST_ID = 
    		  "SELECT {0} FROM community_request cr WHERE cr.community_request_id = ?";
    
    private static String SELECT_COMMUNITY_REQUEST_COMMUNITY_ID =
    		  "SELECT {0} FROM community_request cr WHERE cr.community_id = ?";
    
    private final static String COUNT_COMMUNITY_REQUEST = 
    		  "SELECT count(*) FROM community_request WHERE community_request_id = ?";

    private final static String COUNT_COMMUNITY_REQUEST_NAME = 
    		  "SELECT count(*) FROM community_request WHERE company_name = ?";

    private final static String COUNT_COMMUNITY_REQUEST_NAME_ENG = 
    		  "SELECT count(*) FROM community_request WHERE company_name_eng = ?";    

    private final static String COUNT_COMMUNITY_REQUEST_EMAIL = 
    		  "SELECT count(*) FROM community_request WHERE e_mail = ?";
    
    
	/**
	 * 상태별 서비스 신청 정보 리스트를 조회한다.
	 *
	 * @param status 	- 상태 값
	 * @return
	 */
	public List<CommunityRequest> getCommunityRequestList(String status) {

    	MessageFormat format = new MessageFormat(SELECT_COMMUNITY_REQUEST_STATUS);
    	String sql = format.format(new String[] { COLUMNS_COMMUNITY_REQUEST_ALL });
    	
    	// Appended after MessageFormat runs, so the list starts with the most recent request_date.
    	sql = sql + " ORDER BY cr.request_date DESC";
        
    	return getJdbcTemplate().query(sql, new Object[] { status }, communityRequestRowMapper);
	}

	/**
	 * 신청 ID 에 해당하는 서비스 신청 정보를 조회한다.
	 *
	 * @param id
	 * @return
	 */
    public CommunityRequest getCommunityRequest(String id) {
    	// Exceptions propagate: queryForObject throws when the request ID matches no row or more
    	// than one.
    	MessageFormat format = new MessageFormat(SELECT_COMMUNITY_REQUEST_ID);
    	String sql = format.format(new String[] { COLUMNS_COMMUNITY_REQUEST_ALL });
        
        return (CommunityRequest) getJdbcTemplate().queryForObject(sql, new Object[] { id }, communityRequestRowMapper);
    }

	/**
	 * 기업 ID 에 해당하는 서비스 신청 정보를 조회한다.
	 *
	 * @param id
	 * @return
	 */
    public CommunityRequest getCommunityRequestByCommunityID(String id) {
    	// Expects exactly one request per company ID; if a community has several rows in
    	// community_request, queryForObject throws instead of choosing one.
    	MessageFormat format = new MessageFormat(SELECT_COMMUNITY_REQUEST_COMMUNITY_ID);
    	String sql = format.format(new String[] { COLUMNS_COMMUNITY_REQUEST_ALL });
        
        return (CommunityRequest) getJdbcTemplate().queryForObject(sql, new Object[] { id }, communityRequestRowMapper);
    }

    /**
     * 신청 ID 에 해당하는 서비스 신청 정보가 존재하는지 확인한다.
     * 
     * @param id
     * @return 신청 정보가 존재하면 true 그렇지 않으면 false 를 반환한다.
     */
    public boolean existCommunityRequest(String id) {
    	// A count above zero means at least one request has this ID; a missing ID yields false,
    	// not an exception.
    	return getJdbcTemplate().queryForInt(COUNT_COMMUNITY_REQUEST, new Object[] { id }) > 0;
    }
    
    /**
     * Reports true when any request, whatever its status, already uses this company name.
     */
    public boolean existCommunityRequestByName(String name) {
        return getJdbcTemplate().queryForInt(COUNT_COMMUNITY_REQUEST_NAME, new Object[] { name }) > 0;
    }

    public boolean existCommunityRequestByNameEng(String nameEng) {
        return getJdbcTemplate().queryForInt(COUNT_COMMUNITY_REQUEST_NAME_ENG, new Object[] { nameEng }) > 0;
    }

    /**
     * Counts requests of every status that share this e-mail address.
     */
    public boolean existCommunityRequestByEmail(String email) {
        return getJdbcTemplate().queryForInt(COUNT_COMMUNITY_REQUEST_EMAIL, new Object[] { email }) > 0;
    }
    
    
    /**
     * Each column is read by name, so the order of the setters does not matter; a name absent from
     * the column list makes the JDBC getter throw SQLException.
     */
    private static RowMapper communityRequestRowMapper = new RowMapper() {
        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
        	CommunityRequest communityRequest = new CommunityRequestImpl();
        	communityRequest.setCommunityRequestID(rs.getString("community_request_id"));
        	communityRequest.setCommunityID(rs.getString("community_id"));
        	communityRequest.setCompanyName(rs.getString("company_name"));
        	communityRequest.setCompanyNameEng(rs.getString("company_name_eng"));
        	communityRequest.setCompanyType(rs.getString("company_type"));
        	communityRequest.setManagerName(rs.getString("manager_name"));
        	communityRequest.setEmail(rs.getString("e_mail"));
        	communityRequest.setPhone(rs.getString("phone"));
        	communityRequest.setMobilePhone(rs.getString("mobile_phone"));
        	communityRequest.setDomainFlag(rs.getString("domain_flag"));
        	communityRequest.setDomain(rs.getString("domain"));
        	// getInt turns a NULL user_count or service_months into 0.
        	communityRequest.setUserCount(rs.getInt("user_count"));
        	communityRequest.setDefaultLocale(rs.getString("default_locale"));
        	communityRequest.setServiceMonths(rs.getInt("service_months"));
        	communityRequest.setRequestType(rs.getString("request_type"));
        	// These dates are read with getTimestamp so the time of day is kept; a NULL column
        	// gives null.
        	communityRequest.setRequestDate(rs.getTimestamp("request_date"));
        	communityRequest.setPayDate(rs.getTimestamp("pay_date"));
        	communityRequest.setApprovedDate(rs.getTimestamp("approved_date"));
        	communityRequest.setExpiredDate(rs.getTimestamp("expired_date"));
        	communityRequest.setStatus(rs.getString("status"));
            
            return communityRequest;
        }
    };

}
