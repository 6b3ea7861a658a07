/*
 * Encodes periods as bit flags: five base constants own one bit each (1, 2, 4, 8, 16), and each
 * combined constant's index is the sum of its parts, which equals their bitwise OR because the
 * bits never overlap. The array helpers list constants, names or ids in index order.
 * getPeriodByFixPeriodIndex reverses the encoding by peeling bits from the highest down through a
 * chain of private helpers, each appending to one shared list. getPeriodByGradeName maps a
 * GradeEnum display name to a single base period.
 */
package com.caldario.xixinbase.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Constants are declared in ascending index order from 1 to 31, so ordinal() + 1 equals getIndex()
 * for every constant; a combined constant can read the indices only of constants declared above
 * it, because enum constants are built in declaration order.
 */
public enum PeriodEnum {
    /**
     * 时期定义
     */

    YOUER("幼儿", 0X01), XIAOXUE("小学", 0X02), YOUER_XIAOXUE("幼儿和小学", YOUER
            .getIndex()
            + XIAOXUE.getIndex()), CHUZHONG("初中", 0X04), YOUER_CHUZHONG(
            "幼儿和初中", YOUER.getIndex() + CHUZHONG.getIndex()), XIAOXUE_CHUZHONG(
            "小学和初中", XIAOXUE.getIndex() + CHUZHONG.getIndex()), YOUER_XIAOXUE_CHUZHONG(
            "幼儿和小学和初中", YOUER.getIndex() + XIAOXUE.getIndex()
            + CHUZHONG.getIndex()), GAOZHONG("高中", 0X08), YOUER_GAOZHONG(
            "幼儿和高中", YOUER.getIndex() + GAOZHONG.getIndex()), XIAOXUE_GAOZHONG(
            "小学和高中", XIAOXUE.getIndex() + GAOZHONG.getIndex()), YOUER_XIAOXUE_GAOZHONG(
            "幼儿和小学和高中", YOUER.getIndex() + XIAOXUE.getIndex()
            + GAOZHONG.getIndex()), CHUZHONG_GAOZHONG("初中和高中", CHUZHONG.getIndex()
            + GAOZHONG.getIndex()), YOUER_CHUZHONG_GAOZHONG("幼儿和初中和高中", YOUER
            .getIndex()
            + CHUZHONG.getIndex() + GAOZHONG.getIndex()), XIAOXUE_CHUZHONG_GAOZHONG("小学和初中和高中", XIAOXUE.getIndex()
            + CHUZHONG.getIndex() + GAOZHONG.getIndex()), YOUER_XIAOXUE_CHUZHONG_GAOZHONG(
            "幼儿和小学和初中和高中", YOUER.getIndex() + XIAOXUE.getIndex()
            + CHUZHONG.getIndex() + GAOZHONG.getIndex()), DAXUE("大学", 0X10), YOUER_DAXUE(
            "幼儿和大学", YOUER.getIndex() + DAXUE.getIndex()), XIAOXUE_DAXUE(
            "小学和大学", XIAOXUE.getIndex() + DAXUE.getIndex()), YOUER_XIAOXUE_DAXUE(
            "幼儿和小学和大学", YOUER.getIndex() + XIAOXUE.getIndex()
            + DAXUE.getIndex()), CHUZHONG_DAXUE("初中和大学", CHUZHONG.getIndex()
            + DAXUE.getIndex()), YOUER_CHUZHONG_DAXUE("幼儿和初中和大学", YOUER
            .getIndex()
            + CHUZHONG.getIndex() + DAXUE.getIndex()), XIAOXUE_CHUZHONG_DAXUE(
            "小学和初中和大学", XIAOXUE.getIndex() + CHUZHONG.getIndex()
            + DAXUE.getIndex()), YOUER_XIAOXUE_CHUZHONG_DAXUE("幼儿和小学和初中和大学",
            YOUER.getIndex() + XIAOXUE.getIndex() + CHUZHONG.getIndex()
                    + DAXUE.getIndex()), GAOZHONG_DAXUE("高中和大学", GAOZHONG.getIndex()
            + DAXUE.getIndex()), YOUER_GAOZHONG_DAXUE("幼儿和高中和大学", YOUER.getIndex()
            + GAOZHONG.getIndex() + DAXUE.getIndex()), XIAOXUE_GAOZHONG_DAXUE(
            "小学和高中和大学", XIAOXUE.getIndex() + GAOZHONG.getIndex()
            + DAXUE.getIndex()), YOUER_XIAOXUE_GAOZHONG_DAXUE("幼儿和小学和高中和大学",
            YOUER.getIndex() + XIAOXUE.getIndex() + GAOZHONG.getIndex()
                    + DAXUE.getIndex()), CHUZHONG_GAOZHONG_DAXUE("初中和高中和大学",
            CHUZHONG.getIndex() + GAOZHONG.getIndex() + DAXUE.getIndex()), YOUER_CHUZHONG_GAOZHONG_DAXUE(
            "幼儿和初中和高中和大学", YOUER.getIndex() + CHUZHONG.getIndex()
            + GAOZHONG.getIndex() + DAXUE.getIndex()), XIAOXUE_CHUZHONG_GAOZHONG_DAXUE(
            "小学和初中和高中和大学", XIAOXUE.getIndex() + CHUZHONG.getIndex()
            + GAOZHONG.getIndex() + DAXUE.getIndex()), YOUER_XIAOXUE_CHUZHONG_GAOZHONG_DAXUE(
            "幼儿和小学和初中和高中和大学", YOUER.getIndex() + XIAOXUE.getIndex()
            + CHUZHONG.getIndex() + GAOZHONG.getIndex() + DAXUE.getIndex())
    ;

