/*
 * Holds named int constants; every field except expNames has an initializer and is therefore a
 * constant expression the compiler inlines at each use.
 */
package com.caldario.xixinbase;

public final class ArrayRes
{
    public static final int achievement_type = 0x7f070000;
    public static final int all_family_array = 0x7f070003;
    public static final int all_family_array_value = 0x7f070004;
    /**
     * expNames is a blank final filled in by the static block, so it cannot appear in a switch
     * case label or annotation value, and reading it from another class triggers this class's
     * initialization.
     */
    public static final int expNames;
    public static final int family_array_man = 0x7f070006;
    public static final int family_array_woman = 0x7f070007;
    public static final int favorite_menu = 0x7f070008;
    public static final int grage_array_highschool = 0x7f070009;
    public static final int grage_array_highschool_value = 0x7f07000a;
    public static final int grage_array_junior = 0x7f07000b;
    public static final int grage_array_junior_value = 0x7f07000c;
    public static final int grage_array_kindergarten = 0x7f07000d;
    public static final int grage_array_kindergarten_value = 0x7f07000e;
    public static final int grage_array_primary = 0x7f07000f;
    public static final int grage_array_primary_value = 0x7f070010;
    public static final int grage_array_university = 0x7f070011;
    public static final int grage_array_university_value = 0x7f070012;
    public static final int groups = 0x7f070013;
    public static final int imageNames = 0x7f070014;
    public static final int imageNames1 = 0x7f070015;
    public static final int imageNames2 = 0x7f070016;
    public static final int imageNames3 = 0x7f070017;
    public static final int interactive_type = 0x7f070018;
    public static final int period = 0x7f07001a;
    public static final int period_value = 0x7f07001b;
    public static final int relation_menu = 0x7f07001e;
    public static final int toolNames = 0x7f070021;
    public static final int video_tag_array = 0x7f070022;

    static {
        // The one assignment the blank final needs; removing it, or assigning it twice, fails to
        // compile.
        expNames = 0x7f070005;
    }
}
