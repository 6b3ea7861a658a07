/*
 * Implements the RC4 stream cipher. initState runs the key schedule over a 256-entry permutation,
 * and crypt runs the keystream generator, XORing it into each input byte, so the same call both
 * encrypts and decrypts. encryptToHex chains encryptBytes, bytesToChars and toHexString to give
 * two lowercase hex digits per output byte. Strings become bytes through the platform default
 * charset.
 */
package com.caldario.mobilepay.image;

public class Rc4Cipher {
	public static byte[] encryptBytes(String toEncrypt, String key) {
		if (null != toEncrypt && null != key) {
			return crypt(toEncrypt.getBytes(), key);
		} else {
			return null;
		}
	}
	public static String encryptToHex(String toEncrypt, String key) {
		if (null != toEncrypt && null != key) {
			return toHexString(bytesToChars(encryptBytes(toEncrypt, key)));
		} else {
			return null;
		}
	}

	/**
	 * Each byte becomes one char. Negative bytes sign-extend to high char values, and toHexString
	 * masks them back with 0xff.
	 */
	private static String bytesToChars(byte[] bytes) {
		StringBuffer sb = new StringBuffer(bytes.length);
		for (int i = 0; i < bytes.length; i++) {
			sb.append((char) bytes[i]);
		}

		return sb.toString();
	}

	private static byte[] initState(String key) {
		byte[] keyBytes = key.getBytes();
		byte[] state = new byte[256];
		int y = 0;
		int keyIndex = 0;

		for (int i = 0; i < 256; i++) {
			state[i] = (byte) i;
		}

		if (keyBytes == null || keyBytes.length == 0) {
			return null;
		}

		// The key is reused cyclically across all 256 swaps: a 3-byte key feeds its bytes 0, 1, 2,
		// 0, 1 and so on. The & 0xff applies to the whole sum, keeping y in the range 0 to 255.
		for (int i = 0; i < 256; i++) {
			y = (keyBytes[keyIndex] & 0xff) + (state[i] & 0xff) + y & 0xff;

			// swap
			byte tmp = state[i];
			state[i] = state[y];
			state[y] = tmp;

			keyIndex = (keyIndex + 1) % keyBytes.length;
		}

		return state;
	}

	private static String toHexString(String bytes) {
		String hexStr = "";

		for (int i = 0; i < bytes.length(); i++) {
			String digit = Integer.toHexString(bytes.charAt(i) & 0xff);

			// Pads a single digit so that byte 0x0a yields 0a, giving every byte exactly two
			// characters.
			if (digit.length() == 1) {
				digit = '0' + digit;
			}

			hexStr += digit;
		}

		return (hexStr);
	}

	public static byte[] crypt(byte[] content, String key) {
		byte[] state = initState(key);
		int x = 0;
		int y = 0;
		int xorIndex;

		byte[] result = new byte[content.length];

		for (int i = 0; i < content.length; i++) {
			x = x + 1 & 0xff;
			y = (state[x] & 0xff) + y & 0xff;

			// swap
			byte tmp = state[x];
			state[x] = state[y];
			state[y] = tmp;

			xorIndex = ((state[x] & 0xff) + (state[y] & 0xff)) & 0xff;

			result[i] = (byte) (state[xorIndex] ^ content[i]);
		}

		return result;
	}
}
