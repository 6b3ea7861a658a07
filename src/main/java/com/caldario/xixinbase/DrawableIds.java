/*
 * Holds a fixed table of named int identifiers as public static final fields of one final class,
 * with no methods declared. Most fields are compile-time constants set where they are declared, so
 * javac copies their values into every class that reads them. The rest are blank finals that get
 * their values once, in the static initializer at the end, when the class is first initialized.
 * Values mostly rise with declaration order in consecutive runs, so a field's neighbors show which
 * numbers are already in use.
 */
package com.caldario.xixinbase;

/** 
 * Drawable resource IDs.
 */
public final class DrawableIds
{
    /**
     * Values follow the names sorted as strings, not as numbers: a10 gets 2130837504 and a11 gets
     * 2130837505, both below a7's 2130837506, because "a1" sorts before "a7". Being a constant
     * initializer, this value is compiled into any class that reads it, so changing it only takes
     * effect once those classes are recompiled.
     */
    public static final int a10 = 2130837504;

    public static final int a11 = 2130837505;

    public static final int a7 = 2130837506;

    public static final int a8 = 2130837507;

    /**
     * Blank final: its value 2130837508 comes from the static block, so it is not a compile-time
     * constant. It cannot serve as a switch case label or an annotation value, and reading it from
     * another class loads this class and runs its static initializer first.
     */
    public static final int a9;

    /**
     * The numbers jump from a9's 2130837508 to 2130837518 here, so no field in this class holds
     * 2130837509 through 2130837517.
     */
    public static final int add_group_btn_normal = 2130837518;

    public static final int add_group_btn_press = 2130837519;

    public static final int add_group_btn_selector = 2130837520;

    public static final int add_selector = 2130837536;

    public static final int add_to_contacts_normal = 2130837537;

    public static final int add_to_contacts_press = 2130837538;

    public static final int album_cover = 2130837548;

    /**
     * Assigned 2130837550 in the static block, between album_cover's 2130837548 and anniu_bg's
     * 2130837551. Readers elsewhere fetch it at run time rather than having it inlined at compile
     * time.
     */
    public static final int amplify_pic;

    public static final int anniu_bg = 2130837551;

    public static final int answer_btn_normal = 2130837552;

    public static final int answer_btn_press = 2130837553;

    public static final int answer_btn_selector = 2130837554;

    public static final int arrows_normal = 2130837558;

    public static final int arrows_pressed = 2130837559;

    public static final int arrows_select = 2130837560;

    public static final int back_brush_normal = 2130837561;

    public static final int back_brush_pressed = 2130837562;

    public static final int bgd_relatly_line = 2130837575;

    public static final int black_brush_selector = 2130837577;

    public static final int blue_brush_normal = 2130837578;

    public static final int blue_brush_pressed = 2130837579;

    public static final int blue_brush_selector = 2130837580;

    public static final int blue_btn_selector = 2130837581;

    public static final int bnt_normal = 2130837582;

    public static final int bnt_press = 2130837583;

    public static final int bottom_btn = 2130837601;

    public static final int bottom_rqcode_bg = 2130837602;

    public static final int brush_background = 2130837603;

    public static final int brush_black = 2130837604;

    public static final int brush_black_l = 2130837605;

    public static final int brush_blue = 2130837606;

    public static final int brush_blue_l = 2130837607;

    public static final int brush_green = 2130837608;

    public static final int brush_green_l = 2130837609;

    public static final int brush_orange = 2130837610;

    public static final int brush_orange_l = 2130837611;

    public static final int brush_purple = 2130837612;

    public static final int brush_purple_l = 2130837613;

    public static final int brush_rad = 2130837614;

    public static final int brush_rad_l = 2130837615;

    public static final int brush_seekbar_normal = 2130837616;

    public static final int brush_seekbar_progress = 2130837617;

    public static final int brush_thumb_normal = 2130837618;

    public static final int brush_thumb_pressed = 2130837619;

    public static final int brush_white = 2130837620;

    public static final int brush_white_l = 2130837621;

    /**
     * brush_yello (2130837622) and brush_yellow (2130837623) are separate constants with adjacent
     * values. Code that switches from one name to the other gets a different number.
     */
    public static final int brush_yello = 2130837622;

    public static final int brush_yellow = 2130837623;

    public static final int brush_yellow_l = 2130837624;

    public static final int btn_add_friend_color_selector = 2130837625;

    public static final int btn_add_friend_normal = 2130837626;

    public static final int btn_add_friend_selector = 2130837627;

    public static final int button_begin_normal = 2130837640;

    public static final int button_begin_selected = 2130837641;

    public static final int button_stop_normal = 2130837642;

    public static final int button_stop_selected = 2130837643;

    public static final int caidan2 = 2130837644;

    public static final int caidan2_sel = 2130837645;

    public static final int camera2 = 2130837646;

    public static final int camera_back = 2130837647;

    public static final int camera_normal = 2130837651;

    public static final int camera_push = 2130837652;

    public static final int camera_res_selector = 2130837653;

    public static final int camera_selector = 2130837654;

    public static final int camera_text_selector = 2130837655;

    public static final int camera_turn_selector = 2130837656;

    public static final int card_hidden_line = 2130837657;

    /**
     * The four change_face_*_sel fields are blank finals set to 2130837660 through 2130837663 in
     * the static block, one apart, directly after card_hidden_line's 2130837657.
     */
    public static final int change_face_btn_sel;

    public static final int change_face_down_btn_sel;

    public static final int change_face_middle_btn_sel;

    public static final int change_face_up_btn_sel;

    public static final int chat_biaoqing_normal = 2130837667;

    public static final int chat_biaoqing_push = 2130837668;

    public static final int chat_bottom_bg = 2130837669;

    public static final int chat_jianpan_selector = 2130837675;

    public static final int chat_menu_bg = 2130837676;

    public static final int chat_menu_folder = 2130837677;

