/*
 * Reads positions from the pos table with Spring's JdbcTemplate: by id, by a list of ids, by
 * community, by code or by name. It also answers existence checks with count(*) queries. SELECT
 * patterns are completed by MessageFormat, with {0} taking the column list and, for id lists, {1}
 * taking a placeholder run, and values are bound positionally afterwards. Name lookups and checks
 * can match either the local or the English name. Every row is mapped to a PositionImpl by one
 * shared mapper.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.PositionDAO;
import com.hs.framework.directory.info.Position;
import com.hs.framework.directory.info.impl.PositionImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class GWPositionDAO extends AbstractDAO implements PositionDAO {

	/**
	 * link_id is a literal, not a pos column, so every mapped Position gets that constant as its
	 * link id. Because this text is a format argument rather than pattern text, MessageFormat
	 * leaves its quotes intact.
	 */
	private static final String COLUMNS_POSITION_ALL =
		"p.pos_id, p.community_id, p.sec_level, p.pos_name, p.pos_code, '' as link_id, p.pos_name_eng";

	private static final String SELECT_POSITION_ID =
		"SELECT {0} FROM pos p WHERE p.pos_id = ?";

	private static final String SELECT_POSITION_IDS =
		"SELECT {0} FROM pos p WHERE p.pos_id IN ({1})";

	/**
	 * The list is sorted by security level, and positions with the same level are ordered by name.
	 */
	private static final String SELECT_POSITION_COMMUNITY =
		"SELECT {0} FROM pos p WHERE p.community_id = ? ORDER BY p.sec_level, p.pos_name";
	
	private static final String SELECT_POSITION_COMMUNITY_POSCODE =
		"SELECT {0} FROM pos p WHERE p.community_id = ? AND p.pos_code = ?";
	
	/**
	 * The one name value is compared with both pos_name and pos_name_eng, so callers bind it
	 * twice.
	 */
	private static final String SELECT_POSITION_COMMUNITY_POSNAME = 
		"SELECT {0} FROM pos p WHERE p.community_id = ? AND (p.pos_name = ? OR p.pos_name_eng = ?)";
	
	private static final String COUNT_POSITION_ID =
		"SELECT count(*) FROM pos p WHERE p.pos_id = ?";

	private static final String COUNT_POSITION_CODE =
		"SELECT count(*) FROM pos p WHERE p.community_id = ? AND p.pos_code = ?";

	private static final String COUNT_POSITION_NAME_WITH_ENG =
		"SELECT count(*) FROM pos p WHERE p.community_id = ? AND (p.pos_name = ? OR p.pos_name_eng = ?)";
	
	private static final String COUNT_POSITION_NAME =
		"SELECT count(*) FROM pos p WHERE p.community_id = ? AND p.pos_name = ?";


	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.PositionDAO#getPosition(java.lang.String)
	 */
	public Position getPosition(String posID) {

		MessageFormat mf = new MessageFormat(SELECT_POSITION_ID);

		String query
			= mf.format(new String[]{COLUMNS_POSITION_ALL});

		// queryForObject needs exactly one row and throws an EmptyResultDataAccessException when
		// none matches; nothing is caught here.
		return (Position)getJdbcTemplate().queryForObject(
			query,
			new Object[]{posID},
			positionRowMapper);
	}

	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.PositionDAO#getPositionList(java.lang.String)
	 */
	public List getPositionList(String communityID) {

		MessageFormat mf = new MessageFormat(SELECT_POSITION_COMMUNITY);

		String query
			= mf.format(new String[]{COLUMNS_POSITION_ALL});

		return getJdbcTemplate().query(
			query,
			new Object[]{communityID},
			positionRowMapper);
	}


	public Position getPosition(String communityID, String posCode) {

		MessageFormat mf = new MessageFormat(SELECT_POSITION_COMMUNITY_POSCODE);

		String query
			= mf.format(new String[]{COLUMNS_POSITION_ALL});

		return (Position)getJdbcTemplate().queryForObject(
			query,
			new Object[]{communityID, posCode},
			positionRowMapper);
	}


	public Position getPositionByName(String communityID, String posName) {

		MessageFormat mf = new MessageFormat(SELECT_POSITION_COMMUNITY_POSNAME);

		String query
			= mf.format(new String[]{COLUMNS_POSITION_ALL});

		// posName fills both name placeholders. If one position matches on pos_name and another on
		// pos_name_eng, two rows come back, and queryForObject throws instead of picking one.
		return (Position)getJdbcTemplate().queryForObject(
			query,
			new Object[]{communityID, posName, posName},
			positionRowMapper);
	}


	public Position getPositionByLinkID(String communityID, String linkID) {
		return null;
	}



	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.PositionDAO#getPositionList(java.util.List)
	 */
	public List getPositionList(List posIDs) {
		// Returns an empty list without querying, because zero ids would render "IN ()", which is
		// not valid SQL.
		if (posIDs.isEmpty()) return new ArrayList();

		String posIDsSymbol = "";
		for (Object posID : posIDs) {
			// Builds one placeholder per id, for example two ids give "?,?" and the query "...
			// p.pos_id IN (?,?)". posIDs.toArray() then binds the ids in list order.
			posIDsSymbol += posIDsSymbol.length() == 0 ? "?" : ",?";
		}

		MessageFormat mf = new MessageFormat(SELECT_POSITION_IDS);

		String query
				= mf.format(new String[]{COLUMNS_POSITION_ALL, posIDsSymbol});

		return getJdbcTemplate().query(
				query,
				posIDs.toArray(),
				positionRowMapper);
	}


	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.PositionDAO#existPosition(java.lang.String)
	 */
	public boolean existPosition(String posID) {

		int count = getJdbcTemplate().queryForInt(COUNT_POSITION_ID, new Object[]{posID});

		return count > 0;
	}


	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.PositionDAO#existPositionByCode(java.lang.String, java.lang.String)
	 */
	public boolean existPositionByCode(String communityID, String posCode) {

		return getJdbcTemplate()
				.queryForInt(COUNT_POSITION_CODE, new Object[]{communityID, posCode}) > 0;
	}


	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.PositionDAO#existPositionByName(java.lang.String, java.lang.String)
	 */
	public boolean existPositionByName(String communityID, String posName) {

		// Defaults to checking the English name as well, so this matches on either pos_name or
		// pos_name_eng.
		return existPositionByName(communityID, posName, true);
	}


	/* (non-Javadoc)
	 * @see com.hs.framework.directory.dao.PositionDAO#existPositionByName(java.lang.String, java.lang.String, boolean)
	 */
	public boolean existPositionByName(String communityID, String posName, boolean checkEng) {

		int count;

		// With checkEng set, posName is bound twice for the OR on both name columns; without it,
		// only pos_name is compared.
		if (checkEng) {
			count = getJdbcTemplate().queryForInt(COUNT_POSITION_NAME_WITH_ENG, new Object[]{communityID, posName, posName});
		} else {
			count = getJdbcTemplate().queryForInt(COUNT_POSITION_NAME, new Object[]{communityID, posName});
		}

		return count > 0;
	}

	
	/**
	 * A shared, stateless mapper that reads each column by label, so every query here must select
	 * all of COLUMNS_POSITION_ALL. A null sec_level comes back as 0 from getInt.
	 */
	private static RowMapper positionRowMapper = new RowMapper() {

		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {

			Position position = new PositionImpl();

			position.setID(rs.getString("pos_id"));
			position.setCommunityID(rs.getString("community_id"));
			position.setSecurityLevel(rs.getInt("sec_level"));
			position.setName(rs.getString("pos_name"));
			position.setCode(rs.getString("pos_code"));
			position.setLinkID(rs.getString("link_id"));
			position.setNameEng(rs.getString("pos_name_eng"));

			return position;
		}
	};

}
