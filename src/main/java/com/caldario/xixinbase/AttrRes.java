/*
 * Named int constants in one final class; each is inlined by the compiler where used, except
 * numberProgressBarStyle, which is assigned at class initialization.
 */
package com.caldario.xixinbase;

public final class AttrRes
{
    /**
     * Changing an initialized value here reaches other classes only after they are recompiled,
     * because the old value was copied into them.
     */
    public static final int circleColor = 0x7f01000e;
    public static final int count = 0x7f010017;
    public static final int divider = 0x7f010013;
    public static final int dividerHeight = 0x7f010014;
    public static final int hide_animation = 0x7f010030;
    public static final int left_selector = 0x7f010020;
    public static final int left_text = 0x7f01001e;
    public static final int listSelector = 0x7f010016;
    public static final int max = 0x7f01000d;
    public static final int max_bar = 0x7f010002;
    public static final int menus = 0x7f010027;
    public static final int normal_background = 0x7f010025;
    /**
     * Declared without a value; the static block below gives it one. As a non-constant it cannot
     * be used in switch case labels or annotation arguments, though == comparisons still work.
     */
    public static final int numberProgressBarStyle;
    public static final int picSpace = 0x7f01001d;
    public static final int pinned = 0x7f01000b;
    public static final int point_normal_color = 0x7f01001b;
    public static final int point_radius = 0x7f01001c;
    public static final int point_seleted_color = 0x7f01001a;
    public static final int point_size = 0x7f010019;
    public static final int progress = 0x7f01000c;
    public static final int progressColor = 0x7f01000f;
    public static final int progress_bar = 0x7f010001;
    public static final int progress_reached_color = 0x7f010004;
    public static final int progress_reached_bar_height = 0x7f010005;
    public static final int progress_text_color = 0x7f010008;
    public static final int progress_text_offset = 0x7f010009;
    public static final int progress_text_size = 0x7f010007;
    public static final int progress_text_visibility = 0x7f01000a;
    public static final int progress_unreached_bar_height = 0x7f010006;
    public static final int progress_unreached_color = 0x7f010003;

    public static final int right_selector = 0x7f010021;
    public static final int right_text = 0x7f01001f;
    public static final int rotate_bg = 0x7f010029;
    public static final int select = 0x7f010026;
    public static final int select_background = 0x7f010024;
    public static final int selector_background = 0x7f010028;
    public static final int show_animation = 0x7f01002f;
    public static final int space = 0x7f010018;
    public static final int text_color = 0x7f010023;
    public static final int text_size = 0x7f010022;
    public static final int topLayoutRes = 0x7f010015;

    static {
        // The static block must assign this blank final exactly once; reading it from elsewhere
        // makes the JVM initialize this class first, which plain constants never require.
        numberProgressBarStyle = 0x7f010012;
    }
}