    /**
     * Set to 2130837678 in the static block, filling the gap between chat_menu_folder (2130837677)
     * and chat_mix_content (2130837679).
     */
    public static final int chat_menu_item_selector;

    public static final int chat_mix_content = 2130837679;

    public static final int chat_send_button = 2130837682;

    public static final int chat_send_button_nor = 2130837683;

    public static final int chat_send_button_sel = 2130837684;

    public static final int chat_tongzhi_bg = 2130837686;

    public static final int chat_tool_album_normal = 2130837687;

    public static final int chat_tool_album_press = 2130837688;

    public static final int chat_tool_card_normal = 2130837689;

    public static final int chat_tool_card_press = 2130837690;

    public static final int chat_tool_favorite_normal = 2130837691;

    public static final int chat_tool_favorite_press = 2130837692;

    public static final int chat_tool_graff_normal = 2130837693;

    public static final int chat_tool_graff_press = 2130837694;

    public static final int chat_tool_location_normal = 2130837695;

    public static final int chat_tool_location_press = 2130837696;

    public static final int chat_tool_p1p_normal = 2130837697;

    public static final int chat_tool_p1p_press = 2130837698;

    public static final int chat_tool_take_photo_normal = 2130837699;

    public static final int chat_tool_take_photo_press = 2130837700;

    public static final int chat_unread_msg_bubble = 2130837701;

    public static final int chat_yuyin_selector = 2130837702;

    public static final int chatfrom_bg_normal = 2130837703;

    public static final int chatfrom_bg_normal_mix = 2130837704;

    public static final int chatfrom_bg_pressed = 2130837705;

    public static final int chatfrom_bg_selector = 2130837706;

    public static final int chatfrom_image_bg_normal = 2130837707;

    public static final int chatfrom_image_bg_press = 2130837708;

    public static final int chatfrom_image_bg_selector = 2130837709;

    public static final int chatgurad = 2130837710;

    public static final int chatto_bg_normal = 2130837711;

    public static final int chatto_bg_normal_mix = 2130837712;

    public static final int chatto_bg_pressed = 2130837713;

    public static final int chatto_bg_selector = 2130837714;

    public static final int chatto_image_bg_normal = 2130837715;

    public static final int chatto_image_bg_press = 2130837716;

    public static final int chatto_image_bg_selector = 2130837717;

    public static final int chongpai = 2130837727;

    public static final int chongpai_sel = 2130837728;

    public static final int choose_teacher_del = 2130837730;

    public static final int choose_teacher_icon = 2130837731;

    public static final int choose_user_icon_selector = 2130837732;

    public static final int circle = 2130837734;

    public static final int circle_black_traslation = 2130837735;

    /**
     * Its value 2130837736 sits between circle_black_traslation (2130837735) and class_group
     * (2130837737), even though this name is not in alphabetical order with them.
     */
    public static final int caldario = 2130837736;

    /**
     * Blank final set to 2130837737 in the static block. Its inline neighbor class_group_gray
     * continues at 2130837738, so a run of consecutive values can mix both kinds of
     * initialization.
     */
    public static final int class_group;

    public static final int class_group_gray = 2130837738;

    public static final int class_group_normal = 2130837739;

    public static final int click_image_btn_selector = 2130837742;

    /**
     * Set to 2130837743 in the static block, one above click_image_btn_selector and one below
     * close_photo_normal.
     */
    public static final int clip_point;

    public static final int close_photo_normal = 2130837744;

    public static final int close_photo_pressed = 2130837745;

    public static final int close_see_photo = 2130837746;

    public static final int comment_face_sel = 2130837748;

    public static final int contacts_add_to_selector = 2130837750;

    public static final int crop_head_turn_text_color_selector = 2130837755;

    public static final int cw_dialog_trans = 2130837757;

    /**
     * Set to 2130837758 in the static block, between cw_dialog_trans (2130837757) and cw_icon_gray
     * (2130837759).
     */
    public static final int cw_icon;

    public static final int cw_icon_gray = 2130837759;

    public static final int daliog_bg_in = 2130837763;

    public static final int default_img = 2130837764;

    public static final int del_voice_normal = 2130837767;

    public static final int del_voice_press = 2130837768;

    public static final int del_voice_selector = 2130837769;

    public static final int delete_txt_sel = 2130837772;

    public static final int detail_info_right_bg_normal = 2130837779;

    public static final int detail_info_right_bg_press = 2130837780;

    public static final int dialog_center_normal = 2130837781;

    public static final int dialog_center_push = 2130837782;

    public static final int dialog_center_selector = 2130837783;

    public static final int dialog_floor_noline_normal = 2130837784;

    public static final int dialog_floor_normal = 2130837785;

    public static final int dialog_floor_push = 2130837786;

    /**
     * Blank final set to 2130837787, between dialog_floor_push (2130837786) and dialog_left_normal
     * (2130837788).
     */
    public static final int dialog_floor_selector;

    public static final int dialog_left_normal = 2130837788;

    public static final int dialog_left_push = 2130837789;

    public static final int dialog_left_selector = 2130837790;

    public static final int dialog_right_normal = 2130837791;

    public static final int dialog_right_push = 2130837792;

    public static final int dialog_right_selector = 2130837793;

    public static final int dialog_up = 2130837794;

    public static final int dian0 = 2130837798;

    public static final int dian2 = 2130837799;

    public static final int dir_choose = 2130837804;

    /**
     * dot_focused and dot_normal get 2130837806 and 2130837807 in the static block. down_video_pro
     * then continues at 2130837809, so 2130837808 is not used by this class.
     */
    public static final int dot_focused;

    public static final int dot_normal;

    public static final int down_video_pro = 2130837809;

    /**
     * This and the next two drawable_* fields hold 2130838667 to 2130838669, far above their
     * alphabetical neighbors, down_video_pro (2130837809) and duijiao1. They come numerically just
     * after zxing_line's 2130838666, so declaration order does not give numeric order here.
     */
    public static final int drawable_copy_long_click = 2130838667;

