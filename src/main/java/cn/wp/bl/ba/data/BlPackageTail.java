/*
 * Holds a packet tail, which carries one integer crc.
 */
package cn.wp.bl.ba.data;

public class BlPackageTail {

	private int crc;

	public int getCrc() {
		return crc;
	}

	public void setCrc(int crc) {
		this.crc = crc;
	}
}
