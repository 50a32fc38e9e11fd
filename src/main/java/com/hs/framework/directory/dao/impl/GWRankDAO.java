/*
 * Reads rank rows from the rank table through the inherited JdbcTemplate. It can fetch one rank by
 * id, or by code or name within a community, a community's full list, or the ranks for a given
 * list of ids. It also offers count-based existence checks. Each select fills a MessageFormat
 * template with the shared column list, binds its arguments as JDBC parameters, and turns each row
 * into a RankImpl through the one shared row mapper.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.RankDAO;
import com.hs.framework.directory.info.Rank;
import com.hs.framework.directory.info.impl.RankImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.RowMapper;

public class GWRankDAO extends AbstractDAO implements RankDAO {
	/**
	 * Column list substituted for {0} in every SELECT template below; it must name each column
	 * that rankRowMapper reads.
	 */
	private static final String COLUMNS_RANK_ALL = 
		"rank_id, rank_level, community_id, rank_name, rank_code, rank_name_eng";
	
	private static final String SELECT_RANK_ID = 
		"SELECT {0} FROM rank WHERE rank_id = ?";
	
	private static final String SELECT_RANK_CODE = 
		"SELECT {0} FROM rank WHERE community_id = ? AND rank_code = ?";
	
	private static final String SELECT_RANK_NAME = 
		"SELECT {0} FROM rank WHERE community_id = ? AND (rank_name = ? OR rank_name_eng = ?)";

	private static final String SELECT_RANK_COMMUNITY = 
		"SELECT {0} FROM rank WHERE community_id = ? ORDER BY rank_level, rank_name";
	
	private static final String SELECT_RANK_IDS = 
		"SELECT {0} FROM rank WHERE rank_id IN ({1})";
	
	private static final String COUNT_RANK_ID = 
		"SELECT count(*) FROM rank WHERE rank_id = ?";
	
	private static final String COUNT_RANK_CODE = 
		"SELECT count(*) FROM rank WHERE community_id = ? AND rank_code = ?";
	
	private static final String COUNT_RANK_NAME = 
		"SELECT count(*) FROM rank WHERE community_id = ? AND (rank_name = ? OR rank_name_eng = ?)";
	
	public Rank getRank(String id) {
		// The template is parsed by MessageFormat, so a single quote added to any of these SQL
		// templates would act as MessageFormat quoting rather than reach the SQL.
		MessageFormat format = new MessageFormat(SELECT_RANK_ID);
		String sql = format.format(new String[] {COLUMNS_RANK_ALL});
		// queryForObject expects exactly one row, so an unknown id ends in Spring's
		// EmptyResultDataAccessException rather than a null result.
		return (Rank)getJdbcTemplate().queryForObject(sql, new Object[] {id}, rankRowMapper);
	}

	public Rank getRankByCode(String communityID, String code) {
		MessageFormat format = new MessageFormat(SELECT_RANK_CODE);
		String sql = format.format(new String[] {COLUMNS_RANK_ALL});
		return (Rank)getJdbcTemplate().queryForObject(sql, new Object[] {communityID, code}, rankRowMapper);
	}

	public Rank getRankByName(String communityID, String name) {
		MessageFormat format = new MessageFormat(SELECT_RANK_NAME);
		String sql = format.format(new String[] {COLUMNS_RANK_ALL});
		// The name is bound twice so it matches either the local or the English name; if the two
		// match different rows, queryForObject fails because it expects a single row.
		return (Rank)getJdbcTemplate().queryForObject(sql, new Object[] {communityID, name, name}, rankRowMapper);
	}

	public List getRankList(String communityID) {
		MessageFormat format = new MessageFormat(SELECT_RANK_COMMUNITY);
		String sql = format.format(new String[] {COLUMNS_RANK_ALL});
		return getJdbcTemplate().query(sql, new Object[] {communityID}, rankRowMapper);
	}

	public List getRankList(List ids) {
		// An empty list returns at once, since the loop below would otherwise leave an empty IN ()
		// clause.
		if (ids.isEmpty()) return new ArrayList();
		String macroIds = "";
		// One placeholder per id, so three ids give "?,?,?", and ids.toArray() binds them in the
		// same order; with no ORDER BY, rows come back in whatever order the database returns.
		for(Iterator it = ids.iterator(); it.hasNext(); ) {
			it.next();
			macroIds += (macroIds.length() == 0 ? "?" : ",?");
		}
		MessageFormat format = new MessageFormat(SELECT_RANK_IDS);
		String sql = format.format(new String[] {COLUMNS_RANK_ALL, macroIds});
		return getJdbcTemplate().query(sql, ids.toArray(), rankRowMapper);
	}

	public boolean existRank(String id) {
		// True when at least one row has the id; unlike getRank, a missing rank gives false
		// instead of an exception.
		return getJdbcTemplate().queryForInt(COUNT_RANK_ID, new Object[] {id}) > 0;
	}

	public boolean existRankByCode(String communityID, String code) {
		return getJdbcTemplate().queryForInt(COUNT_RANK_CODE, new Object[] {communityID, code}) > 0;
	}

	public boolean existRankByName(String communityID, String name) {
		return getJdbcTemplate().queryForInt(COUNT_RANK_NAME, new Object[] {communityID, name, name}) > 0;
	}
	
	/**
	 * Holds no state, so a single static instance serves every query in this class.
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
