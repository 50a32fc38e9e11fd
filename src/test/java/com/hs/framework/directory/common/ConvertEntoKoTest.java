/*
 * Checks that engToKor turns Latin keystrokes typed in English mode into composed Hangul
 * syllables, including shifted keys and digits, which pass through unchanged.
 */
package com.hs.framework.directory.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertEntoKoTest {

	@Test
	public void composesANameTypedInEnglishMode() {
		assertEquals("홍길동", ConvertEntoKo.engToKor("ghdrlfehd"));
	}

	@Test
	public void shiftGivesTheDoubledConsonant() {
		assertEquals("깟", ConvertEntoKo.engToKor("Rkt"));
	}

	@Test
	public void digitsPassThroughAndEndTheSyllable() {
		assertEquals("안녕123", ConvertEntoKo.engToKor("dkssud123"));
	}
}
