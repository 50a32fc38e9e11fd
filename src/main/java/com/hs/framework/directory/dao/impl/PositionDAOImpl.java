/*
 * Reads positions from the pos table through Spring's JdbcTemplate. Lookups go by ID; by community
 * plus code, name or link ID; by a list of IDs; or as a whole community's list. Existence checks
 * use count queries. Each select template has a {0} slot that MessageFormat fills with the full
 * column list before running, so every query returns the columns positionRowMapper reads.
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

/**
 * PositionDAO接口的真实实现
 * 
 * @see com.hs.framework.directory.dao.PositionDAO
 * 
 * 
 */
public class PositionDAOImpl extends AbstractDAO implements PositionDAO {
	// Position的全部字段
	private static final String COLUMNS_POSITION_ALL = "p.pos_id, p.community_id, p.sec_level, p.pos_name, p.pos_code, p.link_id, p.pos_name_eng";

	// Position基本操作SQL
	private static final String SELECT_POSITION_ID = "SELECT {0} FROM pos p WHERE p.pos_id = ?";
	/**
	 * {1} is filled with one ? per requested ID, built in getPositionList(List).
	 */
	private static final String SELECT_POSITION_IDS = "SELECT {0} FROM pos p WHERE p.pos_id IN ({1})";

	/**
	 * Sorted by security level, then by name.
	 */
	private static final String SELECT_POSITION_COMMUNITY = "SELECT {0} FROM pos p WHERE p.community_id = ? ORDER BY p.sec_level, p.pos_name";
	private static final String SELECT_POSITION_COMMUNITY_POSCODE = "SELECT {0} FROM pos p WHERE p.community_id = ? AND p.pos_code = ?";
	private static final String SELECT_POSITION_COMMUNITY_POSNAME = "SELECT {0} FROM pos p WHERE p.community_id = ? AND (p.pos_name = ? OR p.pos_name_eng = ?)";
	private static final String SELECT_POSITION_COMMUNITY_LINKID = "SELECT {0} FROM pos p WHERE p.community_id = ? AND p.link_id = ?";

	private static final String COUNT_POSITION_ID = "SELECT count(*) FROM pos p WHERE p.pos_id = ?";
	private static final String COUNT_POSITION_CODE = "SELECT count(*) FROM pos p WHERE p.community_id = ? AND p.pos_code = ?";
	private static final String COUNT_POSITION_NAME_WITH_ENG = "SELECT count(*) FROM pos p WHERE p.community_id = ? AND (p.pos_name = ? OR p.pos_name_eng = ?)";
	private static final String COUNT_POSITION_NAME = "SELECT count(*) FROM pos p WHERE p.community_id = ? AND p.pos_name = ?";

	public PositionDAOImpl() {
	}

	/**
	 * 取得指定Position信息
	 * 
	 * @param id
	 * @return 查询得到的指定Position
	 */
	public Position getPosition(String id) {
		MessageFormat format = new MessageFormat(SELECT_POSITION_ID);
		String sql = format.format(new String[] { COLUMNS_POSITION_ALL });

		// queryForObject requires exactly one row. No match, or several matches, throws from
		// Spring instead of returning null.
		return (Position) getJdbcTemplate().queryForObject(sql, new Object[] { id }, positionRowMapper);
	}

	/**
	 * 取得指定用户群的Position列表
	 * 
	 * @param communityID
	 * @return 查询得到的指定Position列表
	 */
	public List getPositionList(String communityID) {
		MessageFormat format = new MessageFormat(SELECT_POSITION_COMMUNITY);
		String sql = format.format(new String[] { COLUMNS_POSITION_ALL });

		return getJdbcTemplate().query(sql, new Object[] { communityID }, positionRowMapper);
	}

	/**
	 * 取得指定用户群的指定编码的Position
	 * 
	 * @param communityID
	 * @param posCode
	 * @return 查询得到的指定Position
	 */
	public Position getPosition(String communityID, String posCode) {
		MessageFormat format = new MessageFormat(SELECT_POSITION_COMMUNITY_POSCODE);
		String sql = format.format(new String[] { COLUMNS_POSITION_ALL });

		// The same single-row rule applies: duplicate codes within one community make this throw.
		return (Position) getJdbcTemplate().queryForObject(sql, new Object[] { communityID, posCode }, positionRowMapper);
	}

