/*
 * Holds a flat table of named int constants, one per view identifier, so other code can use a name
 * instead of a raw number. Nothing is computed here: each field is a public static final int set
 * from a hex literal, which makes it a compile-time constant that the Java compiler copies into
 * every class that reads it. The class keeps no state and needs no call order. The one rule is
 * that each value must equal the identifier the matching view actually carries, or a lookup
 * through that constant finds a different view or none. Fields are listed in ASCII order of their
 * names, not in order of value.
 */
package com.caldario.xixinbase;

/**
 * 布局ID管理类，自动生成，请不要手动修改
 */
public final class ViewIds {

	/**
	 * _et_search sorts first because the underscore (0x5f) comes before every lowercase letter in
	 * ASCII. Its value 0x7f0a0472 prints as 2131362930 in decimal (0x7f0a0000 is 2131361792, plus
	 * 0x0472 which is 1138), which is the form a logged id takes when matching it back to a name
	 * here.
	 */
	public final static int _et_search = 0x7f0a0472;

	/**
	 * Listing order and value order differ: activity_base_container is 0x7f0a0028 and
	 * activity_base_content is 0x7f0a002a, while activity_base_titlebar, listed after both, holds
	 * 0x7f0a0029 between them. Finding the name for a value therefore means scanning the whole
	 * list rather than relying on position.
	 */
	public final static int activity_base_container = 0x7f0a0028;

	public final static int activity_base_content = 0x7f0a002a;

	public final static int activity_base_titlebar = 0x7f0a0029;

	public final static int adapter_chat_menu_line = 0x7f0a00db;

	public final static int adapter_chat_menu_textview = 0x7f0a00da;

	public final static int app_content = 0x7f0a0506;

	public final static int app_down_img = 0x7f0a00f3;

	public final static int app_down_install = 0x7f0a00f2;

	public final static int app_down_item_right_ll = 0x7f0a00f0;

	public final static int app_down_lv = 0x7f0a003d;

	public final static int app_down_name = 0x7f0a00f4;

	public final static int app_down_pb = 0x7f0a00f6;

	public final static int app_down_status = 0x7f0a00f5;

	public final static int app_name = 0x7f0a0504;

	public final static int app_time = 0x7f0a0503;

	public final static int app_version_info = 0x7f0a0357;

	/**
	 * auto_focus holds 0x7f0a0000, the lowest value in the class. Every field shares the upper
	 * half 0x7f0a, so only the low 16 bits tell the constants apart, ranging here from 0x0000 up
	 * to 0x056c on cameraTitle.
	 */
	public final static int auto_focus = 0x7f0a0000;

	public final static int back = 0x7f0a0214;

	public final static int bottom_comment_container = 0x7f0a04de;

	public final static int bottom_contain = 0x7f0a0464;

	/**
	 * The eight brush_ colour fields hold the unbroken run 0x7f0a0174 to 0x7f0a017b, with
	 * brush_choice_size on 0x7f0a017c and camera_camera on 0x7f0a017d right after. Within the run
	 * the values do not follow the names: brush_rad has the lowest (0x0174) and brush_black the
	 * highest (0x017b), though brush_black is listed first.
	 */
	public final static int brush_black = 0x7f0a017b;

	public final static int brush_blue = 0x7f0a0177;

	public final static int brush_choice_size = 0x7f0a017c;

	public final static int brush_green = 0x7f0a0179;

	public final static int brush_orange = 0x7f0a0176;

	public final static int brush_purple = 0x7f0a0178;

	public final static int brush_rad = 0x7f0a0174;

	public final static int brush_white = 0x7f0a017a;

	public final static int brush_yellow = 0x7f0a0175;

	public final static int btn_cancel = 0x7f0a025b;

	public final static int btn_say = 0x7f0a0428;

	public final static int btn_start_recoder = 0x7f0a008d;

	public final static int button_right = 0x7f0a04b5;

	public final static int camera = 0x7f0a03f4;

	/**
	 * cameraTitle sorts before camera_camera because an uppercase letter (0x41 to 0x5a) precedes
	 * the underscore in ASCII. Its value 0x7f0a056c is the highest in the class, far from camera
	 * at 0x7f0a03f4 and camera_camera at 0x7f0a017d.
	 */
	public final static int cameraTitle = 0x7f0a056c;

	public final static int camera_camera = 0x7f0a017d;

