package com.caldario.xixinbase.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 注册接口要求的编码：UTF-8 文本的 Base64，不换行
 */
public class EncodeUtils {

	public static String encode(String text) {
		try {
			return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
