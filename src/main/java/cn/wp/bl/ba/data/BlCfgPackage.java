/*
 * Holds a configuration packet as a header, a Cfg_Flag and a tail, with plain getters and setters.
 */
package cn.wp.bl.ba.data;

public class BlCfgPackage {

	private BlPackageHead ph;
	private BlDefine.Cfg_Flag cf;
	private BlPackageTail pt;

	public BlPackageHead getPh() {
		return ph;
	}

	public void setPh(BlPackageHead ph) {
		this.ph = ph;
	}

	public BlDefine.Cfg_Flag getCf() {
		return cf;
	}

	public void setCf(BlDefine.Cfg_Flag cf) {
		this.cf = cf;
	}

	public BlPackageTail getPt() {
		return pt;
	}

	public void setPt(BlPackageTail pt) {
		this.pt = pt;
	}
}
