package cn.wp.bl.device;

/**
 * BlModule, the base of the Bluetooth modules.
 * 
 * @type BlModule
 */
public abstract class BlModule {

	// ///////////////////////////////////////////////

	/**
	 * Disconnect the module.
	 */
	protected abstract void disConnect();

}
