/*
 * Named int constants in a final class. Fields with an initializer are constant variables: the
 * compiler folds their values into calling code, and reading them never initializes this class.
 * The eighteen blank finals get values only when the static block runs, so callers read them at
 * run time, and they cannot appear where Java demands a constant expression, such as case labels
 * or annotation arguments.
 */
package com.caldario.xixinbase;

public final class ColorRes
{
    /**
     * Changing any initialized value here requires recompiling every class that uses it; classes
     * built earlier keep copies of the old number.
     */
    public static final int add_group_menu = 0x7f080001;
    public static final int add_to_color = 0x7f080002;
    public static final int added_color = 0x7f080003;
    public static final int app_center_option_blue = 0x7f080005;
	public static final int bg_color = 0x7f080007;
	public static final int black = 0x7f080008;
	
    public static final int black_translucence = 0x7f08000a;
	public static final int blue = 0x7f08000b;
	public static final int bottom_choose_menu_text_color = 0x7f08000d;
	/**
	 * bottom_menu_nor_cor is blank while its neighbour bottom_menu_sel_cor is not, so one switch
	 * cannot list both as case labels; an if-else chain comparing with == handles both.
	 */
	public static final int bottom_menu_nor_cor;
	public static final int bottom_menu_sel_cor = 0x7f08000f;
	public static final int brush_black = 0x7f080010;
    public static final int brush_blue = 0x7f080011;
    public static final int brush_blue_light = 0x7f080012;
    public static final int brush_green = 0x7f080013;
    public static final int brush_orange = 0x7f080014;
    public static final int brush_purple = 0x7f080015;
    public static final int brush_rad = 0x7f080016;
    public static final int brush_white = 0x7f080017;
    public static final int brush_yellow = 0x7f080018;
	public static final int camera_bar_bg_color = 0x7f080019;
	public static final int camera_flashlight_text_color = 0x7f08001a;
	public static final int chat_detail_bg = 0x7f08001b;
	public static final int click_btn_color = 0x7f08001e;
	public static final int click_btn_font_color = 0x7f08001f;
	public static final int clicked_btn_color = 0x7f080020;
	public static final int color_class_circle_bg = 0x7f080021;
	public static final int color_class_circle_content = 0x7f080022;
	public static final int color_class_circle_content_replay = 0x7f080023;
	public static final int color_class_circle_date = 0x7f080024;
	public static final int color_class_circle_user_name = 0x7f080025;
	public static final int comment_bg_color = 0x7f080026;
	public static final int container_color = 0x7f080027;
    public static final int contest_child_number_color = 0x7f080029;
    public static final int contest_child_participate_color = 0x7f08002a;
    public static final int contest_child_score_color = 0x7f08002b;
    public static final int contest_group_name_color = 0x7f08002c;
    public static final int cw_expland_top_bg = 0x7f08002d;
	public static final int desk_slidtab_color = 0x7f08002f;
	public static final int dialog_title = 0x7f080031;
	public static final int dimgrey = 0x7f080032;
	/**
	 * exp_color is assigned in the static block, so any class that reads it causes this class to
	 * be initialized first.
	 */
	public static final int exp_color;
	public static final int favorite_menu_color = 0x7f080035;
	public static final int fc_bg = 0x7f080036;
	public static final int fc_dialog_bg = 0x7f080037;
	public static final int friend_search_color = 0x7f08003c;
	public static final int gold = 0x7f08003d;
	public static final int grade_text_bg_color = 0x7f08003e;
	public static final int grade_text_color = 0x7f08003f;
	public static final int grap = 0x7f080040;
	/**
	 * gray and gray_text_color are blank finals; adding an initializer here as well would be a
	 * compile error, since a final field can be assigned only once.
	 */
	public static final int gray;
	public static final int gray_text_color;
	public static final int grid_item_focus_color = 0x7f080043;
    public static final int group_text_color = 0x7f080046;
	public static final int half_black = 0x7f080047;
	public static final int half_tranparent_blue = 0x7f080048;
	public static final int header_bg_color = 0x7f080049;
    public static final int helped_student_num_color = 0x7f08004a;
	public static final int invitation_color = 0x7f08004e;
	public static final int libs_cw_def_text_color = 0x7f080052;
    public static final int libs_cw_loading_text_color = 0x7f080053;
    public static final int libs_dailog_list_text_color = 0x7f080054;
    public static final int libs_dialog_content_color = 0x7f080055;
    public static final int libs_dialog_title_color = 0x7f080056;
    public static final int libs_notificateion_text_color = 0x7f080057;
    public static final int libs_toast_content_color = 0x7f080058;
	public static final int list_item_line = 0x7f080059;
    public static final int loading_bg_color = 0x7f08005a;
    public static final int login_error_text_color = 0x7f08005b;
    /**
     * main_bg_color gets its value at class initialization, not at compile time, so an expression
     * like main_bg_color + 1 is evaluated at run time rather than folded by the compiler.
     */
    public static final int main_bg_color;
	public static final int menu_gray = 0x7f08005e;
    public static final int menu_text_color = 0x7f08005f;
    public static final int mix_divide_line;
    public static final int name_text_bg_color = 0x7f080061;
    public static final int name_text_color = 0x7f080062;
	public static final int no_chance = 0x7f080064;
    public static final int normal_gray = 0x7f080065;
    public static final int notificateion_text_color = 0x7f080067;
	public static final int orangered = 0x7f080069;
    public static final int pat_answer_buying_service_buff = 0x7f08006a;
    public static final int pat_answer_buying_service_greys = 0x7f08006b;
    public static final int pat_answer_item_title_grey = 0x7f08006c;
    public static final int pat_answer_item_title_grey_bg = 0x7f08006d;
    public static final int pat_answer_main_font_green = 0x7f08006e;
    public static final int pat_answer_main_font_greys = 0x7f08006f;
    public static final int pat_answer_main_font_paleblue = 0x7f080070;
    public static final int pat_answer_main_font_palered = 0x7f080071;
    public static final int pat_answer_main_font_red = 0x7f080072;
	public static final int personal_tab_select_color = 0x7f080074;
	/**
	 * Both pin_progress_default fields are blank finals and must stay paired with their two
	 * assignments in the static block.
	 */
	public static final int pin_progress_default_circle_color;
	public static final int pin_progress_default_progress_color;
    public static final int pop_item_press_color = 0x7f080078;
    /**
     * possible_result_points is assigned in the static block; the compiler will not accept it as a
     * case label.
     */
    public static final int possible_result_points;
    public static final int problem_hint_color = 0x7f08007a;
    public static final int problem_text_color = 0x7f08007b;
	public static final int recharge_bg_color = 0x7f08007d;
	public static final int recharge_bg_pressed_color = 0x7f08007e;
	public static final int recharge_color = 0x7f08007f;
	public static final int recharge_text_color = 0x7f080080;
	public static final int red = 0x7f080081;
    public static final int reg_server_text_color = 0x7f080082;
    public static final int reg_text_color = 0x7f080083;
    /**
     * The two relation_menu fields are blank finals, so code telling them apart must use if-else
     * comparisons, not a switch over them.
     */
    public static final int relation_menu_sel_color;
    public static final int relation_menu_un_sel_color;
    /**
     * result_view and scan_image_color are also blank finals, read from this class at run time
     * rather than inlined.
     */
    public static final int result_view;
    public static final int scan_image_color;
	public static final int search_bg_color = 0x7f08008c;
	public static final int search_color = 0x7f08008d;
	public static final int see_color = 0x7f08008e;
	public static final int set_text_color = 0x7f080092;
	public static final int setting_select_color = 0x7f080093;
	public static final int shuoshuo_time = 0x7f080095;
	public static final int skin_nor_color = 0x7f080096;
	public static final int skin_sel_color = 0x7f080097;
	public static final int star_level_color = 0x7f080098;
	public static final int teacher_comment_text_color = 0x7f08009a;
	public static final int tips_orange_color = 0x7f08009b;
	public static final int title_bar_bg_color = 0x7f08009c;
	/**
	 * title_bg_color is blank, yet title_bar_bg_color just above is inline; only the latter may
	 * appear in annotation arguments.
	 */
	public static final int title_bg_color;
	public static final int title_line_color = 0x7f08009e;
	public static final int title_text_color = 0x7f08009f;
	public static final int tools_line_color = 0x7f0800a0;
	public static final int translucence = 0x7f0800a2;
	/**
	 * transparent is blank while transparent1 is inline; only transparent1 is a compile-time
	 * constant.
	 */
	public static final int transparent;
	public static final int transparent1 = 0x7f0800a4;
	/**
	 * The three viewfinder fields are assigned together at the end of the static block.
	 */
	public static final int viewfinder_frame;
	public static final int viewfinder_laser;
	public static final int viewfinder_mask;
	public static final int wheel_center_color = 0x7f0800ad;
    public static final int wheel_chooser_item_color = 0x7f0800ae;
    public static final int wheel_chooser_value_color = 0x7f0800af;
    /**
     * white is the last inline constant; the block below supplies values for the blank ones.
     */
    public static final int white = 0x7f0800b0;

    static {
        // The JVM runs this block once, when the class is first initialized; each of the eighteen
        // blank finals declared above must be assigned exactly once here, or the class will not
        // compile. Order inside the block does not matter because no assignment reads another
        // field.
        bottom_menu_nor_cor = 0x7f08000e;
        exp_color = 0x7f080034;
        gray = 0x7f080041;
        gray_text_color = 0x7f080042;
        main_bg_color = 0x7f08005d;
        mix_divide_line = 0x7f080060;
        pin_progress_default_circle_color = 0x7f080075;
        pin_progress_default_progress_color = 0x7f080076;
        possible_result_points = 0x7f080079;
        relation_menu_sel_color = 0x7f080085;
        relation_menu_un_sel_color = 0x7f080086;
        result_view = 0x7f080087;
        scan_image_color = 0x7f08008b;
        title_bg_color = 0x7f08009d;
        transparent = 0x7f0800a3;
        viewfinder_frame = 0x7f0800a8;
        viewfinder_laser = 0x7f0800a9;
        viewfinder_mask = 0x7f0800aa;
    }
}
