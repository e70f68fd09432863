/*
 * Extends BlModule with a disConnect override that takes no action.
 */
package cn.wp.bl.device;

/**
 * BlSlave.
 * 
 * @type BlSlaveModule
 */
public class BlSlaveModule extends BlModule {

	@Override
	protected void disConnect() {
		
	}
}