    public static final int drawable_gray = 2130838668;

    public static final int drawable_transparent = 2130838669;

    /**
     * Set to 2130837814 in the static block. exclamation_mark_normal then resumes at 2130837820.
     */
    public static final int duijiao1;

    public static final int exclamation_mark_normal = 2130837820;

    public static final int exclamation_mark_press = 2130837821;

    public static final int exclamation_mark_selector = 2130837822;

    public static final int exp_del_normal = 2130837823;

    /**
     * exp_del_select is 2130837825, and exp_del_normal is 2130837823. 2130837824 has no field, and
     * exp_del_selector below gets 2130837826 from the static block.
     */
    public static final int exp_del_select = 2130837825;

    /**
     * Blank final set to 2130837826. The next two inline constants, exp_normal (2130837827) and
     * exp_pressed (2130837828), lead directly into the f run.
     */
    public static final int exp_del_selector;

    public static final int exp_normal = 2130837827;

    public static final int exp_pressed = 2130837828;

    /**
     * The 49 fields f000 to f048 are blank finals given the consecutive values 2130837829 through
     * 2130837877 in the static block. Since 2130837877 - 2130837829 = 48, each fNNN equals f000
     * plus its numeric suffix; for example, f010 is 2130837829 + 10 = 2130837839.
     */
    public static final int f000;

    public static final int f001;

    public static final int f002;

    public static final int f003;

    public static final int f004;

    public static final int f005;

    public static final int f006;

    public static final int f007;

    public static final int f008;

    public static final int f009;

    public static final int f010;

    public static final int f011;

    public static final int f012;

    public static final int f013;

    public static final int f014;

    public static final int f015;

    public static final int f016;

    public static final int f017;

    public static final int f018;

    public static final int f019;

    public static final int f020;

    public static final int f021;

    public static final int f022;

    public static final int f023;

    public static final int f024;

    public static final int f025;

    public static final int f026;

    public static final int f027;

    public static final int f028;

    public static final int f029;

    public static final int f030;

    public static final int f031;

    public static final int f032;

    public static final int f033;

    public static final int f034;

    public static final int f035;

    public static final int f036;

    public static final int f037;

    public static final int f038;

    public static final int f039;

    public static final int f040;

    public static final int f041;

    public static final int f042;

    public static final int f043;

    public static final int f044;

    public static final int f045;

    public static final int f046;

    public static final int f047;

    /**
     * Last of the f run, at 2130837877. find2 resumes at 2130837892, so 2130837878 through
     * 2130837891 have no field in this class.
     */
    public static final int f048;

    public static final int find2 = 2130837892;

    /**
     * find_button_enabled (2130837893) and find_button_press (2130837895) are set in the static
     * block. They surround the inline constant find_button_normal (2130837894), so the order of
     * the values does not follow which fields are blank finals.
     */
    public static final int find_button_enabled;

    public static final int find_button_normal = 2130837894;

    public static final int find_button_press;

    public static final int find_friend_color_selector = 2130837897;

    /**
     * Set to 2130837898 in the static block, one above find_friend_color_selector.
     */
    public static final int find_friend_selector;

    public static final int flash_light_selector = 2130837902;

    public static final int fragment_send_dictation_button = 2130837904;

    /**
     * g000 to g010 are blank finals set to 2130837916 through 2130837926 in the static block, and
     * g011 to g020 continue inline. Each gNNN equals g000 plus its suffix across both groups; for
     * example, g015 is 2130837916 + 15 = 2130837931.
     */
    public static final int g000;

    public static final int g001;

    public static final int g002;

    public static final int g003;

    public static final int g004;

    public static final int g005;

    public static final int g006;

    public static final int g007;

    public static final int g008;

    public static final int g009;

    public static final int g010;

    /**
     * The first inline member of the g run, 2130837927, one above g010's static value 2130837926.
     * Like all inline constants, it is copied into callers at compile time, while g000 to g010 are
     * read at run time.
     */
    public static final int g011 = 2130837927;

    public static final int g012 = 2130837928;

    public static final int g013 = 2130837929;

    public static final int g014 = 2130837930;

    public static final int g015 = 2130837931;

    public static final int g016 = 2130837932;

    public static final int g017 = 2130837933;

    public static final int g018 = 2130837934;

    public static final int g019 = 2130837935;

    /**
     * Ends the g run at 2130837936. g020 - g000 = 20 matches the suffix, and gantanhao_small
     * continues at 2130837938.
     */
    public static final int g020 = 2130837936;

    public static final int gantanhao_small = 2130837938;

    public static final int gengduo = 2130837939;

    public static final int gengduo_sel = 2130837940;

    public static final int go_back_normal = 2130837941;

    public static final int go_back_press = 2130837942;

    public static final int go_back_selector = 2130837943;

    public static final int good = 2130837944;

    public static final int graff_album_normal = 2130837956;

    public static final int graff_brush_hui = 2130837958;

    public static final int graff_brush_normal = 2130837960;

    public static final int graff_brush_pressed = 2130837961;

    public static final int graff_eraser_hui = 2130837962;

    public static final int graff_eraser_image = 2130837963;

    public static final int graff_eraser_normal = 2130837964;

    public static final int graff_eraser_pressed = 2130837965;

    public static final int graff_photograph_normal = 2130837968;

    public static final int graff_photograph_pressed = 2130837969;

    public static final int graff_return_normal = 2130837971;

    public static final int graff_return_pressed = 2130837972;

    public static final int graff_rubber_hui = 2130837973;

    public static final int graff_rubber_image = 2130837974;

    public static final int graff_rubber_normal = 2130837975;

    public static final int graff_rubber_pressed = 2130837976;

    public static final int graff_send = 2130837977;

    public static final int graff_send_normal = 2130837978;

    public static final int graff_send_pressed = 2130837979;

    public static final int gray_btn = 2130837981;

    public static final int gray_btn_pressed = 2130837982;

    public static final int gray_btn_selector = 2130837983;

