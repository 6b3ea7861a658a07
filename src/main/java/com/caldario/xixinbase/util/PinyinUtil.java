/*
 * Converts Chinese text to pinyin with pinyin4j. toPinyin returns full lowercase syllables without
 * tones, and toPinyinInitials returns uppercase first letters. getIndexLetter maps a string to an
 * A–Z bucket or "#". Characters that are not converted pass through unchanged.
 */
package com.caldario.xixinbase.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * @ClassName: PinyinUtil
 * @Description: a util for Chinese to pinyin
 */
public class PinyinUtil {
    /**
     * @param chinese
     * @return String
     * @Title: toPinyin
     * @Description: chinese to pinyin
     */
    public static String toPinyin(String chinese) {
        if (chinese == null) {
            return "";
        }
        // Null, empty and whitespace-only input all return "".
        chinese = chinese.trim();
        if ("".equals(chinese)) {
            return "";
        }
        String pinyin = "";
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 gives "lv".
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        chinese = chinese.trim();
        char[] charArray = chinese.toCharArray();
        try {
            for (int i = 0; i < charArray.length; i++) {
                // Only characters in U+4E00–U+9FA5 are converted. For a character with several
                // readings the first is taken, so "王a1" gives "wanga1".
                if (Character.toString(charArray[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    // 如果字符是中文,则将中文转为汉语拼音
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(charArray[i], defaultFormat);
                    // A character with no reading adds nothing to the result.
                    if (pinyins != null) {
                        pinyin += pinyins[0];
                    }
                } else {
                    // 如果字符不是中文,则不转换
                    pinyin += Character.toString(charArray[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // A format error ends the loop, and whatever was built so far is returned.
            e.printStackTrace();
        }
        return pinyin;
    }

    /**
     * 获取拼音首字母
     *
     * @param s
     * @return
     */
    public static String toPinyinInitials(String s) {
        // s must not be null. Every char above 128 is looked up, not only Chinese ones, so "张三"
        // gives "ZS", and a char with no reading is kept as it is.
        char[] cs = s.toCharArray();
        String[] pinyin = null;
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String py = "";
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] > 128) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(cs[i], format);
                    py += pinyin != null ? pinyin[0].charAt(0) : cs[i];
                } catch (Exception e) {
                    // If the lookup throws, that char is dropped from the result.
                    e.printStackTrace();
                }
            } else {
                py += cs[i];
            }
        }
        return py;
    }

    public static String getIndexLetter(String name) {
        String head = "#";
        try {
            // A null or empty name throws here and leaves head as "#".
            head = name.substring(0, 1);
        } catch (Exception e) {
        }
        // Only a leading ASCII letter counts: "bob" gives "B" and "张" gives "#".
        if ("abcdefghijklmnopqrstuvwxyz".contains(head) || "ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(head)) {
            return head.toUpperCase();
        }
        return "#";
    }
}
