/*
 * Holds integer constants in two groups: int arrays of attribute identifiers, one per widget or
 * style, and index constants whose prefix names the array they index. Each index group counts up
 * from 0 and stops one below the length of its array. For example, NumberProgressBar_progress_bar
 * through NumberProgressBar_progress_text_visibility run 0 to 9 over the ten-entry
 * NumberProgressBar array. Because every group restarts at 0, equal values in different groups are
 * unrelated, and an index is only meaningful against values resolved in the order of its own
 * array.
 */
package com.caldario.xixinbase;

public final class AttrIds {
	
	/**
	 * Positions 0 to 5 in the six-entry flow_indicator array declared further down.
	 */
	public static final int flow_indicator_count = 0;
	public static final int flow_indicator_space = 1;
	public static final int flow_indicator_point_size = 2;
	public static final int flow_indicator_point_seleted_color = 3;
	public static final int flow_indicator_point_normal_color = 4;
	public static final int flow_indicator_point_radius = 5;
	 
	/**
	 * 关系界面
	 */
	public static final int relation_menu_left_text = 0;
	/**
	 * With relation_menu_left_text above, these nine indexes run 0 to 8 over the nine entries of
	 * relation_menu, ending at relation_menu_select.
	 */
	public static final int relation_menu_right_text = 1;
	public static final int relation_menu_left_selector = 2;
	public static final int relation_menu_right_selector = 3;
	public static final int relation_menu_text_size = 4;
	public static final int relation_menu_text_color = 5;
	public static final int relation_menu_select_background = 6;
	public static final int relation_menu_normal_background = 7;
	public static final int relation_menu_select = 8;
	/**
	 * The relation_menu2 pair restarts at 0 because it indexes its own two-entry array,
	 * relation_menu2, and not relation_menu.
	 */
	public static final int relation_menu2_menus = 0;
	public static final int relation_menu2_selector_background = 1;

	/**
	 * Ten positions, 0 to 9, in the NumberProgressBar array; inserting an entry into that array
	 * shifts every index after it.
	 */
	public static final int NumberProgressBar_progress_bar = 0;
	public static final int NumberProgressBar_max_bar = 1;
	public static final int NumberProgressBar_progress_unreached_color = 2;
	public static final int NumberProgressBar_progress_reached_color = 3;
	public static final int NumberProgressBar_progress_reached_bar_height = 4;
	public static final int NumberProgressBar_progress_unreached_bar_height = 5;
	public static final int NumberProgressBar_progress_text_size = 6;
	public static final int NumberProgressBar_progress_text_color = 7;
	public static final int NumberProgressBar_progress_text_offset = 8;
	public static final int NumberProgressBar_progress_text_visibility = 9;
	/**
	 * Sole index into the one-entry multy_pic_view array.
	 */
	public static final int multy_pic_view_picSpace=0;


	public static final int rotateView_rotate_bg = 0;
	/**
	 * Positions 0 to 4 in the five-entry PinProgressButton array.
	 */
	public static final int PinProgressButton_pinned = 0;
	public static final int PinProgressButton_progress = 1;
	public static final int PinProgressButton_max = 2;
	public static final int PinProgressButton_circleColor = 3;
	public static final int PinProgressButton_progressColor = 4;
	/**
	 * Sole index into the one-entry Themes array.
	 */
	public static final int Themes_numberProgressBarStyle = 0;

	/**
	 * stretchLayout style
	 */
	public static final int stretch_layout_show_animation = 0;
	/**
	 * Positions 0 and 1 in the two-entry stretch_layout array.
	 */
	public static final int stretch_layout_hide_animation = 1;

	/**
	 * 展开式的ListView
	 */
	public static final int cwExpandListViwe_divider = 0;
	/**
	 * Positions 0 to 3 in the four-entry cwExpandListViwe array.
	 */
	public static final int cwExpandListViwe_dividerHeight = 1;
	public static final int cwExpandListViwe_topLayoutRes = 2;
	public static final int cwExpandListViwe_listSelector = 3;	

	/**
	 * NumberProgressBar
	 */
	public static final int[] NumberProgressBar = new int[]{
		2130771969,
		2130771970,
		2130771971,
		2130771972,
		2130771973,
		2130771974,
		2130771975,
		2130771976,
		2130771977,
		2130771978};
	/**
	 * rotateView
	 */
	public static final int[] rotateView = new int[]{
			2130772009,};
	
	/**
	 * Five entries, matched by PinProgressButton_pinned through PinProgressButton_circleColor and
	 * PinProgressButton_progressColor at 0 to 4.
	 */
	public static final int[] PinProgressButton = new int[]{
		2130771979,
		2130771980,
		2130771981,
		2130771982,
		2130771983,
	};
	

	public static final int[] Themes = new int[]{
		2130771986
	};
	
	/**
	 * cwExpandListViwe Style styleable
	 */
	public static final int[] cwExpandListViwe = new int[]{
		2130771987,
		2130771988,
		2130771989,
		2130771990,		
	};
	
	/**
	 * Six entries, matched in order by flow_indicator_count through flow_indicator_point_radius.
	 */
	public static final int[] flow_indicator = new int[]{
		2130771991,
		2130771992,
		2130771993,
		2130771994,
		2130771995,
		2130771996,
	};
	/*
	 * multy_pic_view
	 */
	public static final int[] multy_pic_view = new int[]{
		2130771997
	};
	public static final int[] relation_menu = new int[]{
		2130771998,
		2130771999,
		2130772000,
		2130772001,
		2130772002,
		2130772003,
		2130772004,
		2130772005,
		2130772006,
	};
	public static final int[] relation_menu2 = new int[]{
		2130772007,		
		2130772008,
	};

	/**
	 * stretch_layout
	 */
	public static final int[] stretch_layout = new int[]{
		2130772015,
		2130772016,
	};
}