    public static final int green_brush_normal = 2130837985;

    public static final int green_brush_pressed = 2130837986;

    public static final int green_brush_selector = 2130837987;

    /**
     * Blank final set to 2130838670 in the static block, above every alphabetical neighbor. It
     * falls in the late block of values with drawable_transparent (2130838669) and transparency
     * (2130838671).
     */
    public static final int grey;

    /**
     * Set to 2130837990 in the static block, between green_brush_selector (2130837987) and guide0
     * (2130837993).
     */
    public static final int group_head;

    public static final int guide0 = 2130837993;

    public static final int guide1 = 2130837994;

    public static final int guide2 = 2130837995;

    public static final int guide3 = 2130837996;

    public static final int guide4 = 2130837997;

    public static final int head = 2130837998;

    public static final int hidden_line = 2130837999;

    public static final int homework_notice = 2130838000;

    public static final int horizontal_line = 2130838001;

    public static final int ic_launcher = 2130838002;

    /**
     * Set to 2130838003 in the static block, right after ic_launcher's 2130838002.
     * icon_data_select jumps to 2130838007.
     */
    public static final int ic_update;

    public static final int icon_data_select = 2130838007;

    public static final int icon_turn_left = 2130838018;

    public static final int icon_turn_right = 2130838019;

    /**
     * ios_off and ios_thumb are set to 2130838030 and 2130838031 in the static block.
     * iv_camera_normal continues at 2130838033.
     */
    public static final int ios_off;

    public static final int ios_thumb;

    public static final int iv_camera_normal = 2130838033;

    public static final int iv_camera_pressed = 2130838034;

    public static final int iv_graff = 2130838035;

    public static final int iv_graff_normal = 2130838036;

    public static final int iv_graff_pressed = 2130838037;

    public static final int iv_pat_pat = 2130838038;

    public static final int iv_send = 2130838039;

    public static final int iv_send_normal = 2130838040;

    public static final int iv_send_pressed = 2130838041;

    public static final int jianpan_normal = 2130838044;

    public static final int jianpan_press = 2130838045;

    public static final int kuangkuang1 = 2130838053;

    public static final int kuangkuang2 = 2130838054;

    /**
     * laba0 alone is a blank final (2130838055). laba1 to laba7 are inline constants from
     * 2130838056 to 2130838062, so labaN equals laba0 plus N across the two kinds.
     */
    public static final int laba0;

    public static final int laba1 = 2130838056;

    public static final int laba2 = 2130838057;

    public static final int laba3 = 2130838058;

    public static final int laba4 = 2130838059;

    public static final int laba5 = 2130838060;

    public static final int laba6 = 2130838061;

    public static final int laba7 = 2130838062;

    /**
     * Set to 2130838063 in the static block, one above laba7. later_list_color_selector1 continues
     * at 2130838067.
     */
    public static final int label_icon;

    public static final int later_list_color_selector1 = 2130838067;

    public static final int later_list_color_selector2 = 2130838068;

    /**
     * lib_default_rect and lib_default_rect_failed are set to 2130838072 and 2130838073 in the
     * static block, directly before libs_cw_checkbox_checked at 2130838074.
     */
    public static final int lib_default_rect;

    public static final int lib_default_rect_failed;

    public static final int libs_cw_checkbox_checked = 2130838074;

    /**
     * Blank final 2130838075, placed between the inline checkbox_checked (2130838074) and
     * checkbox_selector (2130838076).
     */
    public static final int libs_cw_checkbox_selected;

    public static final int libs_cw_checkbox_selector = 2130838076;

    public static final int libs_cw_checkbox_unselect = 2130838077;

    public static final int libs_cw_dialog_alert_icon = 2130838078;

    public static final int libs_cw_dialog_btn_nor = 2130838079;

    public static final int libs_cw_dialog_btn_pre = 2130838080;

    public static final int libs_cw_dialog_divider = 2130838081;

    public static final int libs_cw_dialog_selector = 2130838082;

    public static final int libs_cw_dialog_selector2 = 2130838083;

    public static final int libs_dialog_content_bg = 2130838084;

    public static final int libs_dialog_title_bg = 2130838085;

    public static final int libs_listview_arrow = 2130838086;

    public static final int libs_loading_progress = 2130838087;

    public static final int light_normal = 2130838088;

    public static final int light_push = 2130838089;

    public static final int line = 2130838090;

    public static final int link_icon = 2130838092;

    public static final int list_catalog_bg = 2130838093;

    /**
     * Set to 2130838095 in the static block, between list_catalog_bg (2130838093) and
     * list_item_press_bg (2130838096).
     */
    public static final int list_item_bg_selector;

    public static final int list_item_press_bg = 2130838096;

    public static final int listbg01 = 2130838098;

    public static final int loading = 2130838107;

    public static final int loading_bg = 2130838128;

    public static final int loading_progress = 2130838129;

    public static final int loading_progress_big = 2130838130;

    public static final int location_name_bg = 2130838131;

    /**
     * Set to 2130838132, one above location_name_bg. luying then jumps to 2130838147.
     */
    public static final int location_pic;

    public static final int luying = 2130838147;

    public static final int luying_laba = 2130838148;

    public static final int luying_sel = 2130838149;

    public static final int luzhi1 = 2130838150;

    public static final int luzhi2 = 2130838151;

    public static final int luzhi3 = 2130838152;

    public static final int luzhi4 = 2130838153;

    public static final int me_change_school_icon = 2130838154;

    public static final int micro_bg = 2130838169;

    /**
     * Set to 2130838170 in the static block, between micro_bg (2130838169) and mm_text_bg_trans
     * (2130838171).
     */
    public static final int mifeng;

    public static final int mm_text_bg_trans = 2130838171;

    public static final int mobile = 2130838172;

    public static final int more = 2130838176;

    public static final int more1 = 2130838177;

    public static final int more_bg = 2130838178;

    public static final int more_hit = 2130838179;

    public static final int more_normal = 2130838182;

    public static final int more_push = 2130838185;