    private String name;
    /**
     * Set once at construction, when combined constants copied their parts' values; a later
     * setIndex on a base constant changes no combined constant and breaks the sum rule.
     */
    private int index;

    PeriodEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns a new array of all 31 constants in declaration order, so position i holds index i +
     * 1; getAllPeriodNames and getAllPeriodIds use the same order, so the three arrays line up by
     * position.
     */
    public static PeriodEnum[] getAllPeriods() {
        PeriodEnum[] p = new PeriodEnum[]{YOUER, XIAOXUE, YOUER_XIAOXUE,
                CHUZHONG, YOUER_CHUZHONG, XIAOXUE_CHUZHONG,
                YOUER_XIAOXUE_CHUZHONG, GAOZHONG, YOUER_GAOZHONG,
                XIAOXUE_GAOZHONG, YOUER_XIAOXUE_GAOZHONG, CHUZHONG_GAOZHONG,
                YOUER_CHUZHONG_GAOZHONG, XIAOXUE_CHUZHONG_GAOZHONG,
                YOUER_XIAOXUE_CHUZHONG_GAOZHONG, DAXUE, YOUER_DAXUE,
                XIAOXUE_DAXUE, YOUER_XIAOXUE_DAXUE, CHUZHONG_DAXUE,
                YOUER_CHUZHONG_DAXUE, XIAOXUE_CHUZHONG_DAXUE,
                YOUER_XIAOXUE_CHUZHONG_DAXUE, GAOZHONG_DAXUE,
                YOUER_GAOZHONG_DAXUE, XIAOXUE_GAOZHONG_DAXUE,
                YOUER_XIAOXUE_GAOZHONG_DAXUE, CHUZHONG_GAOZHONG_DAXUE,
                YOUER_CHUZHONG_GAOZHONG_DAXUE, XIAOXUE_CHUZHONG_GAOZHONG_DAXUE,
                YOUER_XIAOXUE_CHUZHONG_GAOZHONG_DAXUE};

        return p;
    }

