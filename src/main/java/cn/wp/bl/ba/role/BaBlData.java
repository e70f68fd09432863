/*
 * Marker subtype of BlData that declares no members of its own.
 */
package cn.wp.bl.ba.role;

import cn.wp.bl.data.BlData;

public class BaBlData extends BlData {

}
