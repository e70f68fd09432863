package cn.wp.bl.role;

import cn.wp.bl.data.BlData;

/**
 * DataResolver
 * <p>
 * Resolve raw data.
 * </p>
 * 
 * @type DataResolver
 */
public interface DataResolver {

	/**
	 * Resolve raw data.
	 * 
	 * @param originData
	 *          raw bytes.
	 * @return resolved data.
	 */
	public BlData resolve(final byte[] originData);

}