    /**
     * Only the five single-bit constants, in ascending index order 1, 2, 4, 8, 16.
     */
    public static String[] getNormalPeriodNames() {
        return new String[]{YOUER.getName(), XIAOXUE.getName(),
                CHUZHONG.getName(), GAOZHONG.getName(), DAXUE.getName()};
    }

    /**
     * The trailing comma in the initializer adds no element, so the array still holds 31 names.
     */
    public static String[] getAllPeriodNames() {
        return new String[]{YOUER.getName(), XIAOXUE.getName(),
                YOUER_XIAOXUE.getName(), CHUZHONG.getName(),
                YOUER_CHUZHONG.getName(), XIAOXUE_CHUZHONG.getName(),
                YOUER_XIAOXUE_CHUZHONG.getName(), GAOZHONG.getName(),
                YOUER_GAOZHONG.getName(), XIAOXUE_GAOZHONG.getName(),
                YOUER_XIAOXUE_GAOZHONG.getName(), CHUZHONG_GAOZHONG.getName(),
                YOUER_CHUZHONG_GAOZHONG.getName(),
                XIAOXUE_CHUZHONG_GAOZHONG.getName(),
                YOUER_XIAOXUE_CHUZHONG_GAOZHONG.getName(), DAXUE.getName(),
                YOUER_DAXUE.getName(), XIAOXUE_DAXUE.getName(),
                YOUER_XIAOXUE_DAXUE.getName(), CHUZHONG_DAXUE.getName(),
                YOUER_CHUZHONG_DAXUE.getName(), XIAOXUE_CHUZHONG_DAXUE.getName(),
                YOUER_XIAOXUE_CHUZHONG_DAXUE.getName(),
                GAOZHONG_DAXUE.getName(), YOUER_GAOZHONG_DAXUE.getName(),
                XIAOXUE_GAOZHONG_DAXUE.getName(),
                YOUER_XIAOXUE_GAOZHONG_DAXUE.getName(),
                CHUZHONG_GAOZHONG_DAXUE.getName(),
                YOUER_CHUZHONG_GAOZHONG_DAXUE.getName(),
                XIAOXUE_CHUZHONG_GAOZHONG_DAXUE.getName(),
                YOUER_XIAOXUE_CHUZHONG_GAOZHONG_DAXUE.getName(),};
    }

    /**
     * Each id is its position plus one, e.g. element 12 is 13 for YOUER_CHUZHONG_GAOZHONG (1 + 4 +
     * 8).
     */
    public static int[] getAllPeriodIds() {
        return new int[]{YOUER.getIndex(), XIAOXUE.getIndex(),
                YOUER_XIAOXUE.getIndex(), CHUZHONG.getIndex(),
                YOUER_CHUZHONG.getIndex(), XIAOXUE_CHUZHONG.getIndex(),
                YOUER_XIAOXUE_CHUZHONG.getIndex(), GAOZHONG.getIndex(),
                YOUER_GAOZHONG.getIndex(), XIAOXUE_GAOZHONG.getIndex(),
                YOUER_XIAOXUE_GAOZHONG.getIndex(), CHUZHONG_GAOZHONG.getIndex(),
                YOUER_CHUZHONG_GAOZHONG.getIndex(),
                XIAOXUE_CHUZHONG_GAOZHONG.getIndex(),
                YOUER_XIAOXUE_CHUZHONG_GAOZHONG.getIndex(),
                DAXUE.getIndex(), YOUER_DAXUE.getIndex(),
                XIAOXUE_DAXUE.getIndex(), YOUER_XIAOXUE_DAXUE.getIndex(),
                CHUZHONG_DAXUE.getIndex(), YOUER_CHUZHONG_DAXUE.getIndex(),
                XIAOXUE_CHUZHONG_DAXUE.getIndex(),
                YOUER_XIAOXUE_CHUZHONG_DAXUE.getIndex(),
                GAOZHONG_DAXUE.getIndex(), YOUER_GAOZHONG_DAXUE.getIndex(),
                XIAOXUE_GAOZHONG_DAXUE.getIndex(),
                YOUER_XIAOXUE_GAOZHONG_DAXUE.getIndex(),
                CHUZHONG_GAOZHONG_DAXUE.getIndex(),
                YOUER_CHUZHONG_GAOZHONG_DAXUE.getIndex(),
                XIAOXUE_CHUZHONG_GAOZHONG_DAXUE.getIndex(),
                YOUER_XIAOXUE_CHUZHONG_GAOZHONG_DAXUE.getIndex(),};
    }