	public final static int camera_cancel = 0x7f0a0186;

	public final static int camera_fra_layout = 0x7f0a017e;

	public final static int camera_source = 0x7f0a0185;

	public final static int camera_take_photo = 0x7f0a0180;

	public final static int cancel_attention_dialog_btn1 = 0x7f0a0246;

	public final static int cancel_attention_dialog_btn2 = 0x7f0a0247;

	public final static int cancel_attention_dialog_tv = 0x7f0a0245;

	public final static int chat_change_menu = 0x7f0a01a0;

	public final static int chat_change_menu_btn = 0x7f0a01a1;

	public final static int chat_change_view = 0x7f0a01a4;

	public final static int chat_edit = 0x7f0a01a3;

	public final static int chat_edit_container = 0x7f0a0039;

	/**
	 * chat_faces (0x7f0a01a8) and comment_faces (0x7f0a04e2) are separate ids despite the shared
	 * suffix. Code that looks up one of them does not reach the view carrying the other.
	 */
	public final static int chat_faces = 0x7f0a01a8;

	public final static int chat_item_content_out_container = 0x7f0a0001;

	public final static int chat_item_seekbar = 0x7f0a0002;

	public final static int chat_main = 0x7f0a0032;

	public final static int chat_main_container = 0x7f0a0031;

	public final static int chat_menu_conatinaer = 0x7f0a01b2;

	public final static int chat_menu_container_bottom_container = 0x7f0a01af;

	public final static int chat_menu_container_container = 0x7f0a01b1;

	public final static int chat_menu_container_keyborad = 0x7f0a01b0;

	public final static int chat_menu_container_vertical_container = 0x7f0a0036;

	public final static int chat_menu_icon = 0x7f0a01ac;

	public final static int chat_menu_text = 0x7f0a01ad;

	public final static int chat_menus = 0x7f0a0038;

	public final static int chat_tool_container = 0x7f0a003a;

	public final static int chat_unread_count_tx = 0x7f0a0037;

	public final static int choose_lv_class_group = 0x7f0a01d2;

	public final static int choose_school_cancel = 0x7f0a04e6;

	public final static int choose_school_confirm = 0x7f0a04e7;

	public final static int chronometer = 0x7f0a0426;

	public final static int close_see_photo = 0x7f0a047f;

	public final static int collect = 0x7f0a021b;

	public final static int comment_edit = 0x7f0a04e0;

	public final static int comment_face = 0x7f0a04df;

	public final static int comment_faces = 0x7f0a04e2;

	public final static int comment_send = 0x7f0a04e1;

	public final static int contactitem_catalog = 0x7f0a0111;

	public final static int container = 0x7f0a0348;

	/**
	 * The value is inlined where it is read at compile time. A class built against an earlier
	 * value keeps that earlier number until it is rebuilt, so editing a field here only takes
	 * effect in classes that are compiled again.
	 */
	public final static int content = 0x7f0a0049;

	public final static int controlPanel = 0x7f0a0217;

	public final static int corp_bottom_container = 0x7f0a0208;

	public final static int corp_cancel = 0x7f0a0209;

	public final static int corp_ok = 0x7f0a020c;

	public final static int cropImg = 0x7f0a0207;

	public final static int cw_dialog_button_cancel = 0x7f0a0352;

	public final static int cw_dialog_button_container = 0x7f0a0351;

	public final static int cw_dialog_button_floor = 0x7f0a0355;

	public final static int cw_dialog_button_neutral = 0x7f0a0353;

	public final static int cw_dialog_button_ok = 0x7f0a0354;

	/**
	 * The eleven cw_dialog_ fields fill 0x7f0a034b to 0x7f0a0355 without gaps.
	 * cw_dialog_top_layout takes the lowest and cw_dialog_button_floor the highest, so name order
	 * and value order differ here as well.
	 */
	public final static int cw_dialog_container = 0x7f0a034f;

	public final static int cw_dialog_content_container = 0x7f0a0350;

	public final static int cw_dialog_icon = 0x7f0a034d;

	public final static int cw_dialog_title = 0x7f0a034e;

	public final static int cw_dialog_title_container = 0x7f0a034c;

	public final static int cw_dialog_top_layout = 0x7f0a034b;

	public final static int day = 0x7f0a04e5;

	public final static int decode = 0x7f0a0003;

	public final static int decode_failed = 0x7f0a0004;

