/*
 * Turns text into pinyin initial letters and matches a regular expression against either those
 * initials or the full pinyin. The static block fills the boundaries table with the GB2312 codes
 * of the boundary characters before any call. For each character, initialOf takes its GB2312 code
 * from gbCode and finds the code interval in that table. The interval's index picks the initial
 * from letters. matchesText tries the initials for short patterns and falls back to PinyinUtil's
 * full pinyin.
 */
package com.caldario.tp.modules.relation.pinyin;

import android.text.TextUtils;

import com.caldario.xixinbase.util.PinyinUtil;

import java.util.regex.Pattern;

public class PinyinMatcher{
	
	// First GB2312 character of each initial; repeated entries stand for initials without characters of their own
	private static String boundaryChars[] = {
		"啊","芭","擦","搭","蛾",
		"发","噶","哈","哈","击",
		"喀","垃","妈","拿","哦",
		"啪","期","然","撒","塌",
		"塌","塌","挖","昔","压","匝"
		};
	
	private static int rangeStart = 45217;
	private static int rangeEnd = 63486;
	/**
	 * Holds 27 entries: 26 boundary codes plus rangeEnd as a sentinel, so boundaries[k + 1] stays
	 * in bounds when k is 25.
	 */
	private static int boundaries[] = new int[27];
	private static char letters[] = 
	{
		'a','b','c','d','e','f','g','h','h','j',
		'k','l','m','n','o','p','q','r','s','t',
		't','t','w','x','y','z'
	};
	
	static {
		 for (int i=0;i<26;i++) {
			 boundaries[i] = gbCode(boundaryChars[i]);
		 }
		 boundaries[26] = rangeEnd;
	}
	
	/**
	 * Characters outside the table pass through unchanged, so "A1" becomes "a1". Any exception
	 * during the loop makes the whole result an empty string rather than a partial one.
	 */
	public static String initials(String text) {
		final String pinyin = text.toLowerCase();
		final int i = pinyin.length();
		StringBuilder builder = new StringBuilder();
		int n = 0;
		try {
			while (n < i) {
				char c = pinyin.charAt(n);
				c = initialOf(c);
				builder.append(c);
				n++;
			}
			return builder.toString();
		} catch (Exception e) {
			// any failure yields an empty result
		}
		return "";
	}
	
	// Maps a GB2312 Chinese character to its pinyin initial; other characters are returned unchanged
	private static char initialOf(char ch){
		if (((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z')))
			return ch;
		int j = gbCode(ch + "");
		if ((j >= rangeStart) && (j <= rangeEnd)) {
			int k = 0;
			int i = j;
			// Stops at the first k where boundaries[k] <= code < boundaries[k + 1].
			for (k = 0; k < 26 ; k++) {
				if ((i >= boundaries[k]) && (i < boundaries[(k + 1)])) {
					break;
				}
			}
			// rangeEnd itself is not below the sentinel, so the loop cannot match it, and it is
			// mapped to the last letter here.
			if (i == rangeEnd) {
				k = 25;
			}
			ch = letters[k];
		}
		return ch;
	}
	
	// GB2312 code of the first two bytes, 0 if there are fewer
	private static int gbCode(String str) {
		int i;
		str += "";
		try {
			byte[] bytes = str.getBytes("GB2312");
			if (bytes.length < 2)
				return 0;
			// Masks both bytes as unsigned and joins them high byte first; bytes 0xC1 and 0x02
			// give 0xC102.
			int j = ((bytes[0] << 8) & 0xFF00)
					+ ((bytes[1]) & 0xFF);
			return j;
		} catch (Exception ignored) {
			i = 0;
		}
		return i;
	}
	
	public static boolean matchesText(String text, String matcher) {
		boolean matches = false;
		if (TextUtils.isEmpty(text))
			return matches;
		
		// Only patterns of at most five characters are tried against the initials; every pattern
		// still gets the full-pinyin check when the initials check does not match.
		if (matcher.length() < 6) {
			String initials = PinyinMatcher.initials(text);
			matches = Pattern.compile(matcher, Pattern.CASE_INSENSITIVE)
					.matcher(initials).find();
		}
		if (!matches) {
			matches = Pattern.compile(matcher, Pattern.CASE_INSENSITIVE)
					.matcher(PinyinUtil.toPinyin(text)).find();
		}
		return matches;
	}
}
