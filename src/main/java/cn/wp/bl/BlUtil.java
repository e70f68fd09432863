/*
 * Class with only an empty public constructor and no members.
 */
package cn.wp.bl;

public class BlUtil {

	public BlUtil() {

	}
}