    /**
     * Set to 2130838186, one above more_push's 2130838185. The msg_press_pop fields start at
     * 2130838190.
     */
    public static final int more_right_bg_selector;

    public static final int msg_press_pop_bottom_normal = 2130838190;

    public static final int msg_press_pop_bottom_press = 2130838191;

    public static final int msg_press_pop_bottom_selector = 2130838192;

    public static final int msg_press_pop_left_normal = 2130838193;

    public static final int msg_press_pop_left_press = 2130838194;

    public static final int msg_press_pop_left_selector = 2130838195;

    public static final int msg_press_pop_middle_normal = 2130838196;

    public static final int msg_press_pop_middle_press = 2130838197;

    public static final int msg_press_pop_middle_selector = 2130838198;

    public static final int msg_press_pop_right_normal = 2130838199;

    public static final int msg_press_pop_right_press = 2130838200;

    public static final int msg_press_pop_right_selector = 2130838201;

    public static final int msg_press_pop_single_normal = 2130838202;

    public static final int msg_press_pop_single_press = 2130838203;

    public static final int msg_press_pop_single_selector = 2130838204;

    public static final int no_data_bg = 2130838218;

    public static final int notify = 2130838219;

    public static final int notify_gray = 2130838220;

    /**
     * Set to 2130838222 in the static block, just below operat_btn_bg_selector's 2130838223.
     */
    public static final int null_graff;

    public static final int operat_btn_bg_selector = 2130838223;

    public static final int operat_btn_color_selector = 2130838224;

    public static final int operate_btn_normal_bg = 2130838225;

    public static final int operate_btn_press_bg = 2130838226;

    public static final int orange_brush_normal = 2130838227;

    public static final int orange_brush_pressed = 2130838228;

    public static final int orange_brush_selector = 2130838229;

    public static final int orange_btn = 2130838230;

    public static final int orange_btn_pressed = 2130838231;

    public static final int orange_btn_selector = 2130838232;

    public static final int other = 2130838233;

    public static final int overlay_text_shape = 2130838234;

    public static final int p1p_send_selector = 2130838235;

    public static final int p1p_tips_bg = 2130838236;

    public static final int p_down_normal = 2130838237;

    public static final int p_down_push = 2130838238;

    public static final int p_middle_normal = 2130838239;

    public static final int p_middle_push = 2130838240;

    public static final int p_up_normal = 2130838241;

    public static final int p_up_push = 2130838242;

    public static final int paid_teacher_icon = 2130838243;

    /**
     * parenting_location (2130838254) and parenting_nagetive_bg (2130838256) are blank finals.
     * parenting_white_bg is inline at 2130838268, so the values in this group are not consecutive.
     */
    public static final int parenting_location;

    public static final int parenting_nagetive_bg;

    public static final int parenting_white_bg = 2130838268;

    public static final int people = 2130838272;

    public static final int person_normal = 2130838275;

    public static final int person_press = 2130838276;

    public static final int pic_collect = 2130838288;

    public static final int pic_dir = 2130838289;

    public static final int pic_save = 2130838290;

    public static final int pic_tuya = 2130838291;

    /**
     * The three picture fields (2130838292 to 2130838294) and the three pin_progress fields
     * (2130838295 to 2130838297) are blank finals. Together with the inline
     * play_dictation_seekbar_style at 2130838298, they make one unbroken run.
     */
    public static final int picture_unselected;

    public static final int pictures_no;

    public static final int pictures_selected;

    public static final int pin_progress_pinned;

    public static final int pin_progress_shadow;

    public static final int pin_progress_unpinned;

    public static final int play_dictation_seekbar_style = 2130838298;

    public static final int play_voice_anim_circle = 2130838299;

    public static final int play_voice_anim_grey = 2130838300;

    public static final int play_voice_anim_progress = 2130838301;

    public static final int play_voice_round_bg_1 = 2130838303;

    public static final int player_menu_sel = 2130838304;

    public static final int ply_dictation_left = 2130838305;

    public static final int ply_dictation_right = 2130838306;

    public static final int pop_line = 2130838307;

    /**
     * Set to 2130838308 in the static block, one above pop_line (2130838307).
     */
    public static final int popmenu_bg;

    public static final int problem_edit = 2130838310;

    public static final int progress = 2130838311;

    public static final int progress_bg = 2130838312;

    public static final int progress_voice_bg = 2130838313;

    public static final int progressbar = 2130838314;

    public static final int public_account_normal = 2130838319;

    public static final int public_menu_shape_normal = 2130838320;

    public static final int public_menu_shape_pressed = 2130838321;

    public static final int public_menu_shape_selector = 2130838322;

    public static final int purple_brush_normal = 2130838332;

    public static final int purple_brush_pressed = 2130838333;

    public static final int purple_brush_selector = 2130838334;

    public static final int pyp_tool_bg = 2130838335;

    public static final int qun_normal = 2130838338;

    public static final int qun_push = 2130838339;

    public static final int radio_sel = 2130838340;

    public static final int radiu_bg = 2130838341;

    public static final int read_tip = 2130838343;

    public static final int record_bg = 2130838346;

    public static final int record_delete = 2130838347;

    public static final int red_brush_normal = 2130838349;

    public static final int red_brush_pressed = 2130838350;

    public static final int red_brush_selector = 2130838351;

    public static final int red_circle_bg = 2130838352;

    /**
     * Set to 2130838353. red_circle_bg (2130838352), this field and refresh_pic (2130838354) are
     * consecutive despite mixing static and inline initialization.
     */
    public static final int reduce_pic;

    public static final int refresh_pic = 2130838354;

    public static final int refresh_success = 2130838355;

    public static final int relation_head_bg = 2130838361;

    public static final int relation_menu_nor = 2130838364;

    public static final int relation_menu_sel = 2130838365;

    public static final int right_blue_cornal_btn_selector = 2130838367;

    public static final int right_blue_corner_normal_btn = 2130838368;

