/*
 * Carries one camera's serial, IP, a counter and its list of BlDevice entries, and can be sent
 * through a Parcel.
 */
package cn.wp.bl.ba.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BlDevices implements Parcelable {

	/**
	 * Defaults are empty strings, so the equals calls in BlManager get a non-null value unless a
	 * setter passes null.
	 */
	private String cameraSn = "";
	private String cameraIp = "";
	/**
	 * Changed only by addBlDevicesNum, so it can differ from blDevices.size().
	 */
	private int blDevicesNum = 0;
	private List<BlDevice> blDevices;

	public BlDevices() {
		blDevices = new ArrayList<BlDevice>();
	}

	public List<BlDevice> getBlDevices() {
		return blDevices;
	}

	public void setBlDevices(List<BlDevice> blDevices) {
		this.blDevices = blDevices;
	}

	public String getCameraSn() {
		return cameraSn;
	}

	public void setCameraSn(String cameraSn) {
		this.cameraSn = cameraSn;
	}

	public String getCameraIp() {
		return cameraIp;
	}

	public void setCameraIp(String cameraIp) {
		this.cameraIp = cameraIp;
	}

	public int getBlDevicesNum() {
		return blDevicesNum;
	}

	public void addBlDevicesNum() {
		blDevicesNum++;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes serial, IP, counter, then the list; createFromParcel must read in this same order.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flag) {
		parcel.writeString(cameraSn);
		parcel.writeString(cameraIp);
		parcel.writeInt(blDevicesNum);
		parcel.writeTypedList(blDevices);
	}

	public static final Parcelable.Creator<BlDevices> CREATOR = new Parcelable.Creator<BlDevices>() {
		@Override
		public BlDevices[] newArray(int size) {
			return new BlDevices[size];
		}

		@Override
		public BlDevices createFromParcel(Parcel parcel) {
			BlDevices temp = new BlDevices();
			temp.cameraSn = parcel.readString();
			temp.cameraIp = parcel.readString();
			temp.blDevicesNum = parcel.readInt();
			// Fills the list the constructor made for temp, using BlDevice.CREATOR for each
			// element.
			parcel.readTypedList(temp.blDevices, BlDevice.CREATOR);
			return temp;
		}
	};

}
