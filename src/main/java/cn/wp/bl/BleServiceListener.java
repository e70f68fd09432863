/*
 * Callbacks for connection, disconnection, service discovery and incoming characteristic data.
 */
package cn.wp.bl;

public interface BleServiceListener {
	public void onConnected();
	public void onDisconnected();
	public void onServiceDiscovered();
	public void onDataAvailable(String characteristicUUID, String serviceUUID, String characteristicString, byte[] characteristicValue);
}