    public static final int right_blue_corner_select_btn = 2130838369;

    public static final int sanjiao = 2130838373;

    public static final int scan_ico = 2130838374;

    public static final int scan_image_go_back_normal = 2130838375;

    public static final int scan_image_go_back_push = 2130838376;

    public static final int scan_image_go_back_selector = 2130838377;

    public static final int scan_image_right_bg_normal = 2130838378;

    public static final int scan_image_right_bg_push = 2130838379;

    public static final int scan_img_menu_sell = 2130838380;

    public static final int school = 2130838381;

    public static final int sdk_dialog_item_selector = 2130838382;

    public static final int search_bar_bg = 2130838383;

    public static final int search_bg = 2130838384;

    public static final int search_close_normal = 2130838385;

    public static final int search_close_select = 2130838386;

    public static final int search_delete_normal = 2130838387;

    public static final int search_delete_select = 2130838388;

    public static final int sec_grey = 2130838392;

    public static final int seekbar_bg = 2130838393;

    public static final int seekbar_play_style = 2130838394;

    public static final int seekbar_voice = 2130838395;

    public static final int seekbar_voice_style = 2130838396;

    public static final int select_arrow = 2130838397;

    public static final int select_teacher_arrow_normal = 2130838398;

    public static final int select_teacher_arrow_push = 2130838399;

    /**
     * send_failed (2130838406) and send_now (2130838411) are blank finals. send_question_normal
     * then continues inline at 2130838412.
     */
    public static final int send_failed;

    public static final int send_now;

    public static final int send_question_normal = 2130838412;

    public static final int send_question_press = 2130838413;

    public static final int send_question_selector = 2130838414;

    public static final int send_tools_background = 2130838417;

    public static final int shadow_bottom = 2130838434;

    public static final int shadow_left = 2130838435;

    public static final int shadow_top = 2130838436;

    public static final int shake_green = 2130838438;

    public static final int shake_report_dragger_down = 2130838440;

    public static final int shake_report_dragger_down_normal = 2130838441;

    public static final int shake_report_dragger_down_pressed = 2130838442;

    public static final int shake_report_dragger_up = 2130838443;

    public static final int shake_report_dragger_up_normal = 2130838444;

    public static final int shake_report_dragger_up_pressed = 2130838445;

    public static final int shake_shake_background = 2130838446;

    public static final int shake_shake_green = 2130838447;

    /**
     * Set to 2130838448 in the static block, one above shake_shake_green. shape_bottom_item skips
     * to 2130838450.
     */
    public static final int shake_tree;

    public static final int shape_bottom_item = 2130838450;

    public static final int shape_normal_bg = 2130838452;

    public static final int shape_normal_bg_press = 2130838453;

    public static final int shape_top_item = 2130838454;

    public static final int shape_top_normal = 2130838455;

    public static final int shape_top_pressed = 2130838456;

    public static final int show_head_toast_bg = 2130838463;

    public static final int shurukuang = 2130838464;

    /**
     * Set to 2130838465, between shurukuang (2130838464) and slide_delete (2130838466).
     */
    public static final int side_bar_search;

    public static final int slide_delete = 2130838466;

    public static final int slide_view_delete_bg = 2130838467;

    public static final int smile_normal = 2130838471;

    public static final int smile_push = 2130838472;

    public static final int ss_face_sel = 2130838473;

    /**
     * stat_sys_download_anim1 to anim5 get 2130838477 to 2130838481 in the static block, so animN
     * equals anim1 plus N - 1. state_delete below skips to 2130838483.
     */
    public static final int stat_sys_download_anim1;

    public static final int stat_sys_download_anim2;

    public static final int stat_sys_download_anim3;

    public static final int stat_sys_download_anim4;

    public static final int stat_sys_download_anim5;

    /**
     * Blank final 2130838483. The inline take_photo_luzhi resumes at 2130838498.
     */
    public static final int state_delete;

    public static final int take_photo_luzhi = 2130838498;

    public static final int take_photo_preview = 2130838499;

    public static final int take_photo_record = 2130838500;

    public static final int teacher = 2130838510;

    public static final int teacher_qun_avator = 2130838512;

    public static final int teacher_selector = 2130838513;

    public static final int text_bg = 2130838514;

    public static final int text_bg_selector = 2130838515;

    public static final int text_black_selector = 2130838516;

    public static final int text_white_selector = 2130838518;

    public static final int thum_voice = 2130838519;

    public static final int thum_voice_sel = 2130838520;

    public static final int thumb = 2130838521;

    public static final int thumb_light1 = 2130838522;

    public static final int thumb_light2 = 2130838523;

    public static final int thumb_light3 = 2130838524;

    public static final int thumb_light4 = 2130838525;

    public static final int thumb_voice = 2130838528;

    public static final int tishi_normal = 2130838529;

    public static final int tishi_push = 2130838530;

    public static final int title_bar_text_color_selector = 2130838531;

    public static final int title_person = 2130838532;

    public static final int title_qun = 2130838533;

    public static final int toast_bg = 2130838534;

    public static final int toast_bg_square = 2130838535;

    public static final int tools_1 = 2130838536;

    public static final int tools_2 = 2130838537;

    public static final int tools_3 = 2130838538;

    public static final int tools_4 = 2130838539;

    public static final int tools_5 = 2130838540;

    public static final int tools_6 = 2130838541;

    public static final int tools_7 = 2130838542;

    public static final int tools_album_normal = 2130838543;

    public static final int tools_album_pressed = 2130838544;

    public static final int tools_folder_normal = 2130838545;

    public static final int tools_folder_pressed = 2130838546;

    public static final int tools_graff_normal = 2130838547;

    public static final int tools_graff_pressed = 2130838548;

    public static final int tools_pat_pat = 2130838549;

    public static final int tools_pat_pat_normal = 2130838550;

    public static final int tools_pat_pat_pressed = 2130838551;

    public static final int tools_photograph_normal = 2130838552;

    public static final int tools_photograph_pressed = 2130838553;

