package com.hs.framework.directory.common;

/**
 * 영문 자판 상태에서 입력된 문자열을 한글 두벌식 자판으로 읽어 한글 음절로 조합한다.
 * 예) "ghdrlfehd" -> "홍길동". 자판에 없는 문자는 그대로 둔다.
 */
public class ConvertEntoKo {

	/** 초성 19자 */
	private static final String CHO = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

	/** 중성 21자 */
	private static final String JUNG = "ㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ";

	/** 종성 27자 (받침 없음은 0) */
	private static final String JONG = "ㄱㄲㄳㄴㄵㄶㄷㄹㄺㄻㄼㄽㄾㄿㅀㅁㅂㅄㅅㅆㅇㅈㅊㅋㅌㅍㅎ";

	/** 두벌식 자판: 영문 a-z 위치의 자모, 그리고 Shift로 바뀌는 자모 */
	private static final String KEYS = "ㅁㅠㅊㅇㄷㄹㅎㅗㅑㅓㅏㅣㅡㅜㅐㅔㅂㄱㄴㅅㅕㅍㅈㅌㅛㅋ";
	private static final String SHIFT_KEYS = "QWERTOP";
	private static final String SHIFT_JAMO = "ㅃㅉㄸㄲㅆㅒㅖ";

	/** 겹모음, 겹받침: 앞 두 자가 합쳐져 세 번째 자가 된다 */
	private static final String[] DOUBLE_JUNG = { "ㅗㅏㅘ", "ㅗㅐㅙ", "ㅗㅣㅚ", "ㅜㅓㅝ", "ㅜㅔㅞ", "ㅜㅣㅟ", "ㅡㅣㅢ" };
	private static final String[] DOUBLE_JONG = { "ㄱㅅㄳ", "ㄴㅈㄵ", "ㄴㅎㄶ", "ㄹㄱㄺ", "ㄹㅁㄻ", "ㄹㅂㄼ", "ㄹㅅㄽ", "ㄹㅌㄾ", "ㄹㅍㄿ", "ㄹㅎㅀ", "ㅂㅅㅄ" };

	public static String engToKor(String eng) {
		StringBuilder sb = new StringBuilder();
		if (eng == null) return sb.toString();

		// 조합 중인 음절: 초성, 중성, 종성 (없으면 0)
		char cho = 0, jung = 0, jong = 0;
		for (int i = 0; i < eng.length(); i++) {
			char c = eng.charAt(i);
			char jamo = toJamo(c);
			if (jamo == 0) {
				flush(sb, cho, jung, jong);
				cho = jung = jong = 0;
				sb.append(c);
			} else if (JUNG.indexOf(jamo) < 0) {
				// 자음
				if (cho != 0 && jung != 0 && jong == 0 && JONG.indexOf(jamo) >= 0) {
					jong = jamo;
				} else if (jong != 0 && combine(DOUBLE_JONG, jong, jamo) != 0) {
					jong = combine(DOUBLE_JONG, jong, jamo);
				} else {
					flush(sb, cho, jung, jong);
					cho = jamo;
					jung = jong = 0;
				}
			} else {
				// 모음
				if (jong != 0) {
					// 받침의 마지막 자음은 다음 음절의 초성이 된다
					char[] split = splitJong(jong);
					flush(sb, cho, jung, split[0]);
					cho = split[1];
					jung = jamo;
					jong = 0;
				} else if (jung == 0 && cho != 0) {
					jung = jamo;
				} else if (jung != 0 && combine(DOUBLE_JUNG, jung, jamo) != 0) {
					jung = combine(DOUBLE_JUNG, jung, jamo);
				} else {
					flush(sb, cho, jung, jong);
					cho = jong = 0;
					jung = jamo;
				}
			}
		}
		flush(sb, cho, jung, jong);
		return sb.toString();
	}

	private static char toJamo(char c) {
		int shift = SHIFT_KEYS.indexOf(c);
		if (shift >= 0) return SHIFT_JAMO.charAt(shift);
		char lower = Character.toLowerCase(c);
		if (lower >= 'a' && lower <= 'z') return KEYS.charAt(lower - 'a');
		return 0;
	}

	private static char combine(String[] table, char first, char second) {
		for (String entry : table) {
			if (entry.charAt(0) == first && entry.charAt(1) == second) return entry.charAt(2);
		}
		return 0;
	}

	/** 겹받침은 {앞 자음, 뒤 자음}으로, 홑받침은 {받침 없음, 자음}으로 나눈다 */
	private static char[] splitJong(char jong) {
		for (String entry : DOUBLE_JONG) {
			if (entry.charAt(2) == jong) return new char[] { entry.charAt(0), entry.charAt(1) };
		}
		return new char[] { 0, jong };
	}

	private static void flush(StringBuilder sb, char cho, char jung, char jong) {
		if (cho != 0 && jung != 0) {
			int code = 0xAC00 + (CHO.indexOf(cho) * 21 + JUNG.indexOf(jung)) * 28 + (jong == 0 ? 0 : JONG.indexOf(jong) + 1);
			sb.append((char) code);
		} else if (cho != 0) {
			sb.append(cho);
		} else if (jung != 0) {
			sb.append(jung);
		}
	}
}
