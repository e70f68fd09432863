/*
 * Callbacks for snap and catch events that BlManager forwards.
 */
package cn.wp.bl;

public interface BlManagerListener {
	public void snapForOneKid(String deviceInfo, String positioningInfo);

	public void catchBlDevice(String deviceInfo, String positioningInfo);
}
