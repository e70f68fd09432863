package cn.wp.bl.def;

/**
 * These flags are compile-time constants, so they are fixed at build time, and changing one needs
 * a rebuild of every class that reads it.
 */
public class BleConfig {

	/**
	 * Enable debug.
	 */
	public static final boolean DEBUG = false;

	/**
	 * Whether the BLE service is remote.
	 */
	public static final boolean REMOTE_BLE_SERVICE = false;

	/**
	 * 根据需要设置记录数据.
	 */
	public static final boolean ENABLE_RECORD_SERVICE = false;

	/**
	 * 使用利用磁力现实陀螺仪的融合算法
	 */
	public static final boolean SENSOR_FUSION_USE_MAGNET_SENSOR = false;

	// /////////////////////////////////////////////////////////
	// Configurable data.
	// /////////////////////////////////////////////////////////

	public static final String BLE_DEVICE_NAME = "SensorTag";
}