	/**
	 * 取得指定用户群的指定名称的Position
	 * 
	 * @param communityID
	 * @param posName
	 * @return 查询得到的指定Position
	 */
	public Position getPositionByName(String communityID, String posName) {
		MessageFormat format = new MessageFormat(SELECT_POSITION_COMMUNITY_POSNAME);
		String sql = format.format(new String[] { COLUMNS_POSITION_ALL });

		// posName is bound twice so one value matches either the local or the English name. A name
		// that equals one position's pos_name and another's pos_name_eng yields two rows and an
		// exception.
		return (Position) getJdbcTemplate().queryForObject(sql, new Object[] { communityID, posName, posName }, positionRowMapper);
	}
	
	/**
	 * 取得指定用户群的指定外部同步ID的Position
	 * 
	 * @param communityID
	 * @param linkID
	 * @return 查询得到的指定Position
	 */
	public Position getPositionByLinkID(String communityID, String linkID) {
		MessageFormat format = new MessageFormat(SELECT_POSITION_COMMUNITY_LINKID);
		String sql = format.format(new String[] { COLUMNS_POSITION_ALL });

		return (Position) getJdbcTemplate().queryForObject(sql, new Object[] { communityID, linkID }, positionRowMapper);
	}

	/**
	 * 批量取得指定Position信息
	 * 
	 * @param ids
	 * @return 查询得到的列表
	 */
	public List getPositionList(List ids) {
		// Returned early because an IN list with no placeholders would be invalid SQL.
		if (ids.isEmpty()) return new ArrayList();
		// ?不能重复使用，因此需要生成与ids个数相同的?
		String macroIds = "";
		for (Object id : ids) {
			// Three IDs give "?,?,?", so the placeholder count always matches ids.toArray().
			macroIds = macroIds + (macroIds.length() == 0 ? "?" : ",?");
		}

		MessageFormat format = new MessageFormat(SELECT_POSITION_IDS);
		String sql = format.format(new String[] { COLUMNS_POSITION_ALL, macroIds });

		// IDs bind in list order. Result order comes from the database, not the list, and unknown
		// IDs are simply absent.
		return getJdbcTemplate().query(sql, ids.toArray(), positionRowMapper);
	}

	/**
	 * 判断是否已存在此Position信息
	 * 
	 * @param id
	 * @return true为存在, false不存在
	 */
	public boolean existPosition(String id) {
		// 判断是否存在指定ID
		return getJdbcTemplate().queryForInt(COUNT_POSITION_ID, new Object[] { id }) > 0;
	}

	/**
	 * 判断是否已存在此Position编码信息
	 * 
	 * @param code
	 * @return true为存在, false不存在
	 */
	public boolean existPositionByCode(String communityID, String code) {
		return getJdbcTemplate().queryForInt(COUNT_POSITION_CODE, new Object[] { communityID, code }) > 0;
	}

	/**
	 * 判断是否已存在此Position名称信息(检查英文)
	 * 
	 * @param name
	 * @return true为存在, false不存在
	 */
	public boolean existPositionByName(String communityID, String name) {
		// Defaults to also matching the English name, the same test getPositionByName applies.
		return existPositionByName(communityID, name, true);
	}

	/**
	 * 判断是否已存在此Position名称信息(checkEng为true时同时检查英文名称)
	 * 
	 * @param name
	 * @return true为存在, false不存在
	 */
	public boolean existPositionByName(String communityID, String name, boolean checkEng) {
		if (checkEng) {
			return getJdbcTemplate().queryForInt(COUNT_POSITION_NAME_WITH_ENG, new Object[] { communityID, name, name }) > 0;
		} else {
			return getJdbcTemplate().queryForInt(COUNT_POSITION_NAME, new Object[] { communityID, name }) > 0;
		}
	}

	/**
	 * Static and shared by every instance because it holds no state. A NULL sec_level reads as 0
	 * through getInt.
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
