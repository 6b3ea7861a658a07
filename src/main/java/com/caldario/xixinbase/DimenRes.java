/*
 * Named int constants in a final class. All but two carry initializers, so the compiler inlines
 * them into calling code; libs_listview_def_footer_height and pin_progress_inner_size are blank
 * finals assigned in the static block and are read from this class at run time.
 */
package com.caldario.xixinbase;

public final class DimenRes
{
	/**
	 * Callers compiled against an earlier value keep that old number until recompiled, because
	 * initialized fields here are copied into them.
	 */
	public static final int activity_horizontal_margin = 0x7f090000;

	public static final int activity_vertical_margin = 0x7f090001;

	public static final int camera_bottom_height = 0x7f090006;

	public static final int camera_bottom_img_w_h = 0x7f090007;

	public static final int camera_flashlight_text_margin = 0x7f090009;

	public static final int camera_flashlight_text_size = 0x7f09000a;

	public static final int camera_title_bar_height = 0x7f09000b;

	public static final int camera_title_bar_text_size = 0x7f09000c;

	public static final int chat_bottom_height_dp = 0x7f09000d;

	public static final int chat_icon_height = 0x7f09000e;
	
	public static final int chat_item_max_width = 0x7f090010;

	public static final int content_face_distance = 0x7f090011;

	/**
	 * Inline fields like these can be used in switch case labels and annotation arguments, since
	 * each is a constant expression.
	 */
	public static final int dp_0 = 0x7f090019;

	public static final int dp_10 = 0x7f09001a;

	public static final int dp_15 = 0x7f09001c;

	public static final int dp_170 = 0x7f09001d;

	public static final int dp_20 = 0x7f09001f;

	public static final int dp_25 = 0x7f090020;

	public static final int dp_30 = 0x7f090022;
	
	public static final int dp_5 = 0x7f090026;
	
	public static final int dp_50 = 0x7f090027;

	public static final int dp_60 = 0x7f09002b;
	
	public static final int dp_660 = 0x7f09002c;

	public static final int dp_8 = 0x7f09002d;

	public static final int dp_80 = 0x7f09002e;

	public static final int find_layout_text_size = 0x7f090035;

	public static final int font_size = 0x7f09003b;

	public static final int friendcircle_multy_pic_space = 0x7f090040;

	public static final int group_title_height = 0x7f090043;

	public static final int libs_dialog_check_text_padding = 0x7f090049;

	public static final int libs_dialog_min_width = 0x7f09004a;
	
	public static final int libs_dialog_title_size = 0x7f09004b;
	
	/**
	 * Blank final: without its assignment in the static block this would not compile, and it
	 * cannot serve as a switch case label or annotation argument.
	 */
	public static final int libs_listview_def_footer_height;

	public static final int libs_toast_content_margin_left = 0x7f09004d;

	public static final int libs_toast_content_text_size = 0x7f09004e;

	public static final int libs_toast_content_text_size_large = 0x7f09004f;

	public static final int libs_toast_icon_height = 0x7f090050;

	public static final int libs_toast_icon_height_large = 0x7f090051;

	public static final int libs_toast_icon_width = 0x7f090052;

	public static final int libs_toast_icon_width_large = 0x7f090053;

	public static final int libs_toast_max_width = 0x7f090054;

	public static final int libs_toast_min_height = 0x7f090055;

	public static final int libs_toast_min_height_large = 0x7f090056;

	public static final int libs_toast_min_width = 0x7f090057;

	public static final int libs_toast_min_width_large = 0x7f090058;

	public static final int name_pao_distance = 0x7f09005c;

	public static final int pat_anser_marginLeft_size = 0x7f090060;

	public static final int pat_answer_item_title_grade = 0x7f090061;

	public static final int pat_answer_item_title_main = 0x7f090062;

	public static final int personal_multy_pic_space = 0x7f090063;

	public static final int picture_loading_text_top_margin = 0x7f090064;

	public static final int picture_pull_to_refresh_footer_height = 0x7f090065;

	public static final int picture_pull_to_refresh_last_update_time_text_size = 0x7f090066;

	public static final int picture_pull_to_refresh_last_update_time_top_margin = 0x7f090067;

	public static final int picture_pull_to_refresh_loading_text_size = 0x7f090068;
	
	/**
	 * Also assigned in the static block; reading it from another class triggers this class's
	 * initialization, which the inline fields never do.
	 */
	public static final int pin_progress_inner_size;

	public static final int qrcode_size = 0x7f09006e;

	public static final int share_dialog_textsize = 0x7f09007c;

	/**
	 * The sp_ fields are ordinary inline constants like the dp_ ones; nothing here gives them a
	 * different type.
	 */
	public static final int sp_13 = 0x7f09007d;

	public static final int sp_16 = 0x7f09007e;

	public static final int sp_19 = 0x7f09007f;

	public static final int sp_22 = 0x7f090080;

	public static final int title_bar_back_button_height = 0x7f090085;

	public static final int title_bar_back_button_margin_left = 0x7f090086;

	public static final int title_bar_center_size = 0x7f090087;

	/**
	 * Every field is public, static and final, so no code can reassign any of them after
	 * initialization.
	 */
	public static final int title_bar_height = 0x7f090088;

	static {
		// Runs once at class initialization and assigns both blank finals exactly once; dropping
		// either line leaves a final unassigned and fails compilation.
		libs_listview_def_footer_height = 0x7f09004c;
		pin_progress_inner_size = 0x7f090069;
	}
}