	public final static int decode_succeeded = 0x7f0a0005;

	public final static int delete = 0x7f0a0390;

	public final static int dot01 = 0x7f0a01b7;

	public final static int dot02 = 0x7f0a01b8;

	public final static int dot03 = 0x7f0a0278;

	/**
	 * downloadAppSize and download_app_size are distinct fields with different values, 0x7f0a036d
	 * against 0x7f0a035a. The same split holds for downloadPercent (0x036c) against
	 * download_percent (0x0358) and for downloadProgress (0x036b) against download_progress
	 * (0x0359), so the spelling chosen decides which view is addressed.
	 */
	public final static int downloadAppSize = 0x7f0a036d;

	public final static int downloadPercent = 0x7f0a036c;

	public final static int downloadProgress = 0x7f0a036b;

	public final static int download_app_size = 0x7f0a035a;

	public final static int download_indicate = 0x7f0a0356;

	public final static int download_percent = 0x7f0a0358;

	public final static int download_progress = 0x7f0a0359;

	public final static int download_voice = 0x7f0a00bd;

	public final static int find_fri_list_container = 0x7f0a0479;

	public final static int find_fri_search_listView = 0x7f0a047a;

	public final static int find_friend_color_container = 0x7f0a0478;

	public final static int find_friend_search_layout = 0x7f0a0477;

	public final static int flashlight = 0x7f0a0181;

	public final static int flashlightContainer = 0x7f0a0182;

	public final static int flashlightTyp1 = 0x7f0a0183;

	public final static int flashlightTyp2 = 0x7f0a0184;

	public final static int focus = 0x7f0a03f5;

	public final static int go_back_img = 0x7f0a04b0;

	public final static int go_back_title = 0x7f0a04b2;

	public final static int grade_answer_photo = 0x7f0a00c6;

	public final static int grade_coverage = 0x7f0a00c7;

	public final static int graff_iv = 0x7f0a0481;

	public final static int grid_tools_item_layout = 0x7f0a02d3;

	public final static int group_no_search = 0x7f0a047b;

	public final static int gv_gridView = 0x7f0a008f;

	public final static int gv_ope = 0x7f0a025a;

	public final static int handle = 0x7f0a00ac;

	public final static int handle_button = 0x7f0a00ad;

	public final static int hidden_line_view = 0x7f0a00c3;

	public final static int id_dir_item_count = 0x7f0a0371;

	public final static int id_dir_item_image = 0x7f0a036f;

	public final static int id_dir_item_name = 0x7f0a0370;

	public final static int id_list_dir = 0x7f0a036e;

	public final static int image = 0x7f0a0164;

	public final static int image_loade_fail = 0x7f0a04dc;

	public final static int image_loading = 0x7f0a04dd;

	public final static int img = 0x7f0a010b;

	public final static int img_add = 0x7f0a01bb;

	public final static int img_next = 0x7f0a01bd;

	public final static int indecator = 0x7f0a02c8;

	public final static int input_container_ll = 0x7f0a019f;

	/**
	 * invisible, visible, left and right hold 0x7f0a0011 to 0x7f0a0014 in that order. They come
	 * right after the block 0x7f0a0000 to 0x7f0a0010, whose seventeen holders run from auto_focus
	 * to viewstub_public_share and rise in the same order as their names. Each low value from
	 * 0x0000 through 0x0014 belongs to exactly one field.
	 */
	public final static int invisible = 0x7f0a0011;

	public final static int isselected = 0x7f0a0166;

	public final static int item_check = 0x7f0a010a;

	public final static int item_contacts_name = 0x7f0a01c3;

	public final static int item_content = 0x7f0a01bf;

	public final static int item_flag = 0x7f0a01bc;

	public final static int item_mark = 0x7f0a01ba;

	public final static int item_name = 0x7f0a010c;

	public final static int item_send = 0x7f0a01b9;

	public final static int item_time = 0x7f0a01c0;

	public final static int iv_bg = 0x7f0a04ee;

	public final static int iv_close_pop = 0x7f0a0422;

	public final static int iv_del_state = 0x7f0a0425;

	public final static int iv_download_failed = 0x7f0a04d5;

	public final static int iv_face = 0x7f0a04ef;

	public final static int iv_item_image = 0x7f0a02f0;

	public final static int iv_item_select = 0x7f0a02f1;

	public final static int iv_micro_state = 0x7f0a0424;

