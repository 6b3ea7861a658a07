package com.caldario.xixinbase.widget.listview;

import android.view.View;

/**
 * 侧滑项目监听器
 *
 */
public interface SlideItemListener {

	/** 项目的编辑按钮被选中或取消 */
	void onItemToggle(int position, View itemView, boolean checked);

	/** 项目被单击 */
	void onItemClick(int position, View itemView);
}
