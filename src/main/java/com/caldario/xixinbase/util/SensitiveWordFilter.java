/*
 * Masks text that matches one regular expression built from the asset file filterWord.config.
 * loadFilterWords concatenates every line of the asset, so all lines together must form one valid
 * pattern. The compiled pattern is kept in a static field shared by all callers. filterText
 * replaces each match with as many asterisks as it has characters. Until loading succeeds the
 * pattern is null, and text comes back unchanged.
 */
package com.caldario.xixinbase.util;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.caldario.libs.imageloader.io.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 敏感词过滤器
 * */
public class SensitiveWordFilter {

	private static Pattern filterPattern = null;

	/**
	 * 加载过滤词
	 * */
	public static void loadFilterWords(Context context) {
		StringBuffer filtedStr = new StringBuffer("");
		BufferedReader br = null;
		try {

			InputStream is = context.getAssets().open(
					"filterWord.config");
			br = new BufferedReader(new InputStreamReader(is));
			String str = null;
			// Lines are appended with no separator between them. Only IOException is caught, so an
			// invalid pattern throws PatternSyntaxException out of this method.
			while ((str = br.readLine()) != null) {
				filtedStr.append(str);
			}
			filterPattern = Pattern.compile(filtedStr.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeSilently(br);
		}
	}

	/**
	 * 屏蔽敏感词语
	 * 
	 * @param text
	 * @return
	 */
	private static String maskSensitiveWords(String text) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		if (filterPattern != null) {
			Matcher m = filterPattern.matcher(builder);
			// Each mask has the same length as the match it replaces, so the builder's length and
			// the matcher's later positions stay in step. With pattern XYZ, "abXYZc" becomes
			// "ab***c".
			while (m.find()) {
				// 屏蔽敏感词
				int start = m.start(0);
				int end = m.end(0);
				builder.delete(start, end);
				builder.insert(start, createMask(end - start));
			}
		}
		return builder.toString();
	}

	private static String createMask(int count) {
		StringBuffer mask = new StringBuffer();
		// A count of 0 gives an empty mask.
		for (int i = 0; i < count; i++) {
			mask.append("*");
		}
		return mask.toString();
	}

	/**
	 * 过滤字符串
	 * 
	 * @param text
	 * @return
	 */
	public static String filterText(String text) {
		return maskSensitiveWords(text);
	}

}