	public final static int iv_ope_icon = 0x7f0a0136;

	public final static int iv_paipai_pic = 0x7f0a00d3;

	public final static int iv_pop_center = 0x7f0a04ad;

	public final static int iv_select = 0x7f0a0372;

	public final static int iv_share_icon = 0x7f0a02a0;

	public final static int iv_tools_image = 0x7f0a02d4;

	public final static int iv_userhead = 0x7f0a00ba;

	public final static int iv_voice_anim = 0x7f0a04d2;

	public final static int iv_xixin = 0x7f0a0505;

	public final static int launch_product_query = 0x7f0a0006;

	public final static int left = 0x7f0a0013;

	public final static int libs_listview_footer_content = 0x7f0a035b;

	public final static int libs_listview_footer_hint_textview = 0x7f0a035d;

	public final static int libs_listview_footer_progressbar = 0x7f0a035c;

	public final static int libs_listview_header_arrow = 0x7f0a0362;

	public final static int libs_listview_header_content = 0x7f0a035e;

	public final static int libs_listview_header_hint_textview = 0x7f0a0360;

	/**
	 * libs_listview_header_hint_tv (0x7f0a0365) is not the same id as
	 * libs_listview_header_hint_textview (0x7f0a0360). Likewise libs_listview_header_pb
	 * (0x7f0a0367) differs from libs_listview_header_progressbar (0x7f0a0363). The libs_listview_
	 * fields together cover 0x7f0a035b to 0x7f0a0367.
	 */
	public final static int libs_listview_header_hint_tv = 0x7f0a0365;

	public final static int libs_listview_header_pb = 0x7f0a0367;

	public final static int libs_listview_header_progressbar = 0x7f0a0363;

	public final static int libs_listview_header_splite = 0x7f0a0364;

	public final static int libs_listview_header_text = 0x7f0a035f;

	public final static int libs_listview_header_time = 0x7f0a0361;

	public final static int libs_listview_header_wv = 0x7f0a0366;

	public final static int ll = 0x7f0a00b6;

	public final static int ll_classmember = 0x7f0a01be;

	public final static int ll_contacts = 0x7f0a01c1;

	public final static int ll_content = 0x7f0a0421;

	public final static int ll_info = 0x7f0a0497;

	public final static int ll_right = 0x7f0a00e4;

	public final static int local_mobile = 0x7f0a01c2;

	public final static int location_iv = 0x7f0a00c8;

	public final static int location_name_tv = 0x7f0a00c9;

	public final static int lodingbar = 0x7f0a047e;

	public final static int mainPanel = 0x7f0a0211;

	public final static int media_player_download_failed = 0x7f0a0221;

	public final static int media_player_download_tip = 0x7f0a0222;

	public final static int media_player_pro = 0x7f0a021f;

	public final static int media_player_text = 0x7f0a0220;

	public final static int menu_container_ll = 0x7f0a01ae;

	public final static int mix_container = 0x7f0a00b7;

	public final static int month = 0x7f0a04e4;

	/**
	 * msg sits on 0x7f0a0368, directly after the libs_listview_ run and before toastIcon (0x0369)
	 * and toastMessage (0x036a). Values that sit next to each other therefore do not imply related
	 * names.
	 */
	public final static int msg = 0x7f0a0368;

	public final static int msg_error_data = 0x7f0a00b8;

	public final static int msg_left_layout = 0x7f0a02f2;

	public final static int msg_left_sanjiao_iv = 0x7f0a02f4;

	public final static int msg_left_text = 0x7f0a02f3;

	public final static int msg_middle1_layout = 0x7f0a02f5;

	public final static int msg_middle1_text = 0x7f0a02f6;

	public final static int msg_middle2_layout = 0x7f0a02f7;

	public final static int msg_middle2_text = 0x7f0a02f8;

	public final static int msg_only_layout = 0x7f0a0300;

	public final static int msg_only_text = 0x7f0a0301;

	public final static int msg_right_layout = 0x7f0a02f9;

	public final static int msg_right_sanjiao_iv = 0x7f0a02fb;

	public final static int msg_right_text = 0x7f0a02fa;

	public final static int msg_status_button = 0x7f0a00d6;

	public final static int msg_status_layout = 0x7f0a00d5;

	public final static int msg_status_progressbar = 0x7f0a00d7;

