/*
 * Parcelable with no fields: it writes nothing to the parcel and reads back a new empty instance.
 */
package cn.wp.bl.ba.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BlDevice implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flag) {
	}

	public static final Parcelable.Creator<BlDevice> CREATOR = new Parcelable.Creator<BlDevice>() {
		@Override
		public BlDevice[] newArray(int size) {
			return new BlDevice[size];
		}

		@Override
		public BlDevice createFromParcel(Parcel parcel) {
			return new BlDevice();
		}
	};

}
