package cn.wp.bl.device;

/**
 * BlMaster.
 * 
 * @type BlMasterModule
 */
public class BlMasterModule extends BlModule {

	// ///////////////////////////////////////////////

	/**
	 * Key, true when find master device.
	 */
	private boolean isMatched;

	// ///////////////////////////////////////////////

	/**
	 * Find the master device.
	 * 
	 * @return true when success.
	 */
	public boolean find() {
		return false;
	}

	/**
	 * Disconnecting does nothing here, so isMatched is left as it was.
	 */
	@Override
	protected void disConnect() {
		
	}

}