    /**
     * Splits an index into base constants, highest first: 13 is below 16 and goes to
     * checkContainsGaozhong, where 13 / 8 is 1, adding GAOZHONG with remainder 5; then 5 / 4 is 1,
     * adding CHUZHONG with remainder 1; then 1 / 2 is 0, adding YOUER, giving [GAOZHONG, CHUZHONG,
     * YOUER].
     */
    public static List<PeriodEnum> getPeriodByFixPeriodIndex(int periodIndex) {
        List<PeriodEnum> tmp = new ArrayList<PeriodEnum>();
        // Zero, negatives and anything above 31 give a one-element list holding XIAOXUE rather
        // than an empty list.
        if (periodIndex <= 0
                || periodIndex > PeriodEnum.YOUER_XIAOXUE_CHUZHONG_GAOZHONG_DAXUE
                .getIndex()) {
            tmp.add(PeriodEnum.XIAOXUE);
            return tmp;
        }

        // With the value in 1 to 31, dividing by 16 gives 1 exactly when bit 16 is set; the
        // remainder check ends the chain when the value was 16 alone, giving [DAXUE].
        if ((periodIndex / PeriodEnum.DAXUE.getIndex()) == 1) {
            tmp.add(PeriodEnum.DAXUE);
            periodIndex = periodIndex % PeriodEnum.DAXUE.getIndex();
            if (periodIndex != 0) {
                tmp = checkContainsGaozhong(tmp, periodIndex);
            }
        } else {
            // Below 16 the modulo leaves the value unchanged, so the helper gets a nonzero value
            // under 16.
            tmp = checkContainsGaozhong(tmp, periodIndex
                    % PeriodEnum.DAXUE.getIndex());
        }
        return tmp;
    }

    /**
     * Gets a nonzero value below 16 and appends to the caller's list; if bit 8 is set it passes on
     * the remainder only when nonzero, and otherwise passes the value unchanged, so the next
     * helper always gets a nonzero value below 8.
     */
    private static List<PeriodEnum> checkContainsGaozhong(List<PeriodEnum> tmp,
                                                          int periodIndex) {
        if ((periodIndex / PeriodEnum.GAOZHONG.getIndex()) == 1) {
            tmp.add(PeriodEnum.GAOZHONG);
            periodIndex = periodIndex % PeriodEnum.GAOZHONG.getIndex();
            if (periodIndex != 0) {
                tmp = checkContainsChuzhong(tmp, periodIndex);
            }
        } else {
            tmp = checkContainsChuzhong(tmp, periodIndex);
        }
        return tmp;
    }

    /**
     * Same step for bit 4, so checkContainsXiaoxue only ever receives 1, 2 or 3.
     */
    private static List<PeriodEnum> checkContainsChuzhong(
            List<PeriodEnum> tmp, int periodIndex) {
        if ((periodIndex / PeriodEnum.CHUZHONG.getIndex()) == 1) {
            tmp.add(PeriodEnum.CHUZHONG);
            periodIndex = periodIndex % PeriodEnum.CHUZHONG.getIndex();
            if (periodIndex != 0) {
                tmp = checkContainsXiaoxue(tmp, periodIndex);
            }
        } else {
            tmp = checkContainsXiaoxue(tmp, periodIndex);
        }
        return tmp;
    }

