package cn.wp.bl.role;

/**
 * Bluetooth controller interface, used for starting, stopping, rebooting or configuring Bluetooth.
 * 
 * @type BlController
 */
public interface BlController {

	/**
	 * Start Bluetooth.
	 */
	public void start(final String processName);

	/**
	 * Stop Bluetooth.
	 */
	public void stop(final String processName);

	/**
	 * Reboot Bluetooth.
	 */
	public void reboot(final String processName);

	/**
	 * Configure the Bluetooth.
	 */
	public void config(final String processName);

}
