package com.caldario.libs.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class HashUtils {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");

	/**
	 * MD5 of the UTF-8 bytes as 32 lowercase hex digits: the request signatures and the cache
	 * file names.
	 */
	public static String hash(String input) {
		try {
			byte[] bytes = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder(bytes.length * 2);
			for (byte b : bytes) {
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(
						Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A mainland mobile number: 11 digits starting with 13 to 19.
	 */
	public static boolean isMobileNumber(String phone) {
		return phone != null && MOBILE.matcher(phone.trim()).matches();
	}

	/**
	 * A way to reach the user: a mobile number, an e-mail address or a QQ number.
	 */
	public static boolean isValidContact(String contact) {
		if (contact == null) {
			return false;
		}
		String value = contact.trim();
		return MOBILE.matcher(value).matches() || EMAIL.matcher(value).matches()
				|| QQ.matcher(value).matches();
	}
}
