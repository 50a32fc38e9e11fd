/*
 * Turns directory search keys into SQL condition fragments with ? placeholders for users,
 * departments, user groups, batch history and directory groups, and turns update keys into SET
 * assignments for users. Each to* method picks a builder by the key's runtime type and passes it a
 * column name. The builder appends bind values to the caller's shared params list in the same
 * order as the placeholders it writes. Because of this, the caller must join fragments in the
 * order they were built and bind the list in that order. findSearchKey finds a key of a given type
 * inside nested MultiSearchKey and MultiORSearchKey trees.
 */
package com.hs.framework.directory.dao.impl;

import com.hs.framework.directory.config.OrgConfigData;
import com.hs.framework.directory.dao.AbstractDAO;
import com.hs.framework.directory.dao.LockUpdateKey;
import com.hs.framework.directory.dao.StatusUpdateKey;
import com.hs.framework.directory.dao.UpdateKey;
import com.hs.framework.directory.search.ApplicationKey;
import com.hs.framework.directory.search.BusinessKey;
import com.hs.framework.directory.search.DateKey;
import com.hs.framework.directory.search.DeptCodeKey;
import com.hs.framework.directory.search.DeptIDKey;
import com.hs.framework.directory.search.DeptNameKey;
import com.hs.framework.directory.search.DirGroupIDKey;
import com.hs.framework.directory.search.DirGroupTypeKey;
import com.hs.framework.directory.search.DutyIDKey;
import com.hs.framework.directory.search.DutyKey;
import com.hs.framework.directory.search.EmailKey;
import com.hs.framework.directory.search.EmpCodeKey;
import com.hs.framework.directory.search.ExpiryDateKey;
import com.hs.framework.directory.search.ExtPhoneKey;
import com.hs.framework.directory.search.FlagKey;
import com.hs.framework.directory.search.HierachyDeptNameKey;
import com.hs.framework.directory.search.InitialKey;
import com.hs.framework.directory.search.InitialNameKey;
import com.hs.framework.directory.search.LinkIDKey;
import com.hs.framework.directory.search.ListStringKey;
import com.hs.framework.directory.search.LoginIDKey;
import com.hs.framework.directory.search.MobilePhoneKey;
import com.hs.framework.directory.search.MultiORSearchKey;
import com.hs.framework.directory.search.MultiSearchKey;
import com.hs.framework.directory.search.NameKey;
import com.hs.framework.directory.search.PhoneKey;
import com.hs.framework.directory.search.PositionIDKey;
import com.hs.framework.directory.search.PositionKey;
import com.hs.framework.directory.search.RankIDKey;
import com.hs.framework.directory.search.RankKey;
import com.hs.framework.directory.search.SearchKey;
import com.hs.framework.directory.search.StatusKey;
import com.hs.framework.directory.search.StringKey;
import com.hs.framework.directory.search.UserIDKey;
import com.hs.framework.directory.search.UserTypeKey;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;

/**
 * 검색쿼리를 생성하는 클래스
 *
 */
public class SearchQuery {

