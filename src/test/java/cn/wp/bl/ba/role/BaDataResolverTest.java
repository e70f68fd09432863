/*
 * Feeds BaDataResolver byte packages built from hex strings by its own stringToByte, and checks
 * the command, CRC and status in the BlCmdData that resolve returns.
 */
package cn.wp.bl.ba.role;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.wp.bl.data.BlCmdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaDataResolverTest {

	@Test
	public void resolveGivesTheParsedPackage() {
		BaDataResolver resolver = new BaDataResolver();

		// The hex string gives the bytes 0x11 0x28 0x01 0x02 0xAA.
		BlCmdData data = (BlCmdData) resolver.resolve(resolver.stringToByte("11280102AA"));

		// The command is 1 from head byte 0x11, and 0x13 gives 3 below.
		assertEquals(1, data.getHeadCMD());
		// The last byte, 0xAA, read as a signed byte is 170 - 256 = -86, and the CRC is kept as
		// that decimal text.
		assertEquals("-86", data.getCrcCode());
		assertTrue(data.isCmdStatus());

		// The next package on the same resolver is parsed from its head again.
		data = (BlCmdData) resolver.resolve(resolver.stringToByte("13280102AA"));
		assertEquals(3, data.getHeadCMD());
		assertTrue(data.isCmdStatus());
	}

	@Test
	public void parserRules() {
		// A size that the byte count can't reach: the count check fails.
		BaDataResolver resolver = new BaDataResolver();
		assertFalse(((BlCmdData) resolver.resolve(resolver.stringToByte("11210102AA"))).isCmdStatus());

		// The command comes from the first head byte, not from a size byte of the same value.
		resolver = new BaDataResolver();
		assertEquals(3, ((BlCmdData) resolver.resolve(resolver.stringToByte("13110102AA"))).getHeadCMD());

		// Hex digits pair up into bytes, lower case included: "ab" gives 0xAB, "0a" gives 0x0A,
		// and the odd trailing "1" is dropped.
		assertArrayEquals(new byte[] { (byte) 0xAB, 0x0A }, resolver.stringToByte("ab0a1"));
		// An empty string gives null, not an empty array.
		assertNull(resolver.stringToByte(""));
	}
}