	public final static int mulpi_mix_iv = 0x7f0a03d6;

	public final static int mulpi_mix_title = 0x7f0a03d5;

	public final static int mulpi_mix_title_item_iv = 0x7f0a03d7;

	public final static int mulpi_mix_title_item_title = 0x7f0a03d8;

	public final static int multy_pic = 0x7f0a0007;

	public final static int my_dictation_container_layout = 0x7f0a0033;

	public final static int my_dictation_list = 0x7f0a0034;

	public final static int my_dictation_send_new = 0x7f0a01a7;

	public final static int my_qrcode_button = 0x7f0a043f;

	public final static int name_title_tv = 0x7f0a00c2;

	public final static int noRemainMe = 0x7f0a034a;

	public final static int notification_icon = 0x7f0a0502;

	/**
	 * The p1p_ fields span 0x7f0a0406 to 0x7f0a0413, but the run is shared: recordTime, which
	 * sorts far away in the list, holds 0x7f0a040a between p1p_micro (0x0409) and
	 * p1p_menu_container (0x040b).
	 */
	public final static int p1p_chose_teacher = 0x7f0a0413;

	public final static int p1p_container = 0x7f0a0406;

	public final static int p1p_menu_container = 0x7f0a040b;

	public final static int p1p_menus_clear = 0x7f0a040f;

	public final static int p1p_menus_eraser = 0x7f0a040e;

	public final static int p1p_menus_pen = 0x7f0a040d;

	public final static int p1p_menus_photo = 0x7f0a0411;

	public final static int p1p_menus_preview = 0x7f0a0410;

	public final static int p1p_menus_recorder = 0x7f0a040c;

	public final static int p1p_menus_take_photo = 0x7f0a0412;

	public final static int p1p_micro = 0x7f0a0409;

	public final static int p1p_micro_container = 0x7f0a0408;

	public final static int p1p_pallete = 0x7f0a0407;

	public final static int pat_pat_iv = 0x7f0a0480;

	public final static int pay_container = 0x7f0a002b;

	public final static int pay_pro = 0x7f0a002e;

	public final static int pay_webview = 0x7f0a002c;

	public final static int photo_gridview = 0x7f0a0087;

	public final static int pin_progress = 0x7f0a0338;

	/**
	 * playOrPause, playPanel, play_voice_view and playerTime show how a name's slot is found. In
	 * ASCII 'O' (0x4f) comes before 'P' (0x50), which comes before '_' (0x5f), which comes before
	 * 'e' (0x65), so a new name belongs where the same comparison places it.
	 */
	public final static int playOrPause = 0x7f0a021c;

	public final static int playPanel = 0x7f0a0212;

	public final static int play_voice_view = 0x7f0a0008;

	public final static int playerTime = 0x7f0a0219;

	public final static int popMenuLV = 0x7f0a041f;

	public final static int preview_view = 0x7f0a043c;

	public final static int pro_bar_center = 0x7f0a04ae;

	public final static int pro_bar_left = 0x7f0a04b1;

	public final static int pro_bar_right = 0x7f0a04b4;

	public final static int pro_container = 0x7f0a00bc;

	public final static int public_share = 0x7f0a0009;

	public final static int qrcode_bottom_bar = 0x7f0a043e;

	public final static int quit = 0x7f0a000a;

	public final static int read_tip = 0x7f0a00c1;

	public final static int recordButton = 0x7f0a0216;

	public final static int recordTime = 0x7f0a040a;

	public final static int record_anim_image = 0x7f0a03e6;

	public final static int record_chronometer = 0x7f0a03e8;

	public final static int record_delete_image = 0x7f0a03e7;

	public final static int record_popupWindow_layout = 0x7f0a003b;

	public final static int record_prompt_msg = 0x7f0a03e9;

	public final static int restart_preview = 0x7f0a000b;

	public final static int return_scan_result = 0x7f0a000c;

	public final static int right = 0x7f0a0014;

	public final static int right_indicate_text = 0x7f0a04b6;

	public final static int rl_bottom_view = 0x7f0a0090;

	public final static int rl_chatting = 0x7f0a00b9;

	public final static int rl_play_voice = 0x7f0a04d0;

	public final static int rl_read_btn = 0x7f0a049c;

	public final static int scan_img_close = 0x7f0a0469;

	public final static int scan_img_container = 0x7f0a0461;

	public final static int scan_img_graff = 0x7f0a0467;