    /**
     * 검색키에서 원하는 SearchKey 객체를 찾는다.
     * @param key - 검색키
     * @param clazz - SeachKey 객체 타입
     * @return
     */
    static SearchKey findSearchKey(SearchKey key, Class clazz) {
        // Depth-first search. The key itself is checked first, then each child of a MultiSearchKey
        // or MultiORSearchKey in list order. The first match in pre-order wins, including a match
        // inside a MultiORSearchKey group.
        if (clazz.isInstance(key)) {
            return key;
        } else if (key instanceof MultiSearchKey || key instanceof MultiORSearchKey) {
            List<SearchKey> keys = (key instanceof MultiSearchKey) ? ((MultiSearchKey)key).keys()
                    : ((MultiORSearchKey)key).keys();

            if (keys != null) {
                for (SearchKey child : keys) {
                    SearchKey result = findSearchKey(child, clazz);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        // Returned for a leaf key of another type, a null child list, or a tree with no match.
        return null;
    }

    /**
     * 검색키별 사용자 검색쿼리
     * @param key 검색키
     * @param params 쿼리 파라미터
     * @return 쿼리
     */
    static String toUserQuery(SearchKey key, List<Object> params) {
        // Branches are tested in order and the first instanceof match wins. A key type that
        // extended another listed type would be handled by whichever branch comes first. Field
        // names assume the aliases u, p, ra, du and d exist in the caller's SQL.
        if (key instanceof FlagKey) {
            return userFlagQuery((FlagKey)key, params);
        } else if (key instanceof EmpCodeKey) {
            return stringQuery("u.emp_code", (EmpCodeKey)key, params);
        } else if (key instanceof LoginIDKey) {
            return stringQuery("u.login_id", (LoginIDKey)key, params);
        } else if (key instanceof NameKey) {
            // Name, position, rank and department-name keys use the two-column builder. A value
            // may match either column, and two parameters are added.
            return stringQuery("u.name", "u.name_eng", (NameKey)key, params);
        } else if (key instanceof InitialNameKey) {
            // InitialNameKey goes to the per-character initial matcher instead of a LIKE search.
            return initialQuery("u.name", (InitialNameKey)key, params);
        } else if (key instanceof StatusKey) {
            return listStringQuery("u.status", (StatusKey)key, params);
        } else if (key instanceof PositionKey) {
            return stringQuery("p.pos_name", "p.pos_name_eng", (PositionKey)key, params);
        } else if (key instanceof PositionIDKey) {
            return listStringQuery("p.pos_id", (PositionIDKey)key, params);
        } else if (key instanceof RankKey) {
            return stringQuery("ra.rank_name", "ra.rank_name_eng", (RankKey)key, params);
        } else if (key instanceof RankIDKey) {
            return listStringQuery("ra.rank_id", (RankIDKey)key, params);
        } else if (key instanceof DutyKey) {
            return stringQuery("du.duty_name", (DutyKey)key, params);
        } else if (key instanceof DutyIDKey) {
            return listStringQuery("du.duty_id", (DutyIDKey)key, params);
        } else if (key instanceof UserTypeKey) {
            // UserTypeKey goes through stringQuery, which turns a non-exact search into an
            // inequality rather than a LIKE.
            return stringQuery("u.mngr_type", (UserTypeKey)key, params);
        } else if (key instanceof UserIDKey) {
            return listStringQuery("u.user_id", (UserIDKey)key, params);
        } else if (key instanceof DeptNameKey) {
            // Department name mixes aliases, u.dept_name with d.dept_name_eng, so the caller's
            // query must also provide d.
            return stringQuery("u.dept_name", "d.dept_name_eng", (DeptNameKey)key, params);
        } else if (key instanceof DeptIDKey) {
            return listStringQuery("u.dept_id", (DeptIDKey)key, params);
        } else if (key instanceof EmailKey) {
            return stringQuery("u.e_mail", (EmailKey)key, params);
        } else if (key instanceof PhoneKey) {
            return stringQuery("u.phone", (PhoneKey)key, params);
        } else if (key instanceof MobilePhoneKey) {
            return stringQuery("u.mobile_phone", (MobilePhoneKey)key, params);
        } else if (key instanceof BusinessKey) {
            return stringQuery("u.business", (BusinessKey)key, params);
        } else if (key instanceof ExpiryDateKey) {
        	// The only date key here; the comparison operator comes from the key's compare type.
        	return dateQuery("u.expiry_date", (ExpiryDateKey)key, params);
        } else if (key instanceof LinkIDKey) {
            return stringQuery("u.link_id", (LinkIDKey)key, params);
        } else if (key instanceof ExtPhoneKey) {
            return stringQuery("u.ext_phone", (ExtPhoneKey)key, params);
        }
        // Null when no branch matches; nothing is added to params in that case.
        return null;
    }

    /**
     * 사용자 정보 업데이트
     * @param key 업데이트키
     * @param params 쿼리 파라미터
     * @return 쿼리
     */
    static String toUserUpdate(UpdateKey key, List<Object> params) {
        // Builds an assignment fragment, not a condition: LockUpdateKey sets lock_f and
        // StatusUpdateKey sets status.
        if (key instanceof LockUpdateKey) {
            return stringUpdate("lock_f", (LockUpdateKey)key, params);
        } else if (key instanceof StatusUpdateKey) {
            return stringUpdate("status", (StatusUpdateKey)key, params);
        }
        return null;
    }

    /**
     * 부서 정보 검색쿼리
     * @param key 검색키
     * @param params 쿼리 파라미터
     * @return 쿼리
     */
     static String toDeptQuery(SearchKey key, List<Object> params) {
         // Department searches use alias d. ID and status keys become IN lists, and
         // HierachyDeptNameKey walks up through parent departments.
         if (key instanceof FlagKey) {
             return deptFlagQuery((FlagKey)key, params);
         } else if (key instanceof DeptCodeKey) {
             return stringQuery("d.dept_code", (DeptCodeKey)key, params);
         } else if (key instanceof NameKey) {
             return stringQuery("d.dept_name", "d.dept_name_eng", (NameKey)key, params);
         } else if (key instanceof DeptIDKey) {
             return listStringQuery("d.dept_id", (DeptIDKey)key, params);
         } else if (key instanceof StatusKey) {
             return listStringQuery("d.status", (StatusKey)key, params);
         } else if (key instanceof EmailKey) {
             return stringQuery("d.e_mail", (EmailKey)key, params);
         } else if (key instanceof LinkIDKey) {
             return stringQuery("d.link_id", (LinkIDKey)key, params);
         } else if (key instanceof HierachyDeptNameKey) {
             return hierachyDeptQuery((HierachyDeptNameKey)key, params);
         }
         return null;
     }

     /**
      * 사용자 그룹 검색쿼리
      *
      * @param key 검색키
      * @param params 쿼리 파라미터
      * @return 쿼리
      */
     static String toGroupQuery(SearchKey key, List<Object> params) {
         // Group name and application use the single-column stringQuery, so a non-exact search is
         // a case-insensitive LIKE on one column.
         if (key instanceof NameKey) {
             return stringQuery("ug.name", (NameKey)key, params);
         } else if (key instanceof ApplicationKey) {
             return stringQuery("ug.application", (ApplicationKey)key, params);
         }
         return null;
     }

     /**
      * 배치히스토리 검색쿼리
      *
      * @param key 검색키
      * @param params 쿼리 파라미터
      * @return 쿼리
      */
     static String toBatchQuery(SearchKey key, List<Object> params) {
         // Only StatusKey is handled; any other key yields null.
         if (key instanceof StatusKey) {
             return listStringQuery("bi.status", (StatusKey)key, params);
         }
         return null;
     }

     /**
      * 그룹 정보 검색 쿼리
      *
      * @param key 검색키
      * @param params 쿼리 파라미터
      * @return 쿼리
      */
     static String toDirGroupQuery(SearchKey key, List<Object> params) {
         // Group type is compared on one column; group IDs and statuses become IN lists.
         if (key instanceof DirGroupIDKey) {
             return listStringQuery("dg.group_id", (DirGroupIDKey)key, params);
         } else if (key instanceof DirGroupTypeKey) {
             return stringQuery("dg.type", (DirGroupTypeKey)key, params);
         } else if (key instanceof NameKey) {
             return stringQuery("dg.name", (NameKey)key, params);
         } else if (key instanceof StatusKey) {
             return listStringQuery("dg.status", (StatusKey)key, params);
         }
         return null;
     }

    /**
     * 사용자 플래그 검색 쿼리
     * @param key 플래그 검색키
     * @param params 쿼리 파라미터
     * @return 플래그 검색 쿼리
     */
    private static String userFlagQuery(FlagKey key, List<Object> params) {
        // Each bit tested below adds one "column = ?" clause and one parameter: "1" when
        // key.isValue() is true, "0" otherwise. All selected flags therefore share one value.
        // Example: flag 0x1400 sets bits 0x400 and 0x1000, giving "u.out_controller_f = ? AND
        // u.signer_f = ?" with params "1","1" for a true value. Bits not tested here are ignored.
        List<String> clauses = new ArrayList<String>();
        int flag = key.getFlag();
        if ((flag & 0x400) != 0) {
            clauses.add("u.out_controller_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x800) != 0) {
            clauses.add("u.in_controller_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x1000) != 0) {
            clauses.add("u.signer_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x2000) != 0) {
            clauses.add("u.report_control_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x8000) != 0) {
            clauses.add("u.law_control_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x10000) != 0) {
            clauses.add("u.abs_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x10000000) != 0) {
            clauses.add("u.lock_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        // Null when no tested bit is set. Several clauses are joined with AND without parentheses,
        // unlike deptFlagQuery, so the operators around the fragment in the caller decide the
        // grouping.
        if (clauses.size() == 0) {
            return null;
        } else if (clauses.size() == 1) {
            return clauses.get(0);
        } else {
            return StringUtils.join(clauses.toArray(), " AND ");
        }
    }

    /**
     * 부서 플래그 검색 쿼리
     * @param key - 플래그 검색키
     * @param params 쿼리 파라미터
     * @return 플래그 검색 쿼리
     */
    private static String deptFlagQuery(FlagKey key, List<Object> params) {
        // Same scheme as userFlagQuery, over bits 0x1, 0x8, 0x10, 0x400, 0x800, 0x40000, 0x2000000
        // and 0x8000000 with department columns.
        List<String> clauses = new ArrayList<String>();
        int flag = key.getFlag();
        if ((flag & 0x1) != 0) {
            clauses.add("d.box_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x8) != 0) {
            clauses.add("d.recv_box_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x10) != 0) {
            clauses.add("d.audit_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x400) != 0) {
            clauses.add("d.out_controller_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x800) != 0) {
            clauses.add("d.in_controller_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x40000) != 0) {
            clauses.add("d.inke_dept_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x2000000) != 0) {
            clauses.add("d.compliance_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

        if ((flag & 0x8000000) != 0) {
            clauses.add("d.rep_f = ?");
            if (key.isValue()) {
                params.add("1");
            } else {
                params.add("0");
            }
        }

		// Several clauses are wrapped in parentheses so an OR in the enclosing query cannot split
		// them.
		if (clauses.size() == 0) {
			return null;
		} else if (clauses.size() == 1) {
			return clauses.get(0);
		} else {
			return "("
					+ StringUtils.join(clauses.toArray(), " AND ") + ")";
		}
	}

    /**
     * 전화번호 검색 쿼리
     * @param field 전화번호 필드
     * @param pattern 입력 전화번호
     * @param params 쿼리 파라미터
     * @param exactMatch 정확히 일치 검색 여부
     * @return
     */
    private static String stringPhoneQuery(String field, String pattern, List<Object> params, boolean exactMatch) {
        // The wrapping function template and the list of characters both come from configuration.
        // The template needs {0} for the expression and two ? for the character and its
        // replacement.
        String replaceFunction = OrgConfigData.getProperty("directory.db.function.replace", "REPLACE({0},?,?)");
        String removeChars = OrgConfigData.getProperty("directory.phone.removechars", "-, ,)");
        StringTokenizer st = new StringTokenizer(removeChars, ",");
        // Each non-empty token wraps the expression once and adds two parameters, the character
        // and "". With the default "-, ,)" this gives REPLACE(REPLACE(REPLACE(field,?,?),?,?),?,?)
        // with params "-","", " ","", ")","" before the pattern, from which the same characters
        // are removed.
        String sql = field;
        //특정문자 제거.
        while (st.hasMoreTokens()) {
            // StringTokenizer skips empty tokens between commas, and a single space is a valid
            // token. The default therefore removes hyphens, spaces and closing parentheses.
            String removeChar = st.nextToken();
            if (removeChar != null && removeChar.length() > 0) {
                params.add(removeChar);
                params.add("");
                sql = MessageFormat.format(replaceFunction, sql);
                // The same characters are removed from the input, so "010-1234" is compared as
                // "0101234" against the stripped column.
                pattern = StringUtils.replace(pattern, removeChar, "");
            }
        }

        //특정문자 제거된 쿼리문
        if (sql.length() > field.length()) {
            // The comparison is appended only when at least one REPLACE wrapped the field.
            // Otherwise the bare field name is returned and no pattern parameter is added.
            if (exactMatch) {
                sql += " = ? ";
                params.add(pattern);
            } else {
                sql += " LIKE ?";
                params.add("%" + pattern + "%");
            }
        }
        return sql;
    }

    /**
     * 스트링 검색 쿼리
     * @param field 검색 필드명
     * @param key 스트링 검색키
     * @param params 쿼리 파라미터
     * @return 쿼리
     */
    private static String stringQuery(String field, StringKey key, List<Object> params) {
        // Exact matches bind the raw pattern; only non-exact LIKE searches escape wildcard
        // characters.
        if(key.isExactMatch()) {
            // Email equality is case-insensitive because both sides are upper-cased.
            if (key instanceof EmailKey) {
                params.add(key.getPattern());
                return "UPPER("+field + ") = UPPER(?)";
            } else if (key instanceof PhoneKey || key instanceof MobilePhoneKey) {
                // Phone keys are delegated in both branches with the match mode passed on, so the
                // stripped value is compared with = or LIKE.
                return stringPhoneQuery(field, key.getPattern(), params, key.isExactMatch());
            } else {
                 params.add(key.getPattern());
                return field + " = ?";
            }
        }
        else {
            // For UserTypeKey a non-exact search becomes an inequality, which selects users whose
            // type differs from the pattern.
            if (key instanceof UserTypeKey) {
                params.add(key.getPattern());
                return field + " <> ?";		//타입에 등록하지않은 user 포함
            } else if (key instanceof PhoneKey || key instanceof MobilePhoneKey) {
                return stringPhoneQuery(field, key.getPattern(), params, key.isExactMatch());
            } else {
                // Example: pattern "a_b" is escaped to "a\_b" and bound as "%a\_b%". Both column
                // and value are upper-cased for a case-insensitive match.
                params.add("%"+escape(key.getPattern())+"%");
                return "UPPER("+field + ") LIKE UPPER(?)";
            }
        }
    }

    /**
     * 스트링 검색 쿼리
     *
     * @param field1 검색 필드명
     * @param field2 검색 필드명2
     * @param key 스트링 검색키
     * @param params 쿼리 파라미터
     * @return 쿼리
     */
    private static String stringQuery(String field1, String field2, StringKey key, List<Object> params) {
        // The pattern is bound twice because each column has its own placeholder. The OR is
        // parenthesized so it stays grouped when the caller joins fragments with AND.
        if (key.isExactMatch()) {
            params.add(key.getPattern());
            params.add(key.getPattern());
            return "(" + field1 + " = ? OR " + field2 + " = ?)";
        } else {
            params.add("%" + escape(key.getPattern()) + "%");
            params.add("%" + escape(key.getPattern()) + "%");
            return "(UPPER(" + field1 + ") LIKE UPPER(?) OR UPPER(" + field2 + ") LIKE UPPER(?))";
        }
    }

    /**
     * 스트링 리스트 검색쿼리
     * @param field 필드명
     * @param key 스트링 리스트 검색키
     * @param params 쿼리 파라미터
     * @return 쿼리
     */
    private static String listStringQuery(String field, ListStringKey key, List<Object> params) {
        // Only exact mode produces SQL. A non-exact key, a null list or an empty list returns null
        // and adds no parameters. Example: ["A","B"] on u.status gives "u.status IN (?,?)" with
        // params A, B.
        if (key.isExactMatch()) {
            List<String> list = key.getPattern();
            if (list!=null && list.size()>0) {
                StringBuilder sb = new StringBuilder(field);
                sb.append(" IN (");
                for (int i=0; i<list.size(); i++) {
                    sb.append(i==0?"?":",?");	//첫번째이면 ?만 붙이고 그이외는 쉼표(,)도 같이 붙인다.
                    params.add(list.get(i));
                }
                sb.append(")");
                return sb.toString();
            }
        }
        return null;
    }

    /**
     * 날짜 검색 쿼리
     * @param field 필드명
     * @param key 날짜 검색키
     * @param params 쿼리 파라미터
     * @return
     */
    private static String dateQuery(String field, DateKey key, List<Object> params) {
        StringBuilder str = new StringBuilder(field);

        // Compare types "1" to "4" select <, >, <= and >=. Any other value, including null, falls
        // back to equality.
        if("1".equals(key.getCompareType())) {
            str.append(" < ?");
        } else if("2".equals(key.getCompareType())) {
            str.append(" > ?");
        } else if("3".equals(key.getCompareType())) {
            str.append(" <= ?");
        } else if("4".equals(key.getCompareType())) {
            str.append(" >= ?");
        } else {
            str.append(" = ?");
        }

        // The pattern is bound exactly as the key returns it; no conversion happens here.
        params.add(key.getPattern());

        return str.toString();
    }

    // 초성별 검색 범위 (시작 글자, 끝 글자, 초성 자모들)
    private static Map<Character, String[]> initialMap = new HashMap<Character, String[]>();
    static {
		// The first two values of each entry bound a half-open syllable range: from the
		// consonant's first syllable up to, but not including, the next consonant's first
		// syllable. The remaining values are jamo that also match as single characters, including
		// the doubled consonants.
		initialMap.put('ㄱ', new String[] { "가", "나", "ㄱ", "ㄲ" });
		initialMap.put('ㄴ', new String[] { "나", "다", "ㄴ" });
		initialMap.put('ㄷ', new String[] { "다", "라", "ㄷ", "ㄸ" });
		initialMap.put('ㄹ', new String[] { "라", "마", "ㄹ" });
		initialMap.put('ㅁ', new String[] { "마", "바", "ㅁ" });
		initialMap.put('ㅂ', new String[] { "바", "사", "ㅂ", "ㅃ" });
		initialMap.put('ㅅ', new String[] { "사", "아", "ㅅ", "ㅆ" });
		initialMap.put('ㅇ', new String[] { "아", "자", "ㅇ" });
		initialMap.put('ㅈ', new String[] { "자", "차", "ㅈ", "ㅉ" });
		initialMap.put('ㅊ', new String[] { "차", "카", "ㅊ" });
		initialMap.put('ㅋ', new String[] { "카", "타", "ㅋ" });
		initialMap.put('ㅌ', new String[] { "타", "파", "ㅌ" });
		initialMap.put('ㅍ', new String[] { "파", "하", "ㅍ" });
		// The last range ends at 힣, which the < test excludes. It is listed again as an equality
		// value so it still matches.
		initialMap.put('ㅎ', new String[] { "하", "힣", "ㅎ", "힣" });
    }


    /**
     * 초성 검색 쿼리
     * @param field
     * @param key
     * @param params 쿼리 파라미터
     * @return
     */
    private static String initialQuery(String field, InitialKey key, List<Object> params) {
        // Builds one condition per input character, checked at the same 1-based position in the
        // column and ANDed inside one pair of parentheses. Example: "ㄱa" checks character 1
        // against the ㄱ range and jamo, then checks character 2 with a case-insensitive equality.
        String value = key.getPattern();
        char[] charArray = value.toCharArray();
        String str = "";

        for (int i = 0; i < charArray.length; i++) {
            char ch = charArray[i];
            String[] range = initialMap.get(ch);
            if (i == 0) {
                str = str + "(";
            } else {
                str = str + " AND ";
            }
            // Characters not in initialMap, such as Latin letters or complete syllables, are
            // matched literally and case-insensitively.
            if (range == null || range.length < 2) {
                params.add(String.valueOf(ch));
                str += "UPPER(" + getSubstringFunction(field, i + 1, 1) + ") = UPPER(?)";
            } else {
                // A mapped character matches range[0] inclusive to range[1] exclusive, or
                // equals range[2] or range[3]. For 'ㄱ' at position 0 the params are the four array
                // entries, in this order.
                params.add(range[0]);
                params.add(range[1]);
                str = str + "((? <= " + getSubstringFunction(field, i + 1, 1) + " AND "
                        + getSubstringFunction(field, i + 1, 1) + " < ?)";
                if (range.length >= 3) {
                    params.add(range[2]);
                    str =  str + " OR ? = " + getSubstringFunction(field, i + 1, 1);
                }
                if (range.length >= 4) {
                    params.add(range[3]);
                    str = str + " OR ? = " + getSubstringFunction(field, i + 1, 1);
                }
                str = str + ")";
            }
        }
        // An empty pattern leaves str empty, so "" is returned rather than null, and no parameters
        // are added.
        if (str.length() > 0) {
            str = str + ")";
        }
        return str;
    }

    /**
     * 문자열 자르는 함수 문자열 리턴
     * @param column
     * @param index
     * @param length
     * @return
     */
    private static String getSubstringFunction(String column, int index, int length) {
        // Uses SUBSTR when AbstractDAO.DBMS_NAME is "oracle" in any letter case, otherwise
        // SUBSTRING. The index is 1-based, as both functions expect.
        if ("oracle".equalsIgnoreCase(AbstractDAO.DBMS_NAME)) {
            return "SUBSTR(" + column + ", " + index + "," + length +")";
        } else {
            return "SUBSTRING(" + column + ", " + index + "," + length +")";
        }
    }

	/**
	 * like구문등에서 와일드 카드로 사용될수 있는 문자열을 escape시킨다.
	 *
	 * @param str
	 * @return
	 */
	private static String escape(String str) {
		// Backslashes are doubled first, so the backslashes added before _ and % are not doubled
		// again. Example: "10%" becomes "10\%".
		return StringUtils.replace(StringUtils.replace(StringUtils.replace(str, "\\", "\\\\"), "_", "\\_"), "%",
				"\\%");
	}

	/**
	 * 부서 계층 검색쿼리에서 이름,아이디 항목을 컬럼에 대해서 SQL을 만든다.
	 * @param column
	 * @param value
	 * @param isExactMatch
	 * @param params
	 * @return
	 */
	private static String addEqualCondition(String column, String value, boolean isExactMatch, List<Object> params) {
		StringBuilder sql = new StringBuilder();

		// Same exact-or-LIKE choice as stringQuery, applied to each level of the department path.
		if (isExactMatch) {
			sql.append(column + " = ? ");
			params.add(value);
		} else {
			sql.append(" UPPER(" + column + ") LIKE UPPER(?) ");
			params.add("%" + escape(value) + "%");
		}

		return sql.toString();
	}

    /**
     * Builds nested EXISTS subqueries, one per remaining name. Level index aliases dept_global as
     * d<index> and requires its dept_id to equal the par_id of the previous level; level 1 refers
     * to the outer alias d. Each subquery holds the next one inside its own parentheses.
     * Parameters are added left to right, the name condition before the deeper recursion, which
     * matches placeholder order.
     */
    private static String addHierachyQueryWithName(String[] names, int index, boolean isExactMatch,
            List<Object> params) {
        // Recursion stops once every name has been used, adding nothing further.
        if (names.length <= index) {
            return "";
        }
        return " AND EXISTS( SELECT d"+index+".dept_id FROM dept_global d"+index+" WHERE d"+index+".dept_id = d"+(((index-1)==0)?"":(index-1))+".par_id AND "
                            + addEqualCondition("d"+index+".dept_name", names[index], isExactMatch, params)
                            + addHierachyQueryWithName(names, index + 1, isExactMatch, params)
                            + ") ";
    }
    /**
     * Reverses the names so index 0 is the last path segment, the department itself, and later
     * entries are its ancestors.
     */
    private static String[] reverse(String[] names) {
        String[] reversed = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            reversed[names.length - 1 - i] = names[i];
        }
        return reversed;
    }
    private static String hierachyDeptQuery(HierachyDeptNameKey key, List<Object> params) {
		// Example: "A.B.C" splits and reverses to [C, B, A]. d.dept_name must match C, its parent
		// must match B, and that parent's parent must match A. The leading fragment has no AND;
		// each nested one starts with AND.
		String[] names = reverse(key.getPattern().split("\\."));
		StringBuilder sql = new StringBuilder();
		if (names.length > 0) {
			sql.append(addEqualCondition("d.dept_name", names[0], key.isExactMatch(), params));
		}
		sql.append(addHierachyQueryWithName(names, 1, key.isExactMatch(), params));
		return sql.toString();
	}

	/**
	 * Binds key.getValue() as given and returns a SET assignment such as "lock_f = ?".
	 */
	private static String stringUpdate(String field, UpdateKey key, List<Object> params) {
        params.add(key.getValue());
        return field + " = ?";
    }
}
