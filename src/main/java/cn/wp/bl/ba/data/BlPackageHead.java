/*
 * Holds a packet header (command id and size), and makeCmd packs a page and an item into one
 * command byte.
 */
package cn.wp.bl.ba.data;

public class BlPackageHead {

	public static final int SERV_COM_CMD_ID_PAGE_MASK = 0xf0;
	public static final int SERV_COM_CMD_ID_ITEM_MASK = 0x0f;
	public static final int SERV_COM_CMD_ID_BASE_PAGE = 0x01;
	public static final int SERV_COM_CMD_ID_BASE_CTRL = 0x01;
	public static final int SERV_COM_CMD_ID_BASE_TICK = 0x02;
	public static final int SERV_COM_CMD_ID_BASE_CFG  = 0x03;

	private int cmdId;
	private int size;

	/**
	 * Page goes into the high nibble and item into the low nibble: page 1, item 2 gives 0x10 |
	 * 0x02 = 0x12; page 0x11 also gives 0x10, and item 0x13 gives 0x03.
	 */
	public static final int makeCmd(int page, int item) {
		return ((page << 4) & SERV_COM_CMD_ID_PAGE_MASK)
				| (item & SERV_COM_CMD_ID_ITEM_MASK);
	}

	public int getCmdId() {
		return cmdId;
	}

	public void setCmdId(int cmdId) {
		this.cmdId = cmdId;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
