/*
 * Provides read-only access to the rank table via JdbcTemplate. Ranks can be fetched by ID, code,
 * name, a list of IDs or a whole community, with count-based existence checks. MessageFormat
 * inserts the fixed column list into each select template before it runs, and rankRowMapper turns
 * each row into a RankImpl.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.RankDAO;
import com.hs.framework.directory.info.Rank;
import com.hs.framework.directory.info.impl.RankImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

/**
 * RankDAO接口的真实实现
 * 
 * @see com.hs.framework.directory.dao.RankDAO
 * 
 * 
 */
public class RankDAOImpl extends AbstractDAO implements RankDAO {

	// Rank基本操作SQL
	private static final String COLUMNS_RANK_ALL = "rank_id, rank_level, community_id, rank_name, rank_code, rank_name_eng";

	/**
	 * {0} always receives COLUMNS_RANK_ALL, which must list every column rankRowMapper reads by
	 * name.
	 */
	private static final String SELECT_RANK_ID = "SELECT {0} FROM rank WHERE rank_id = ?";
	private static final String SELECT_RANK_CODE = "SELECT {0} FROM rank WHERE community_id = ? AND rank_code = ?";
	/**
	 * One name is bound twice so it matches either rank_name or rank_name_eng.
	 */
	private static final String SELECT_RANK_NAME = "SELECT {0} FROM rank WHERE community_id = ? AND (rank_name = ? OR rank_name_eng = ?)";
	/**
	 * Ordered by rank level, then by name.
	 */
	private static final String SELECT_RANK_COMMUNITY = "SELECT {0} FROM rank WHERE community_id = ? ORDER BY rank_level, rank_name";
	private static final String SELECT_RANK_IDS = "SELECT {0} FROM rank WHERE rank_id IN ({1})";

	private static final String COUNT_RANK_ID = "SELECT count(*) FROM rank WHERE rank_id = ?";
	private static final String COUNT_RANK_CODE = "SELECT count(*) FROM rank WHERE community_id = ? AND rank_code = ?";
	private static final String COUNT_RANK_NAME = "SELECT count(*) FROM rank WHERE community_id = ? AND (rank_name = ? OR rank_name_eng = ?)";

	public RankDAOImpl() {
	}

	/**
	 * 取得指定Rank
	 * 
	 * @param id
	 * @return 查询得到的指定Rank
	 */
	public Rank getRank(String id) {
		MessageFormat format = new MessageFormat(SELECT_RANK_ID);
		String sql = format.format(new String[] { COLUMNS_RANK_ALL });

		// queryForObject throws when no rank or more than one rank matches. existRank can be
		// checked first to avoid the exception for a missing ID.
		return (Rank) getJdbcTemplate().queryForObject(sql, new Object[] { id }, rankRowMapper);
	}

	/**
	 * 取得指定编码的Rank
	 * 
	 * @param code
	 * @return 查询得到的指定Rank
	 */
	public Rank getRankByCode(String communityID, String code) {
		MessageFormat format = new MessageFormat(SELECT_RANK_CODE);
		String sql = format.format(new String[] { COLUMNS_RANK_ALL });

		return (Rank) getJdbcTemplate().queryForObject(sql, new Object[] { communityID, code }, rankRowMapper);
	}

	/**
	 * 取得指定名称的Rank
	 * 
	 * @param name
	 * @return 查询得到的指定Rank
	 */
	public Rank getRankByName(String communityID, String name) {
		MessageFormat format = new MessageFormat(SELECT_RANK_NAME);
		String sql = format.format(new String[] { COLUMNS_RANK_ALL });

		return (Rank) getJdbcTemplate().queryForObject(sql, new Object[] { communityID, name, name }, rankRowMapper);
	}

	/**
	 * 取得用户群的Rank列表
	 * 
	 * @param communityID
	 * @return 查询得到的指定Rank列表
	 */
	public List getRankList(String communityID) {
		MessageFormat format = new MessageFormat(SELECT_RANK_COMMUNITY);
		String sql = format.format(new String[] { COLUMNS_RANK_ALL });

		return getJdbcTemplate().query(sql, new Object[] { communityID }, rankRowMapper);
	}

	/**
	 * 取得指定Rank列表
	 * 
	 * @param ids
	 * @return 查询得到的指定Rank列表
	 */
	public List getRankList(List ids) {
		// An empty list would produce an IN clause with nothing inside, which is invalid SQL, so
		// this short-circuits.
		if (ids.isEmpty()) return new ArrayList();
		// ?不能重复使用，因此需要生成与ids个数相同的?
		String macroIds = "";
		for (Object id : ids) {
			// One ? per ID. For example, two IDs give "?,?", matching the array from
			// ids.toArray().
			macroIds = macroIds + (macroIds.length() == 0 ? "?" : ",?");
		}

		MessageFormat format = new MessageFormat(SELECT_RANK_IDS);
		String sql = format.format(new String[] { COLUMNS_RANK_ALL, macroIds });

		return getJdbcTemplate().query(sql, ids.toArray(), rankRowMapper);
	}

	/**
	 * 判断是否存在Rank
	 * 
	 * @param id
	 * @return true为存在, false不存在
	 */
	public boolean existRank(String id) {
		// 判断是否存在指定ID
		return getJdbcTemplate().queryForInt(COUNT_RANK_ID, new Object[] { id }) > 0;
	}

	/**
	 * 判断是否存在指定编码的Rank
	 * 
	 * @param communityID
	 * @param code
	 * @return true为存在, false不存在
	 */
	public boolean existRankByCode(String communityID, String code) {
		// The count covers only the given community, so the same code in another community does
		// not count.
		return getJdbcTemplate().queryForInt(COUNT_RANK_CODE, new Object[] { communityID, code }) > 0;
	}

	/**
	 * 判断是否存在指定名称的Rank
	 * 
	 * @param name
	 * @return true为存在, false不存在
	 */
	public boolean existRankByName(String communityID, String name) {
		// This always matches on either the local or the English name.
		return getJdbcTemplate().queryForInt(COUNT_RANK_NAME, new Object[] { communityID, name, name }) > 0;
	}

	/**
	 * Stateless, so one static mapper serves every instance. A NULL rank_level becomes 0.
	 */
	private static RowMapper rankRowMapper = new RowMapper() {
		public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
			Rank rank = new RankImpl();

			rank.setID(rs.getString("rank_id"));
			rank.setLevel(rs.getInt("rank_level"));
			rank.setCommunityID(rs.getString("community_id"));
			rank.setName(rs.getString("rank_name"));
			rank.setCode(rs.getString("rank_code"));
			rank.setNameEng(rs.getString("rank_name_eng"));

			return rank;
		}
	};
}
