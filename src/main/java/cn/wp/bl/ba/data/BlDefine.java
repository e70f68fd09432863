/*
 * Groups the packet flag enums, a port constant and a command string.
 */
package cn.wp.bl.ba.data;

public class BlDefine {
	/**
	 * Each constant has its own bit: START is 1, STOP is 2, RESET is 4.
	 */
	public enum Ctrl_Flag {
		START(1), STOP(1 << 1), RESET(1 << 2);

		private final int mValue;

		Ctrl_Flag(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

		/**
		 * Linear scan over the constants that returns null for any value with no exact match; for
		 * example, 3 (START and STOP together) gives null.
		 */
		public static Ctrl_Flag getEnum(int val) {
			for (Ctrl_Flag f : values()) {
				if (f.getValue() == val) {
					return f;
				}
			}
			return null;
		}
	}

	/**
	 * Empty maps to 0 and RSSI to 1; getEnum returns null for any other value.
	 */
	public enum Tick_Flag {
		Empty(0), RSSI(1);

		private final int mValue;

		Tick_Flag(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

		public static Tick_Flag getEnum(int val) {
			for (Tick_Flag f : values()) {
				if (f.getValue() == val) {
					return f;
				}
			}
			return null;
		}
	}

	public enum Cfg_Flag {
		TICK(1);

		private final int mValue;

		Cfg_Flag(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}

		/**
		 * Only 1 maps to TICK; any other value gives null.
		 */
		public static Cfg_Flag getEnum(int val) {
			for (Cfg_Flag f : values()) {
				if (f.getValue() == val) {
					return f;
				}
			}
			return null;
		}
	}
	
	public static final int Tcp_Receiver_Port = 12345;
	
	public static final class BaCmd {
		public static final String Stop = "stop";
	}
}