    public static final int top_title_bg = 2130838554;

    public static final int tploading = 2130838556;

    public static final int tploading_big = 2130838557;

    /**
     * Set to 2130838558, one above tploading_big (2130838557). turn_normal continues at
     * 2130838560, so 2130838559 has no field here.
     */
    public static final int trans_icon;

    /**
     * Holds 2130838671, the largest value in the class, though it is declared among fields near
     * 2130838560. It belongs with the late group that starts at drawable_copy_long_click.
     */
    public static final int transparency = 2130838671;

    public static final int turn_normal = 2130838560;

    public static final int turn_push = 2130838561;

    public static final int tuya_bg = 2130838562;

    public static final int txt_delete_sel = 2130838563;

    public static final int unbind_pic = 2130838564;

    public static final int update_button_nor = 2130838565;

    public static final int user_icon_bg_normal = 2130838567;

    public static final int user_icon_bg_normal_big = 2130838568;

    public static final int user_icon_bg_press = 2130838569;

    public static final int user_icon_bg_press_big = 2130838570;

    public static final int userbg = 2130838571;

    public static final int verify_name_color_selector = 2130838572;

    public static final int vertical_line = 2130838573;

    public static final int video_answer = 2130838574;

    public static final int video_answer_sel = 2130838575;

    public static final int video_back = 2130838576;

    public static final int video_back_sel = 2130838577;

    /**
     * Set to 2130838578 in the static block, between video_back_sel (2130838577) and
     * video_pause_selector (2130838579).
     */
    public static final int video_click_selector;

    public static final int video_pause_selector = 2130838579;

    public static final int video_photo_left = 2130838580;

    public static final int video_player_bg = 2130838581;

    public static final int video_player_selector = 2130838582;

    public static final int video_voice = 2130838583;

    public static final int video_voice_select = 2130838584;

    public static final int voice_bg = 2130838585;

    public static final int voice_chatcontent_left_volume_move1 = 2130838586;

    public static final int voice_chatcontent_left_volume_move1_grey = 2130838587;

    public static final int voice_chatcontent_left_volume_move2 = 2130838588;

    public static final int voice_chatcontent_left_volume_move2_grey = 2130838589;

    public static final int voice_chatcontent_left_volume_move3 = 2130838590;

    public static final int voice_chatcontent_left_volume_move3_grey = 2130838591;

    public static final int voice_chatcontent_left_volume_normal = 2130838592;

    public static final int voice_chatcontent_left_volume_normal_grey = 2130838593;

    public static final int voice_chatcontent_right_volume_move1 = 2130838594;

    public static final int voice_chatcontent_right_volume_move2 = 2130838595;

    public static final int voice_chatcontent_right_volume_move3 = 2130838596;

    public static final int voice_chatcontent_right_volume_normal = 2130838597;

    public static final int voice_circle_move1 = 2130838598;

    public static final int voice_circle_move2 = 2130838599;

    public static final int voice_circle_move3 = 2130838600;

    /**
     * voice_laba0 to voice_laba7 are blank finals set to 2130838601 through 2130838608. They sit
     * between voice_circle_move3 (2130838600) and the inline voice_mute (2130838609), so
     * voice_labaN equals voice_laba0 plus N.
     */
    public static final int voice_laba0;

    public static final int voice_laba1;

    public static final int voice_laba2;

    public static final int voice_laba3;

    public static final int voice_laba4;

    public static final int voice_laba5;

    public static final int voice_laba6;

    public static final int voice_laba7;

    public static final int voice_mute = 2130838609;

    public static final int voice_mute_select = 2130838610;

    public static final int voice_pop_down_normal = 2130838611;

    public static final int voice_pop_down_push = 2130838612;

    public static final int voice_pop_down_selector = 2130838613;

    public static final int voice_pop_up = 2130838614;

    public static final int webview_progressbar_style = 2130838616;

    /**
     * wheel_bg (2130838618) and wheel_chooser_center_bg (2130838619) are blank finals that run
     * straight into the inline wheel_chooser_view_bg at 2130838620.
     */
    public static final int wheel_bg;

    public static final int wheel_chooser_center_bg;

    public static final int wheel_chooser_view_bg = 2130838620;

    public static final int wheel_chooser_view_val = 2130838621;

    /**
     * Set to 2130838622 in the static block, between wheel_chooser_view_val (2130838621) and
     * wheelo_choose_selector (2130838623).
     */
    public static final int wheel_val;

    public static final int wheelo_choose_selector = 2130838623;

    public static final int white_brush_normal = 2130838624;

    public static final int white_brush_pressed = 2130838625;

    public static final int white_brush_selector = 2130838626;

    public static final int work_notice = 2130838628;

    public static final int wuwangluo = 2130838629;

    public static final int xiangji1 = 2130838630;

    public static final int xiangji2 = 2130838631;

    public static final int xiazaishib = 2130838632;

    public static final int yellow_brush_normal = 2130838637;

    public static final int yellow_brush_pressed = 2130838638;

    public static final int yellow_brush_selector = 2130838639;

    public static final int yulan = 2130838643;

    public static final int yulan2 = 2130838644;

    public static final int yulan3 = 2130838645;

    public static final int yuyin = 2130838646;

    public static final int yuyin_norml = 2130838647;

    public static final int yuyin_press = 2130838648;

    public static final int zan_blue = 2130838649;

    /**
     * Set to 2130838650, one above zan_blue's 2130838649. ziding_small_ico continues at
     * 2130838655.
     */
    public static final int zan_push;

    public static final int ziding_small_ico = 2130838655;

    public static final int zidingyi_fanhui_normal = 2130838656;

    public static final int zidingyi_fanhui_press = 2130838657;

    public static final int zidingyi_fanhui_selector = 2130838658;

    public static final int zidingyi_normal = 2130838659;

    public static final int zidingyi_press = 2130838660;

    public static final int zidingyi_selector = 2130838661;

