/*
 * Gives callers users, departments, department paths and groups from the DAOs that DAOFactory
 * hands out, fetched anew on every call so nothing is held between calls. Only DataAccessException
 * is wrapped; other runtime exceptions, such as a DAO's IllegalArgumentException, reach the caller
 * as they are.
 */
package com.hs.framework.directory.context;

import com.hs.framework.directory.dao.DAOFactory;
import com.hs.framework.directory.info.Dept;
import com.hs.framework.directory.info.User;
import com.hs.framework.directory.search.SearchKey;

import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;

/**
 * 조직 정보 조회 창구. 호출될 때마다 DAOFactory에서 DAO를 찾고, 데이터 접근 오류는 OrgException으로
 * 감싸서 던진다.
 */
public class OrgContext {

	public User getUser(String id) {
		try {
			return DAOFactory.getUserDAO().getUser(id);
		} catch (DataAccessException e) {
			throw new OrgException(e);
		}
	}

	public List getUserList(String communityID, String base, int scope, SearchKey key, boolean allStatus) {
		try {
			return DAOFactory.getUserDAO().getUserList(communityID, base, scope, key, allStatus);
		} catch (DataAccessException e) {
			throw new OrgException(e);
		}
	}

	/**
	 * @return 변경 가능한 조직 리스트
	 */
	public List getDeptList(String communityID, String base, int scope, SearchKey key, boolean disable) {
		try {
			// The DAO takes the parent first and the domain second, so base and communityID swap
			// places here; with DeptDAOImpl a non-null base needs ONELEVEL_SCOPE or SUBTREE_SCOPE,
			// else IllegalArgumentException escapes unwrapped.
			return new ArrayList(DAOFactory.getDeptDAO().getDeptList(base, communityID, scope, key, disable));
		} catch (DataAccessException e) {
			throw new OrgException(e);
		}
	}

	public Dept getDept(String id) {
		try {
			return DAOFactory.getDeptDAO().getDept(id);
		} catch (DataAccessException e) {
			throw new OrgException(e);
		}
	}

	/**
	 * @param english true이면 영문 이름으로 된 경로
	 * @return "."로 이어진 조직 전체 경로
	 */
	public String getDeptFullName(String deptID, boolean english) {
		try {
			// excludeRoot is passed as false, so the root stays in the path: "HQ.Sales.East", not
			// "Sales.East".
			return DAOFactory.getDeptDAO().getDeptFullName(deptID, false, english);
		} catch (DataAccessException e) {
			throw new OrgException(e);
		}
	}

	public List getGroupList(String application, String ownerID, SearchKey key) {
		try {
			return DAOFactory.getGroupDAO().getGroupList(application, ownerID, key);
		} catch (DataAccessException e) {
			throw new OrgException(e);
		}
	}
}
