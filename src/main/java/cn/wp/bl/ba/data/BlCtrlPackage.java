/*
 * Holds a control packet as a header, a Ctrl_Flag and a tail, with plain accessors.
 */
package cn.wp.bl.ba.data;

import com.google.gson.annotations.SerializedName;

public class BlCtrlPackage {

	/**
	 * Gson reads and writes these fields under the JSON keys header, ctrl and tail.
	 */
	@SerializedName("header")
	private BlPackageHead ph;

	@SerializedName("ctrl")
	private BlDefine.Ctrl_Flag cf;

	@SerializedName("tail")
	private BlPackageTail pt;

	public BlPackageHead getPh() {
		return ph;
	}

	public void setPh(BlPackageHead ph) {
		this.ph = ph;
	}

	public BlDefine.Ctrl_Flag getCf() {
		return cf;
	}

	public void setCf(BlDefine.Ctrl_Flag cf) {
		this.cf = cf;
	}

	public BlPackageTail getPt() {
		return pt;
	}

	public void setPt(BlPackageTail pt) {
		this.pt = pt;
	}
}