	public final static int scan_img_menu = 0x7f0a046b;

	public final static int scan_img_p1p = 0x7f0a0466;

	public final static int scan_img_send = 0x7f0a0468;

	public final static int scan_img_tip = 0x7f0a046a;

	public final static int searchBox_case_bg = 0x7f0a0470;

	public final static int searchBox_input_magnifier_layout = 0x7f0a0471;

	public final static int searchBox_real_bg = 0x7f0a046d;

	public final static int searchBox_real_btn = 0x7f0a046f;

	public final static int search_friend_layout = 0x7f0a015c;

	public final static int search_iv = 0x7f0a0473;

	public final static int search_panel = 0x7f0a008e;

	public final static int search_panel_bg = 0x7f0a04f0;

	public final static int search_panel_box_anim_rl = 0x7f0a04f1;

	public final static int search_panel_btn = 0x7f0a0476;

	public final static int search_panel_content_fl = 0x7f0a04f3;

	public final static int search_panel_delete_iv = 0x7f0a0475;

	public final static int search_panel_line = 0x7f0a04f2;

	public final static int search_panel_lv = 0x7f0a04f4;

	public final static int search_panel_nodata_tv = 0x7f0a0163;

	public final static int search_panel_pb = 0x7f0a04f5;

	public final static int search_panel_search_et = 0x7f0a046e;

	public final static int search_panel_top_ll = 0x7f0a0474;

	public final static int see_photo_layout = 0x7f0a047c;

	public final static int see_photo_title_container = 0x7f0a0463;

	public final static int seekbarProgress = 0x7f0a0218;

	public final static int selectCamera = 0x7f0a017f;

	public final static int send_graff_layout = 0x7f0a0465;

	public final static int send_iv = 0x7f0a0482;

	public final static int send_msg_layout = 0x7f0a0035;

	public final static int send_show_tools = 0x7f0a01ab;

	public final static int send_text_button = 0x7f0a01aa;

	public final static int send_text_edit = 0x7f0a01a6;

	public final static int shadow_view = 0x7f0a0027;

	public final static int shake_friend_listview = 0x7f0a00ae;

	public final static int shake_green = 0x7f0a00a8;

	public final static int shake_item_icon_iv = 0x7f0a0134;

	public final static int shake_item_name_mtv = 0x7f0a0135;

	public final static int shake_shake_background = 0x7f0a00a7;

	public final static int shake_shake_green = 0x7f0a00aa;

	public final static int shake_shake_tree = 0x7f0a00a9;

	public final static int show_image_large = 0x7f0a047d;

	public final static int single_mix_item_content = 0x7f0a049b;

	public final static int single_mix_item_date = 0x7f0a0499;

	public final static int single_mix_item_name = 0x7f0a0498;

	public final static int single_mix_item_pic = 0x7f0a049a;

	public final static int single_mix_item_title = 0x7f0a0496;

	public final static int slide_text1 = 0x7f0a04f8;

	public final static int slide_view_content = 0x7f0a04f6;

	public final static int slide_view_slideLayout = 0x7f0a04f7;

	public final static int slidingDrawer = 0x7f0a00ab;

	public final static int sv_contain = 0x7f0a008c;

	/**
	 * tag_id, like every field here, is a constant expression. It may therefore serve as a case
	 * label in a switch on an int, where two labels with the same value are a compile error.
	 * Comparing ids with == on these ints compares plain numbers.
	 */
	public final static int tag_id = 0x7f0a000d;

	public final static int text_change_iv = 0x7f0a01a5;

	public final static int text_f_change_iv = 0x7f0a01a9;

	public final static int titlePanel = 0x7f0a0213;

	public final static int title_bar = 0x7f0a002d;

	public final static int title_bar_center = 0x7f0a04aa;

	public final static int title_bar_left = 0x7f0a04af;

	public final static int title_bar_right = 0x7f0a04b3;

	public final static int title_center = 0x7f0a04ab;

	public final static int title_selector = 0x7f0a04ac;

	public final static int toastIcon = 0x7f0a0369;

	public final static int toastMessage = 0x7f0a036a;

	public final static int tools_express_layout = 0x7f0a01b5;

	public final static int tools_gridview = 0x7f0a01b4;

	public final static int tools_linear_layout = 0x7f0a01b3;

	public final static int tools_pat_pat = 0x7f0a01a2;

