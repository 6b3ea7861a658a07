package com.caldario.xixinbase.widget.listview;

/**
 * 侧滑项目被单击监听，注意：单击事件总是在单击某个编辑按钮后触发
 *
 */
public interface SlideClickListener {

	/** 编辑按钮被单击 */
	void onSlideClick(SlideView slideView, int position);

}
