/*
 * Mirrors four BluetoothGatt callback signatures so one listener can receive connection state,
 * service discovery, characteristic reads and changes.
 */
package cn.wp.bl;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface DataListener {
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState);
	public void onServicesDiscovered(BluetoothGatt gatt, int status);
	public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);
	public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
}
