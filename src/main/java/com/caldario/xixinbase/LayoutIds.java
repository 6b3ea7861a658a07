/*
 * Holds a fixed table of named int constants, with no methods and no state beyond them, and
 * callers read the fields directly by name. Each field is a public static final int set from a
 * literal, so it is a compile-time constant that the Java compiler copies into every class that
 * reads it. Changing a value here therefore has no effect on already-compiled users until they are
 * rebuilt.
 */
package com.caldario.xixinbase;

/**
 * Declared final so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, though an instance carries no data of its own.
 */
public final class LayoutIds {
	/**
	 * Values rise strictly in declaration order, from 2130903042 here to 2130903350 at the last
	 * field, so every value is distinct and each value maps back to exactly one name; inserting
	 * new entries in order keeps that true.
	 */
	public static final int activity_base = 2130903042;
	public static final int activity_browser = 2130903043;
	/**
	 * Gaps between neighbours occur: activity_browser is 2130903043 and this is 2130903045, so
	 * 2130903044 is used by no field here.
	 */
	public static final int activity_chat = 2130903045;
	public static final int activity_down_load = 2130903046;
	public static final int activity_photo = 2130903057;
	public static final int activity_record_video = 2130903059;
	public static final int activity_search_result = 2130903060;
	public static final int activity_select_photo = 2130903061;
	public static final int activity_shake = 2130903064;
	/**
	 * The adapter_chat_item entries run without gaps from 2130903067 through
	 * adapter_chat_item_time at 2130903089, and adapter_chat_menu follows at 2130903090.
	 */
	public static final int adapter_chat_item_center_mix = 2130903067;
	public static final int adapter_chat_item_errordata = 2130903068;
	/**
	 * Each left-side variant and its right-side partner differ by the same offset, for example
	 * left_audio 2130903069 against right_audio 2130903080 is 11, and left_video 2130903076
	 * against right_video 2130903087 is also 11.
	 */
	public static final int adapter_chat_item_left_audio = 2130903069;
	public static final int adapter_chat_item_left_card = 2130903070;
	public static final int adapter_chat_item_left_img = 2130903071;
	public static final int adapter_chat_item_left_location = 2130903072;
	public static final int adapter_chat_item_left_mix = 2130903073;
	public static final int adapter_chat_item_left_share = 2130903074;
	public static final int adapter_chat_item_left_text = 2130903075;
	public static final int adapter_chat_item_left_video = 2130903076;
	public static final int adapter_chat_item_notification = 2130903077;
	public static final int adapter_chat_item_paipai = 2130903078;
	public static final int adapter_chat_item_receive_msg = 2130903079;
	/**
	 * The right-side variants cover the same eight kinds as the left side, in the same order, so
	 * the pairing offset of 11 holds across the whole group.
	 */
	public static final int adapter_chat_item_right_audio = 2130903080;
	public static final int adapter_chat_item_right_card = 2130903081;
	public static final int adapter_chat_item_right_img = 2130903082;
	public static final int adapter_chat_item_right_location = 2130903083;
	public static final int adapter_chat_item_right_mix = 2130903084;
	public static final int adapter_chat_item_right_share = 2130903085;
	public static final int adapter_chat_item_right_text = 2130903086;
	public static final int adapter_chat_item_right_video = 2130903087;
	public static final int adapter_chat_item_send_status = 2130903088;
	public static final int adapter_chat_item_time = 2130903089;
	public static final int adapter_chat_menu = 2130903090;
	public static final int adapter_donwload_item = 2130903097;
	public static final int adapter_item_choose_friends_child = 2130903105;
	public static final int adapter_shake_friend_item = 2130903116;
	public static final int adapter_share_ope_item = 2130903117;
	public static final int album_item = 2130903127;
	public static final int brush_color = 2130903133;
	public static final int brush_color_luzhi = 2130903134;
	public static final int camera = 2130903135;
	public static final int chat_input = 2130903144;
	public static final int chat_menu = 2130903145;
	public static final int chat_menu_container = 2130903146;
	public static final int chat_menu_container_vertical = 2130903147;
	public static final int chat_tools = 2130903148;
	public static final int child_item_layout = 2130903149;
	public static final int choose_group_list = 2130903152;
	public static final int crop_headimg_layout = 2130903164;
	public static final int cw_media_play = 2130903166;
	public static final int dialog_cancel_attention_layout = 2130903170;
	public static final int dialog_sdk = 2130903174;
	public static final int dialog_share_ope = 2130903176;
	public static final int divide_line = 2130903178;
	public static final int face_layout = 2130903181;
	public static final int friendcircle_picture_indicator = 2130903207;
	public static final int grid_tools = 2130903215;
	public static final int item_image_grid = 2130903223;
	/**
	 * As compile-time constants these values can serve as case labels in a switch, where the
	 * compiler rejects duplicate labels; the distinct values here meet that.
	 */
	public static final int item_msg = 2130903225;
	public static final int item_msg_delete = 2130903227;
	public static final int layout_four_pic = 2130903237;
	public static final int layout_multy_pic = 2130903239;
	public static final int layout_play_voice = 2130903240;
	public static final int layout_public_share = 2130903241;
	public static final int layout_widget_progresssbar = 2130903242;
	public static final int layout_widget_progresssbar_blue = 2130903243;
	/**
	 * The libs_ entries form a contiguous run from 2130903245 to 2130903255, and list_dir
	 * continues it directly at 2130903256.
	 */
	public static final int libs_apk_update_info = 2130903245;
	public static final int libs_cw_dialog = 2130903246;
	public static final int libs_download_notice_view = 2130903247;
	public static final int libs_list_view = 2130903248;
	public static final int libs_listview_footer = 2130903249;
	public static final int libs_listview_header = 2130903250;
	public static final int libs_listview_header2 = 2130903251;
	public static final int libs_progress = 2130903252;
	public static final int libs_single_checked_text = 2130903253;
	public static final int libs_toast = 2130903254;
	public static final int libs_update_download = 2130903255;
	public static final int list_dir = 2130903256;
	public static final int list_dir_item = 2130903257;
	public static final int list_position = 2130903260;
	public static final int menu_tv = 2130903264;
	public static final int mulpi_mix_item = 2130903269;
	public static final int mulpi_mix_title_item = 2130903270;
	public static final int my_record_pop = 2130903274;
	public static final int p1p_main = 2130903285;
	public static final int popmenu = 2130903292;
	public static final int popmenu_item = 2130903293;
	public static final int popwindow_recoder_voice = 2130903294;
	public static final int public_share = 2130903300;
	public static final int qrcode = 2130903302;
	public static final int scan_image = 2130903307;
	public static final int scan_image_bottom = 2130903308;
	public static final int scan_image_title = 2130903309;
	public static final int search_box = 2130903312;
	public static final int search_head_layout = 2130903313;
	public static final int search_panel_header = 2130903314;
	public static final int search_result = 2130903315;
	public static final int see_photo = 2130903316;
	public static final int single_expression = 2130903322;
	public static final int single_mix_item = 2130903323;
	public static final int title = 2130903327;
	public static final int title_bar = 2130903329;
	public static final int touch_focus_camera = 2130903332;
	public static final int underline_menu = 2130903333;
	public static final int voice_layout = 2130903335;
	public static final int widget_ad_image_view_pager = 2130903337;
	public static final int widget_bottom_comment = 2130903338;
	public static final int widget_bottom_comment_class = 2130903339;
	public static final int widget_bottom_comment_fcircle = 2130903340;
	public static final int widget_choose_area = 2130903341;
	public static final int widget_cw_elv = 2130903342;
	public static final int widget_label = 2130903344;
	public static final int widget_search_panel = 2130903345;
	public static final int widget_slide_view = 2130903346;
	public static final int widget_wheel_chooser = 2130903347;
	/**
	 * The largest value, 2130903350, sits 308 above the first and 16580297 below
	 * Integer.MAX_VALUE, so none of these values is negative or near int overflow when compared or
	 * subtracted.
	 */
	public static final int xixin_notification = 2130903350;
}
