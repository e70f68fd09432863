package cn.wp.bl.device;

/**
 * @desc: bluetooth antenna.
 *        <p>
 *        receive, radiate, type, etc.,
 *        </p>
 * @type BlAntenna
 */
public class BlAntenna {

	/**
	 * Held as free text, not as an AntennaType value.
	 */
	private String type;
}
