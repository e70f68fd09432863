/*
 * Checks the data classes: a BlDevices record through a Parcel round trip, the JSON names Gson
 * gives a BlCtrlPackage, and the code-to-constant lookups.
 */
package cn.wp.bl.ba.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import cn.wp.bl.def.BlConstant;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaDataTest {

	@Test
	public void cameraRecordSurvivesParcel() {
		BlDevices camera = new BlDevices();
		camera.setCameraSn("SN1");
		camera.setCameraIp("127.0.0.1");
		camera.getBlDevices().add(new BlDevice());
		camera.getBlDevices().add(new BlDevice());
		// The count is bumped once while the list holds two devices, so the round trip must keep
		// the count and the list apart (1 and 2).
		camera.addBlDevicesNum();

		Parcel parcel = Parcel.obtain();
		camera.writeToParcel(parcel, 0);
		// The read must start from the beginning of what was written.
		parcel.setDataPosition(0);
		BlDevices read = BlDevices.CREATOR.createFromParcel(parcel);
		parcel.recycle();

		assertEquals("SN1", read.getCameraSn());
		assertEquals("127.0.0.1", read.getCameraIp());
		assertEquals(1, read.getBlDevicesNum());
		assertEquals(2, read.getBlDevices().size());
	}

	@Test
	public void ctrlPackageToJson() {
		BlPackageHead head = new BlPackageHead();
		head.setCmdId(BlPackageHead.makeCmd(1, 1));
		head.setSize(40);
		BlPackageTail tail = new BlPackageTail();
		tail.setCrc(7);
		BlCtrlPackage ctrl = new BlCtrlPackage();
		ctrl.setPh(head);
		ctrl.setCf(BlDefine.Ctrl_Flag.START);
		ctrl.setPt(tail);

		// A round trip into a JsonObject exposes the serialized member names and values.
		JsonObject json = new Gson().fromJson(new Gson().toJson(ctrl), JsonObject.class);

		// Gson leaves out null fields by default, so exactly three members means header, ctrl and
		// tail are the only non-null ones.
		assertEquals(3, json.size());
		assertEquals(0x11, json.getAsJsonObject("header").get("cmdId").getAsInt());
		// The enum is written by its constant name.
		assertEquals("START", json.get("ctrl").getAsString());
		assertEquals(7, json.getAsJsonObject("tail").get("crc").getAsInt());
	}

	@Test
	public void protocolLookups() {
		assertEquals(BlDefine.Ctrl_Flag.RESET, BlDefine.Ctrl_Flag.getEnum(4));
		// A code with no matching constant, 3 here, gives null rather than an exception.
		assertNull(BlDefine.Ctrl_Flag.getEnum(3));
		assertEquals(BlConstant.AntennaType.CHINA, BlConstant.AntennaType.getEnum(2));
		assertNull(BlConstant.AntennaType.getEnum(3));
		assertEquals(0x12, BlPackageHead.makeCmd(1, 2));
		// As expected here, only the low four bits of each argument count: 0x11 and 0x13 give
		// 0x13.
		assertEquals(0x13, BlPackageHead.makeCmd(0x11, 0x13));
	}
}
