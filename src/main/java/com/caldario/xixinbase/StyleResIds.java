/*
 * Gives symbolic int names to style entries used elsewhere in the program, in the same form as
 * StringResIds. Every member is a public static final int set from a literal, so each is a
 * compile-time constant that is copied into callers when they compile. An edited value reaches
 * those callers only after they are rebuilt.
 */
package com.caldario.xixinbase;

public final class StyleResIds {
    /**
     * Values in this class run from 2131558402 to 2131558530, entirely above StringResIds' highest
     * value of 2131493705, so no int here equals one there. A reference taken from the wrong class
     * still compiles, because both classes hold plain ints.
     */
    public static final int AppBaseTheme=2131558402;
    public static final int AppTheme=2131558403;
    public static final int MMListCatalog=2131558404;
    /**
     * The eight NumberProgressBar_ constants hold consecutive values 2131558409 through
     * 2131558416, and PinProgressButton follows at 2131558417. Each variant is selected only by
     * naming its own constant.
     */
    public static final int NumberProgressBar_Beauty_Red=2131558409;
    public static final int NumberProgressBar_Default=2131558410;
    public static final int NumberProgressBar_Funny_Orange=2131558411;
    public static final int NumberProgressBar_Grace_Yellow=2131558412;
    public static final int NumberProgressBar_Passing_Green = 2131558413;
    public static final int NumberProgressBar_Relax_Blue=2131558414;
    public static final int NumberProgressBar_Twinkle_Night=2131558415;
    public static final int NumberProgressBar_Warning_Red=2131558416;
    public static final int PinProgressButton=2131558417;
    public static final int anim_popup_dir=2131558422;
    /**
     * The chat_content_ block spans 2131558426 to 2131558456 and skips one value, 2131558434,
     * between chat_content_container and chat_content_left_head. Left and right variants such as
     * chat_content_text_content_left and chat_content_text_content_right are separate constants,
     * so code that mirrors sides must reference each one by name.
     */
    public static final int chat_content_audio_time=2131558426;
    public static final int chat_content_card_hidden_line=2131558427;
    public static final int chat_content_card_icon_container=2131558428;
    public static final int chat_content_card_img_icon=2131558429;
    public static final int chat_content_card_name=2131558430;
    public static final int chat_content_card_out_container=2131558431;
    public static final int chat_content_card_out_container_right=2131558432;
    public static final int chat_content_container=2131558433;
    public static final int chat_content_left_head=2131558435;
    public static final int chat_content_location_container=2131558436;
    public static final int chat_content_location_container_left=2131558437;
    public static final int chat_content_location_img_icon=2131558438;
    public static final int chat_content_location_name=2131558439;
    public static final int chat_content_location_out_container_right=2131558440;
    public static final int chat_content_out_container=2131558441;
    public static final int chat_content_out_container_right=2131558442;
    public static final int chat_content_progress=2131558443;
    public static final int chat_content_read_tip=2131558444;
    public static final int chat_content_right_container=2131558445;
    public static final int chat_content_right_head=2131558446;
    public static final int chat_content_seekbar=2131558447;
    public static final int chat_content_text_content=2131558448;
    public static final int chat_content_text_content_left=2131558449;
    public static final int chat_content_text_content_right=2131558450;
    public static final int chat_content_video_file=2131558451;
    public static final int chat_content_video_img_icon=2131558452;
    public static final int chat_content_video_img_icon_container=2131558453;
    public static final int chat_content_video_out_container=2131558454;
    public static final int chat_content_video_out_container_right=2131558455;
    public static final int chat_content_video_time=2131558456;
    public static final int chat_text_name_style=2131558457;
    public static final int chat_tools=2131558458;
    public static final int chat_tools_iv=2131558459;
    public static final int chat_tools_tv=2131558460;
    public static final int chat_user_name=2131558461;
    public static final int chat_user_right_name=2131558462;
    public static final int choose_friend_set_arrow=2131558464;
    public static final int create_group_edit=2131558470;
    public static final int create_group_txt_tip=2131558471;
    public static final int custom_dialog=2131558472;
    public static final int dialog_bottom_style=2131558479;
    public static final int discussion_item_image=2131558480;
    public static final int discussion_item_name=2131558481;
    public static final int dot_style=2131558482;
    public static final int find_text_style=2131558486;
    public static final int graff_menus=2131558488;
    public static final int h_fill_w_fill=2131558489;
    public static final int image_no_data_bg=2131558490;
    public static final int indicate_text=2131558491;
    public static final int libs_cw_dialog=2131558493;
    public static final int listView_divider_style=2131558498;
    public static final int marginLeft_divider_style=2131558503;
    public static final int set_arrow=2131558518;
    public static final int setting_text_back=2131558523;
    public static final int setting_text_menu=2131558525;
    public static final int setting_text_white=2131558526;
    public static final int setting_textview=2131558527;
    public static final int share_dialog_anim=2131558528;
    /**
     * take_photo_btn is the last and highest value, 2131558530. Values between neighbours are
     * skipped, as between set_arrow at 2131558518 and setting_text_back at 2131558523, so an
     * entry's position cannot be found by subtracting the first value.
     */
    public static final int take_photo_btn=2131558530;
}