	public final static int totalTime = 0x7f0a021a;

	public final static int tv_album_name = 0x7f0a0165;

	public final static int tv_back_client = 0x7f0a0255;

	public final static int tv_back_xixin = 0x7f0a0254;

	public final static int tv_cancel = 0x7f0a00a1;

	public final static int tv_choose_dir = 0x7f0a0091;

	public final static int tv_complain = 0x7f0a00d2;

	public final static int tv_grab = 0x7f0a00d4;

	public final static int tv_name_role = 0x7f0a00d0;

	public final static int tv_notification = 0x7f0a00cf;

	public final static int tv_ope_name = 0x7f0a0137;

	public final static int tv_order = 0x7f0a00d1;

	public final static int tv_popmenu = 0x7f0a0420;

	public final static int tv_sendtime = 0x7f0a00d9;

	public final static int tv_sendtime_layout = 0x7f0a00d8;

	public final static int tv_share_Img = 0x7f0a00cb;

	/**
	 * tv_share_Img sorts before tv_share_content because 'I' (0x49) is below 'c' (0x63). Its value
	 * 0x7f0a00cb sits between tv_share_title (0x00ca) and tv_share_content (0x00cc).
	 */
	public final static int tv_share_content = 0x7f0a00cc;

	public final static int tv_share_title = 0x7f0a00ca;

	public final static int tv_tools_name = 0x7f0a02d5;

	public final static int tv_total_count = 0x7f0a0092;

	public final static int tv_turn_left = 0x7f0a020a;

	public final static int tv_turn_right = 0x7f0a020b;

	public final static int tv_username = 0x7f0a00bb;

	public final static int tv_voice_text = 0x7f0a04d3;

	public final static int tv_voice_timeout = 0x7f0a04d4;

	public final static int tv_voice_tip = 0x7f0a0427;

	public final static int underline_menu_container = 0x7f0a04ba;

	public final static int underline_menu_line = 0x7f0a04bb;

	public final static int updateInfos = 0x7f0a0349;

	public final static int user_head_iv = 0x7f0a00c4;

	public final static int user_name_tv = 0x7f0a00c5;

	public final static int videoTitle = 0x7f0a0215;

	public final static int videoVoice = 0x7f0a021e;

	public final static int video_container = 0x7f0a002f;

	public final static int video_file = 0x7f0a00ce;

	public final static int video_photo = 0x7f0a00cd;

	public final static int view_line = 0x7f0a007c;

	public final static int viewer = 0x7f0a0462;

	public final static int viewfinder_view = 0x7f0a043d;

	public final static int viewpager_express = 0x7f0a01b6;

	/**
	 * viewstub_multy_pic (0x7f0a000e), viewstub_play_voice_view (0x000f) and viewstub_public_share
	 * (0x0010) each differ by 7 from multy_pic (0x0007), play_voice_view (0x0008) and public_share
	 * (0x0009). Each pair is therefore two separate ids, not one.
	 */
	public final static int viewstub_multy_pic = 0x7f0a000e;

	public final static int viewstub_play_voice_view = 0x7f0a000f;

	public final static int viewstub_public_share = 0x7f0a0010;

	public final static int visible = 0x7f0a0012;

	public final static int voiceIndicate = 0x7f0a021d;

	public final static int voice_chatcontent_time = 0x7f0a00bf;

	public final static int voice_chatcontent_volume = 0x7f0a00be;

	public final static int voice_state_contain = 0x7f0a0423;

	public final static int volume_width = 0x7f0a00c0;

	public final static int wheel_chooser_bottom_container = 0x7f0a04fb;

	public final static int wheel_chooser_cancel = 0x7f0a04fc;

	public final static int wheel_chooser_confirm = 0x7f0a04fd;

	public final static int widget_ad_container = 0x7f0a04d9;

	public final static int widget_ad_indicator = 0x7f0a04db;

	public final static int widget_ad_pager = 0x7f0a04da;

	public final static int widget_cwlv_elv = 0x7f0a04e8;

	public final static int widget_cwlv_ll = 0x7f0a04e9;

	/**
	 * year, month and day hold the consecutive values 0x7f0a04e3, 0x7f0a04e4 and 0x7f0a04e5. year
	 * is listed last in the class only because 'y' is the highest leading letter among the names,
	 * not because of its value.
	 */
	public final static int year = 0x7f0a04e3;

}
