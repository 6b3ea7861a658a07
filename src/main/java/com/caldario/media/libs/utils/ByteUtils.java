package com.caldario.media.libs.utils;

/**
 * Byte conversions for the cwdt header.
 */
public class ByteUtils {

	/**
	 * Reads four bytes, least significant first, as a float.
	 */
	public static float toFloat(byte[] b) {
		int bits = (b[0] & 0xff) | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16
				| (b[3] & 0xff) << 24;
		return Float.intBitsToFloat(bits);
	}
}
