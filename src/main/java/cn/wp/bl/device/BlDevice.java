package cn.wp.bl.device;

/**
 * BlDevice.
 * 
 * @type BlDevice
 */
public class BlDevice extends BlModule {

	// ///////////////////////////////////////////////

	@Override
	protected void disConnect() {

	}

}
