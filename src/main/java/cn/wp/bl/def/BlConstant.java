/*
 * Holds a slave limit constant and four enums that map small integer codes to named values. Each
 * enum keeps its code in a final field set by its constructor and exposes it through getValue.
 * getEnum converts a code back by scanning values() in declaration order and returns null for an
 * unknown code.
 */
package cn.wp.bl.def;

/**
 * Bluetooth constants and enums.
 * 
 * @type BlConstant
 */
public class BlConstant {

	/**
	 * Slave limit.
	 */
	public static final int SLAVE_LIMIT = 7;

	/**
	 * Types of SlaveStatus.
	 * 
	 */
	public static enum SlaveStatus {

		/**
		 * getEnum returns the first constant whose code matches, so these codes must stay
		 * distinct.
		 */
		SILENCE(0), DEV(1);

		private final int value;

		private SlaveStatus(final int val) {
			this.value = val;
		}

		public int getValue() {
			return value;
		}

		public static SlaveStatus getEnum(final int val) {
			for (final SlaveStatus s : values()) {
				if (s.getValue() == val) {
					return s;
				}
			}
			// Unknown codes fall through the loop: getEnum(5) returns null, so callers must check
			// before use.
			return null;
		}
	}

	/**
	 * Types of AntennaType.
	 * 
	 */
	public static enum AntennaType {

		DIPOLE(0), PIFA(1), CHINA(2);

		private final int value;

		private AntennaType(final int val) {
			this.value = val;
		}

		public int getValue() {
			return value;
		}

		public static AntennaType getEnum(final int val) {
			// Linear scan over the three constants; getEnum(2) matches CHINA on the third pass.
			for (final AntennaType s : values()) {
				if (s.getValue() == val) {
					return s;
				}
			}
			return null;
		}
	}

	/**
	 * Types of AntennaReceive.
	 * 
	 */
	public static enum AntennaReceive {

		DIRECT(0), OMNIDIRECT(1);

		private final int value;

		private AntennaReceive(final int val) {
			this.value = val;
		}

		public int getValue() {
			return value;
		}

		public static AntennaReceive getEnum(final int val) {
			for (final AntennaReceive s : values()) {
				if (s.getValue() == val) {
					return s;
				}
			}
			return null;
		}
	}

	/**
	 * Types of RadiateCapacity.
	 * 
	 */
	public static enum RadiateCapacity {

		MW100(0), MW2p5(1), MW1(2);

		private final int value;

		private RadiateCapacity(final int val) {
			this.value = val;
		}

		public int getValue() {
			return value;
		}

		public static RadiateCapacity getEnum(final int val) {
			for (final RadiateCapacity s : values()) {
				if (s.getValue() == val) {
					return s;
				}
			}
			return null;
		}
	}

}
