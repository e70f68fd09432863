package cn.wp.bl.role;

/**
 * DataSender
 * <p>
 * Send data.
 * </p>
 * 
 * @type DataSender
 */
public interface DataSender {

	/**
	 * Send data as carrier.
	 * 
	 * @param carrier
	 *          data to send.
	 */
	public void send(final Object carrier);
}
