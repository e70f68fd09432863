/*
 * Holds a tick packet as a header, a Tick_Flag and a tail; the flag's accessors are named getCf
 * and setCf.
 */
package cn.wp.bl.ba.data;

public class BLTickPackage {

	private BlPackageHead ph;
	private BlDefine.Tick_Flag tf;
	private BlPackageTail pt;

	public BlPackageHead getPh() {
		return ph;
	}

	public void setPh(BlPackageHead ph) {
		this.ph = ph;
	}

	public BlDefine.Tick_Flag getCf() {
		return tf;
	}

	public void setCf(BlDefine.Tick_Flag tf) {
		this.tf = tf;
	}

	public BlPackageTail getPt() {
		return pt;
	}

	public void setPt(BlPackageTail pt) {
		this.pt = pt;
	}
}
