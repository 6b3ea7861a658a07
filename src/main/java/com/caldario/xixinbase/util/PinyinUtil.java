package com.caldario.xixinbase.util;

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
        chinese = chinese.trim();
        if ("".equals(chinese)) {
            return "";
        }
        String pinyin = "";
        a.a.a.a.b_2 defaultFormat = new a.a.a.a.b_2();
        defaultFormat.a(a.a.a.a.a_2.b);
        defaultFormat.a(a.a.a.a.c.b);
        defaultFormat.a(a.a.a.a.d.b);
        chinese = chinese.trim();
        char[] charArray = chinese.toCharArray();
        try {
            for (int i = 0; i < charArray.length; i++) {
                if (Character.toString(charArray[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    // 如果字符是中文,则将中文转为汉语拼音
                    String[] pinyins = a.a.a.e.a(charArray[i], defaultFormat);
                    // A null result drops that character from the output.
                    if (pinyins != null) {
                        pinyin += pinyins[0];
                    }
                } else {
                    // 如果字符不是中文,则不转换
                    pinyin += Character.toString(charArray[i]);
                }
            }
        } catch (a.a.a.a.a.a_2 e) {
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
        char[] cs = s.toCharArray();
        String[] pinyin = null;
        a.a.a.a.b_2 format = new a.a.a.a.b_2();
        format.a(a.a.a.a.a_2.a);
        format.a(a.a.a.a.c.b);
        String py = "";
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] > 128) {
                try {
                    pinyin = a.a.a.e.a(cs[i], format);
                    py += pinyin[0].charAt(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                py += cs[i];
            }
        }
        return py;
    }

    /**
     * Returns the uppercased first letter for A-Z or a-z. Anything else gives "#". Example:
     * "alice" gives "A", and "9lives" gives "#".
     */
    public static String getIndexLetter(String name) {
        String head = "#";
        try {
            // Null or empty names throw here, which leaves head as "#".
            head = name.substring(0, 1);
        } catch (Exception e) {
        }
        if ("abcdefghijklmnopqrstuvwxyz".contains(head) || "ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(head)) {
            return head.toUpperCase();
        }
        return "#";
    }
}
