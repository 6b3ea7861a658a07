/*
 * Holds attribute tables for custom views in the form that Android's obtainStyledAttributes takes.
 * Each int array lists attribute resource ids. Each int constant, named after an array plus an
 * attribute, is that attribute's position in the array, and it is used to read the value from the
 * returned TypedArray. The index constants are listed by name, not by position.
 */
package com.caldario.tp.attr;

public  final class Styleable {
    /**
     * A single-entry table like this one pairs with an index of 0.
     */
    public static final int[] ArcLayout=new int[]{
            2130771968
    };

    public static final int ArcLayout_childSize=0;

    /**
     * Ten ids indexed 0 through 9 by the NumberProgressBar constants below; for example,
     * progress_text_size is 6, so its value is read from the seventh slot.
     */
    public static final int[] NumberProgressBar=new int[]{
            2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 
            2130771974, 2130771975, 2130771976, 2130771977, 2130771978
    };

    public static final int NumberProgressBar_max_bar=1;

    public static final int NumberProgressBar_progress_bar=0;

    public static final int NumberProgressBar_progress_reached_bar_height=4;

    public static final int NumberProgressBar_progress_reached_color=3;

    public static final int NumberProgressBar_progress_text_color=7;

    public static final int NumberProgressBar_progress_text_offset=8;

    public static final int NumberProgressBar_progress_text_size=6;

    public static final int NumberProgressBar_progress_text_visibility=9;

    public static final int NumberProgressBar_progress_unreached_bar_height=5;

    public static final int NumberProgressBar_progress_unreached_color=2;

    /**
     * Five ids: pinned is at 0, progress at 1, max at 2, circleColor at 3 and progressColor at 4.
     */
    public static final int[] PinProgressButton=new int[]{
            2130771979, 2130771980, 2130771981, 2130771982, 2130771983
    };

    public static final int PinProgressButton_circleColor=3;

    public static final int PinProgressButton_max=2;

    public static final int PinProgressButton_pinned=0;

    public static final int PinProgressButton_progress=1;

    public static final int PinProgressButton_progressColor=4;

    public static final int[] PorterDuffView=new int[]{
            2130771984
    };

    public static final int PorterDuffView_porterduffMode=0;

    public static final int[] RayLayout=new int[]{
            2130771985
    };

    public static final int RayLayout_leftHolderWidth=0;

    public static final int[] Themes=new int[]{
            2130771986
    };

    public static final int Themes_numberProgressBarStyle=0;

    /**
     * Four ids whose constants are not in name order: divider is at 0, dividerHeight at 1,
     * topLayoutRes at 2 and listSelector at 3.
     */
    public static final int[] cwExpandListViwe=new int[]{
            2130771987, 2130771988, 2130771989, 2130771990
    };

    public static final int cwExpandListViwe_divider=0;

    public static final int cwExpandListViwe_dividerHeight=1;

    public static final int cwExpandListViwe_listSelector=3;

    public static final int cwExpandListViwe_topLayoutRes=2;

    /**
     * Six ids; count is at 0 and point_radius at 5.
     */
    public static final int[] flow_indicator=new int[]{
            2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 
            2130771996
    };

    public static final int flow_indicator_count=0;

    public static final int flow_indicator_point_normal_color=4;

    public static final int flow_indicator_point_radius=5;

    public static final int flow_indicator_point_seleted_color=3;

    public static final int flow_indicator_point_size=2;

    public static final int flow_indicator_space=1;

    public static final int[] multy_pic_view=new int[]{
            2130771997
    };

    public static final int multy_pic_view_picSpace=0;

    /**
     * Nine ids for relation_menu; its index constants come after the relation_menu2 block and run
     * 0 through 8.
     */
    public static final int[] relation_menu=new int[]{
            2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 
            2130772003, 2130772004, 2130772005, 2130772006
    };

    /**
     * A separate two-id table: menus is at 0 and selector_background at 1.
     */
    public static final int[] relation_menu2=new int[]{
            2130772007, 2130772008
    };

    public static final int relation_menu2_menus=0;

    public static final int relation_menu2_selector_background=1;

    public static final int relation_menu_left_selector=2;

    public static final int relation_menu_left_text=0;

    public static final int relation_menu_normal_background=7;

    public static final int relation_menu_right_selector=3;

    public static final int relation_menu_right_text=1;

    public static final int relation_menu_select=8;

    public static final int relation_menu_select_background=6;

    public static final int relation_menu_text_color=5;

    public static final int relation_menu_text_size=4;

    public static final int[] rotateView=new int[]{
            2130772009
    };

    public static final int rotateView_rotate_bg=0;

    /**
     * Five ids: left_view is at 0, right_view at 1, stop_view at 2, custom_slide_count at 3 and
     * is_first at 4.
     */
    public static final int[] slide_view=new int[]{
            2130772010, 2130772011, 2130772012, 2130772013, 2130772014
    };

    public static final int slide_view_custom_slide_count=3;

    public static final int slide_view_is_first=4;

    public static final int slide_view_left_view=0;

    public static final int slide_view_right_view=1;

    public static final int slide_view_stop_view=2;

    /**
     * Two ids: show_animation is at 0 and hide_animation at 1.
     */
    public static final int[] stretch_layout=new int[]{
            2130772015, 2130772016
    };

    public static final int stretch_layout_hide_animation=1;

    public static final int stretch_layout_show_animation=0;
}
