package cn.wp.bl.role;

import cn.wp.bl.data.BlData;

/**
 * Bluetooth data receiver.
 * 
 * @type DataReceiver
 */
public abstract class DataReceiver {

	// ///////////////////////////////////////////////

	/**
	 * Start to receive data.
	 */
	protected abstract void startReceive();

	/**
	 * Stop receive data.
	 */
	protected abstract void stopReceive();

	/**
	 * Call back when data is received.
	 * <p>
	 * Must override this method.
	 * </p>
	 * 
	 * @param data
	 *          received data.
	 */
	protected abstract void onDataReceived(final BlData data);

}
