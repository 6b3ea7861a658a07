/*
 * Maps each constant to a display name and an int code, and finds constants by either one with a
 * linear scan over values(). toString returns the display name, and the static helpers hand out
 * fresh lists of fixed groups of constants. Both fields have setters, so a change made through one
 * constant is seen by every caller and every lookup.
 */
package com.caldario.xixinbase.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public enum GradeEnum implements Serializable {
    /**
     * Arguments go display name first and code second, as the constructor takes them; grade codes
     * run 1101 to 1109 and 1111 to 1121, so getGradeByIndex(1110) returns null.
     */
    XIAOXUE_GRADE1("一年级", 1101), XIAOXUE_GRADE2("二年级",
            1102), XIAOXUE_GRADE3("三年级", 1103), XIAOXUE_GRADE4(
            "四年级", 1104), XIAOXUE_GRADE5("五年级", 1105), XIAOXUE_GRADE6(
            "六年级", 1106), CHUZHONG_GRADE1("初一", 1107), CHUZHONG_GRADE2(
            "初二", 1108),

    /**
     * The last two constants carry codes 2 and -1 rather than an 11xx value; all codes are
     * distinct, so a lookup by code has at most one match.
     */
    CHUZHONG_GRADE3("初三", 1109), GAOZHONG_GRADE1("高一",
            1111), GAOZHONG_GRADE2("高二", 1112), GAOZHONG_GRADE3(
            "高三", 1113), YOUER_XIAOBAN("小班", 1114), YOUER_ZHONGBAN(
            "中班", 1115), YOUER_DABAN("大班", 1116), YOUER_XUEQIANBAN(
            "学前班", 1117), DAXUE_GRADE1("大一", 1118), DAXUE_GRADE2(
            "大二", 1119), DAXUE_GRADE3("大三", 1120), DAXUE_GRADE4(
            "大四", 1121), PINGPAI_YINGYU("品牌英语", 2), PINGPAI_YUWEN("品牌语文", -1);
    private int index;
    private String name;

    GradeEnum(String name, int index) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gives the display name, not the constant name, so string concatenation shows the display
     * name while valueOf still needs the constant name.
     */
    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Returns the first constant whose display name equals the argument, or null when none does; a
     * null argument also gives null, since equals(null) is false.
     */
    public static GradeEnum getGradeByName(String name) {
        for (GradeEnum g : GradeEnum.values()) {
            if (g.getName().equals(name)) {
                return g;
            }
        }
        return null;
    }

    /**
     * Copies display names position by position; an empty array gives an empty array, and a null
     * element throws NullPointerException.
     */
    public static String[] toStringArray(GradeEnum[] g) {
        String[] s = new String[g.length];
        for (int i = 0; i < g.length; i++) {
            s[i] = g[i].getName();
        }
        return s;
    }

    public static GradeEnum getGradeByIndex(int index) {
        for (GradeEnum g : GradeEnum.values()) {
            if (g.index == index) {
                return g;
            }
        }
        return null;
    }

    public static String getGradeNameByIndex(int index) {
        GradeEnum g = getGradeByIndex(index);
        if (null != g) {
            return g.name;
        }
        return "";
    }

    /**
     * Each group helper builds a new ArrayList, so callers may edit it freely; this one puts
     * YOUER_XUEQIANBAN (1117) ahead of the 1114 to 1116 constants, so it is not in code order.
     */
    public static List<GradeEnum> getyoueryuan() {
        List<GradeEnum> tmp = new ArrayList<GradeEnum>();
        tmp.add(GradeEnum.YOUER_XUEQIANBAN);
        tmp.add(GradeEnum.YOUER_XIAOBAN);
        tmp.add(GradeEnum.YOUER_ZHONGBAN);
        tmp.add(GradeEnum.YOUER_DABAN);
        return tmp;
    }

    public static List<GradeEnum> getXiaoXue() {
        List<GradeEnum> tmp = new ArrayList<GradeEnum>();
        tmp.add(GradeEnum.XIAOXUE_GRADE1);
        tmp.add(GradeEnum.XIAOXUE_GRADE2);
        tmp.add(GradeEnum.XIAOXUE_GRADE3);
        tmp.add(GradeEnum.XIAOXUE_GRADE4);
        tmp.add(GradeEnum.XIAOXUE_GRADE5);
        tmp.add(GradeEnum.XIAOXUE_GRADE6);
        return tmp;
    }

    public static List<GradeEnum> getChuzhong() {
        List<GradeEnum> tmp = new ArrayList<GradeEnum>();
        tmp.add(GradeEnum.CHUZHONG_GRADE1);
        tmp.add(GradeEnum.CHUZHONG_GRADE2);
        tmp.add(GradeEnum.CHUZHONG_GRADE3);
        return tmp;
    }

    public static List<GradeEnum> getgaozhong() {
        List<GradeEnum> tmp = new ArrayList<GradeEnum>();
        tmp.add(GradeEnum.GAOZHONG_GRADE1);
        tmp.add(GradeEnum.GAOZHONG_GRADE2);
        tmp.add(GradeEnum.GAOZHONG_GRADE3);
        return tmp;
    }

    public static List<GradeEnum> getdaxXue() {
        List<GradeEnum> tmp = new ArrayList<GradeEnum>();
        tmp.add(GradeEnum.DAXUE_GRADE1);
        tmp.add(GradeEnum.DAXUE_GRADE2);
        tmp.add(GradeEnum.DAXUE_GRADE3);
        tmp.add(GradeEnum.DAXUE_GRADE4);
        return tmp;
    }

}