    /**
     * With the value in 1 to 3, the else branch means the value is exactly 1, which is why it adds
     * YOUER without a further check; 2 adds XIAOXUE alone and 3 adds XIAOXUE then YOUER.
     */
    private static List<PeriodEnum> checkContainsXiaoxue(List<PeriodEnum> tmp,
                                                         int periodIndex) {
        if ((periodIndex / PeriodEnum.XIAOXUE.getIndex()) == 1) {
            tmp.add(PeriodEnum.XIAOXUE);
            periodIndex = periodIndex % PeriodEnum.XIAOXUE.getIndex();
            if (periodIndex != 0) {
                tmp.add(PeriodEnum.YOUER);
            }
        } else {
            tmp.add(PeriodEnum.YOUER);
        }
        return tmp;
    }

    /**
     * Compares against GradeEnum's current display names, so a setName there changes what matches
     * here; null, empty and any unmatched name, including those of GradeEnum's YOUER_ and PINGPAI_
     * constants, return YOUER.
     */
    public static PeriodEnum getPeriodByGradeName(String gradeName) {
        if (gradeName == null || "".equals(gradeName)) {
            return YOUER;
        }
        if (GradeEnum.XIAOXUE_GRADE1.getName().equals(gradeName)
                || GradeEnum.XIAOXUE_GRADE2.getName().equals(gradeName)
                || GradeEnum.XIAOXUE_GRADE3.getName().equals(gradeName)
                || GradeEnum.XIAOXUE_GRADE4.getName().equals(gradeName)
                || GradeEnum.XIAOXUE_GRADE5.getName().equals(gradeName)
                || GradeEnum.XIAOXUE_GRADE6.getName().equals(gradeName)) {
            return XIAOXUE;
        }
        if (GradeEnum.CHUZHONG_GRADE1.getName().equals(gradeName)
                || GradeEnum.CHUZHONG_GRADE2.getName().equals(gradeName)
                || GradeEnum.CHUZHONG_GRADE3.getName().equals(gradeName)) {
            return CHUZHONG;
        }
        if (GradeEnum.GAOZHONG_GRADE1.getName().equals(gradeName)
                || GradeEnum.GAOZHONG_GRADE2.getName().equals(gradeName)
                || GradeEnum.GAOZHONG_GRADE3.getName().equals(gradeName)) {
            return GAOZHONG;
        }
        if (GradeEnum.DAXUE_GRADE1.getName().equals(gradeName)
                || GradeEnum.DAXUE_GRADE2.getName().equals(gradeName)
                || GradeEnum.DAXUE_GRADE3.getName().equals(gradeName)
                || GradeEnum.DAXUE_GRADE4.getName().equals(gradeName)) {
            return DAXUE;
        }

        return YOUER;
    }

    /**
     * These nested classes hold literals equal to the display names of the matching GradeEnum
     * constants; they are separate strings, so editing one side does not update the other.
     */
    public static class PeriodChuzhong {
        public static final String GRADE_ONE = "初一";
        public static final String GRADE_TWO = "初二";
        public static final String GRADE_THREE = "初三";
    }

    public static class PeriodDaxue {
        public static final String GRADE_ONE = "大一";
        public static final String GRADE_TWO = "大二";
        public static final String GRADE_THREE = "大三";
        public static final String GRADE_FOUR = "大四";
    }

    public static class PeriodGaozhong {
        public static final String GRADE_ONE = "高一";
        public static final String GRADE_TWO = "高二";
        public static final String GRADE_THREE = "高三";
    }

    public static class PeriodXiaoxue {
        public static final String GRADE_ONE = "一年级";
        public static final String GRADE_TWO = "二年级";
        public static final String GRADE_THREE = "三年级";
        public static final String GRADE_FOUR = "四年级";
        public static final String GRADE_FIVE = "五年级";
        public static final String GRADE_SIX = "六年级";
    }

    /**
     * GRADE equals YOUER's period name, not any GradeEnum name; getPeriodByGradeName has no check
     * for it but still returns YOUER through its final fallback.
     */
    public static class PeriodYouer {
        public static final String GRADE = "幼儿";
    }
}
