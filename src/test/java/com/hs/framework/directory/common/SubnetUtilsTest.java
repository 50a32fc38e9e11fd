/*
 * Checks SubnetUtils' IPv4 pattern matching, its loopback and IPv6 tests, and its parsing of one-
 * to four-part dotted text into four bytes.
 */
package com.hs.framework.directory.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;

import org.junit.Test;

public class SubnetUtilsTest {

	@Test
	public void isInRangeComparesEachPartAnd255MatchesAny() {
		assertTrue(SubnetUtils.isInRange("192.0.2.10", "192.0.2.10"));
		assertFalse(SubnetUtils.isInRange("192.0.2.10", "192.0.2.11"));
		assertTrue(SubnetUtils.isInRange("192.0.2.255", "192.0.2.77"));
		assertFalse(SubnetUtils.isInRange("192.0.2.255", "198.51.100.77"));
		// A shorter pattern is compared only over its own parts, so 203.0 matches any 203.0.x.y
		// address.
		assertTrue(SubnetUtils.isInRange("203.0", "203.0.113.5"));
		assertFalse(SubnetUtils.isInRange("203.0.113", "198.51.100.5"));
		// A null pattern matches any address, while a null address is refused.
		assertTrue(SubnetUtils.isInRange(null, "203.0.113.5"));
		assertFalse(SubnetUtils.isInRange("203.0.113", null));
	}

	@Test
	public void tellsLocalAndIPv6Addresses() {
		assertTrue(SubnetUtils.isLocalIP(InetAddress.getLoopbackAddress().getHostAddress()));
		assertFalse(SubnetUtils.isLocalIP("127.0.0.2"));
		assertFalse(SubnetUtils.isLocalIP("::1"));
		assertTrue(SubnetUtils.isIPv6("::1"));
		assertTrue(SubnetUtils.isIPv6("2001:db8::1"));
		assertFalse(SubnetUtils.isIPv6("192.0.2.1"));
		assertFalse(SubnetUtils.isIPv6(null));
	}

	@Test
	public void textToNumericFormatV4ReadsOneToFourParts() throws Exception {
		byte[] expected = InetAddress.getByName("192.0.2.1").getAddress();
		// The last part fills the remaining bytes. In 192.0.513, 513 = 2*256+1 fills two bytes; in
		// 192.513 it fills three; and 3221225985 = 192*16777216 + 513 fills all four.
		for (String text : new String[] {"192.0.2.1", "192.0.513", "192.513", "3221225985"}) {
			assertArrayEquals(text, expected, SubnetUtils.textToNumericFormatV4(text));
		}
		// Refused: empty text, a part over 255, a non-digit, five parts, and 16777216 = 2^24,
		// which is one more than the three trailing bytes of a two-part form can hold.
		for (String bad : new String[] {"", "192.0.2.256", "192.0.2.x", "192.0.2.1.5", "192.16777216"}) {
			assertNull(bad, SubnetUtils.textToNumericFormatV4(bad));
		}
	}
}
