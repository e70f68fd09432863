package cn.wp.bl;

/**
 * BlManager calls these on its work thread, not the main thread.
 */
public interface BlManagerListener {
	public void snapForOneKid(String DeviceInfo, String PositioningInfo);

	public void catchBlDevice(String DeviceInfo, String PositioningInfo);
}