    /**
     * Set to 2130838662 in the static block, one above zidingyi_selector (2130838661).
     */
    public static final int zoom_pic;

    /**
     * Set to 2130838666, the largest value outside the late group of five: the three drawable_*
     * fields, grey and transparency, at 2130838667 to 2130838671.
     */
    public static final int zxing_line;

    /**
     * Runs once when the class is initialized. The JVM makes that step thread-safe, so every
     * thread that reads these fields afterward sees the assigned values. Each blank final declared
     * above must be assigned here exactly once: a missing or repeated assignment fails
     * compilation. No assignment reads another field, so their order inside the block can change
     * freely.
     */
    static
    {
        // This assignment is why a9 cannot appear in a switch case, unlike a10, a11, a7 and a8,
        // which get constant initializers at their declarations.
        a9 = 2130837508;
        amplify_pic = 2130837550;
        change_face_btn_sel = 2130837660;
        change_face_down_btn_sel = 2130837661;
        change_face_middle_btn_sel = 2130837662;
        change_face_up_btn_sel = 2130837663;
        chat_menu_item_selector = 2130837678;
        class_group = 2130837737;
        clip_point = 2130837743;
        cw_icon = 2130837758;
        dialog_floor_selector = 2130837787;
        dot_focused = 2130837806;
        dot_normal = 2130837807;
        duijiao1 = 2130837814;
        exp_del_selector = 2130837826;
        // These 49 lines give f000 to f048 the values 2130837829 to 2130837877, one per line.
        // Inserting a value in the middle would break the rule that each fNNN equals f000 plus
        // NNN.
        f000 = 2130837829;
        f001 = 2130837830;
        f002 = 2130837831;
        f003 = 2130837832;
        f004 = 2130837833;
        f005 = 2130837834;
        f006 = 2130837835;
        f007 = 2130837836;
        f008 = 2130837837;
        f009 = 2130837838;
        f010 = 2130837839;
        f011 = 2130837840;
        f012 = 2130837841;
        f013 = 2130837842;
        f014 = 2130837843;
        f015 = 2130837844;
        f016 = 2130837845;
        f017 = 2130837846;
        f018 = 2130837847;
        f019 = 2130837848;
        f020 = 2130837849;
        f021 = 2130837850;
        f022 = 2130837851;
        f023 = 2130837852;
        f024 = 2130837853;
        f025 = 2130837854;
        f026 = 2130837855;
        f027 = 2130837856;
        f028 = 2130837857;
        f029 = 2130837858;
        f030 = 2130837859;
        f031 = 2130837860;
        f032 = 2130837861;
        f033 = 2130837862;
        f034 = 2130837863;
        f035 = 2130837864;
        f036 = 2130837865;
        f037 = 2130837866;
        f038 = 2130837867;
        f039 = 2130837868;
        f040 = 2130837869;
        f041 = 2130837870;
        f042 = 2130837871;
        f043 = 2130837872;
        f044 = 2130837873;
        f045 = 2130837874;
        f046 = 2130837875;
        f047 = 2130837876;
        f048 = 2130837877;
        find_button_enabled = 2130837893;
        find_button_press = 2130837895;
        find_friend_selector = 2130837898;
        // Covers only g000 to g010 (2130837916 to 2130837926). g011 onward are set at their
        // declarations, so moving the whole g run here or there means moving both groups.
        g000 = 2130837916;
        g001 = 2130837917;
        g002 = 2130837918;
        g003 = 2130837919;
        g004 = 2130837920;
        g005 = 2130837921;
        g006 = 2130837922;
        g007 = 2130837923;
        g008 = 2130837924;
        g009 = 2130837925;
        g010 = 2130837926;
        // The one assignment here whose value, 2130838670, falls inside the late group of five
        // fields above zxing_line.
        grey = 2130838670;
        group_head = 2130837990;
        ic_update = 2130838003;
        ios_off = 2130838030;
        ios_thumb = 2130838031;
        laba0 = 2130838055;
        label_icon = 2130838063;
        lib_default_rect = 2130838072;
        lib_default_rect_failed = 2130838073;
        libs_cw_checkbox_selected = 2130838075;
        list_item_bg_selector = 2130838095;
        location_pic = 2130838132;
        mifeng = 2130838170;
        more_right_bg_selector = 2130838186;
        null_graff = 2130838222;
        parenting_location = 2130838254;
        parenting_nagetive_bg = 2130838256;
        picture_unselected = 2130838292;
        pictures_no = 2130838293;
        pictures_selected = 2130838294;
        pin_progress_pinned = 2130838295;
        pin_progress_shadow = 2130838296;
        pin_progress_unpinned = 2130838297;
        popmenu_bg = 2130838308;
        reduce_pic = 2130838353;
        send_failed = 2130838406;
        send_now = 2130838411;
        shake_tree = 2130838448;
        side_bar_search = 2130838465;
        stat_sys_download_anim1 = 2130838477;
        stat_sys_download_anim2 = 2130838478;
        stat_sys_download_anim3 = 2130838479;
        stat_sys_download_anim4 = 2130838480;
        stat_sys_download_anim5 = 2130838481;
        state_delete = 2130838483;
        trans_icon = 2130838558;
        video_click_selector = 2130838578;
        // Eight consecutive values, 2130838601 to 2130838608, set in step with their suffixes 0 to
        // 7.
        voice_laba0 = 2130838601;
        voice_laba1 = 2130838602;
        voice_laba2 = 2130838603;
        voice_laba3 = 2130838604;
        voice_laba4 = 2130838605;
        voice_laba5 = 2130838606;
        voice_laba6 = 2130838607;
        voice_laba7 = 2130838608;
        wheel_bg = 2130838618;
        wheel_chooser_center_bg = 2130838619;
        wheel_val = 2130838622;
        zan_push = 2130838650;
        zoom_pic = 2130838662;
        // Last assignment in the block. Once it runs, class initialization is complete and every
        // blank final holds its value.
        zxing_line = 2130838666;
    }
}
