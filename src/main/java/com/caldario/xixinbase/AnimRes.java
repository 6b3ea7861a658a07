/*
 * Groups int constants under field names. Fields with an initializer are compile-time constants,
 * which the compiler copies into every class that reads them; the five blank finals get their
 * values in the static block and are read at run time.
 */
package com.caldario.xixinbase;

public final class AnimRes
{
	public static final int all_menu_in;
	public static final int all_menu_out;
    public static final int alpha_in = 0x7f040002;
    public static final int alpha_out = 0x7f040003;
    public static final int dialog_enter = 0x7f040008;
    public static final int dialog_exit = 0x7f040009;
    public static final int fade_in = 0x7f04000a;
    public static final int fade_out = 0x7f04000b;
    public static final int focus_anim;
    public static final int left_enter;
	public static final int left_exit;
    public static final int photo_alpha_in = 0x7f040013;
    public static final int photo_alpha_out = 0x7f040014;
    public static final int photo_zoom_out = 0x7f040015;
    public static final int player_voice_in = 0x7f040016;
    public static final int player_voice_out = 0x7f040017;
    public static final int slide_down_bottom = 0x7f040018;
    public static final int slide_down_top = 0x7f040019;
    public static final int slide_in = 0x7f04001a;
    public static final int slide_out = 0x7f04001b;
    public static final int slide_up_bottom = 0x7f04001c;
    public static final int slide_up_top = 0x7f04001d;
    public static final int zoom_in = 0x7f04001e;
    public static final int zoom_out = 0x7f04001f;

    static {
        // Each blank final must be assigned exactly once here or compilation fails; being
        // non-constant, these five cannot be switch case labels.
        all_menu_in = 0x7f040000;
        all_menu_out = 0x7f040001;
        focus_anim = 0x7f04000d;
        left_enter = 0x7f04000f;
        left_exit = 0x7f040010;
    }
}
