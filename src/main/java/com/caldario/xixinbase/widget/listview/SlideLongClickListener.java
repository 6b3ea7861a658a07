package com.caldario.xixinbase.widget.listview;

/**
 * 侧滑项目被长按监听
 *
 */
public interface SlideLongClickListener {

	/**
	 * 项目被长按回调
	 * 
	 * @param slideView
	 *            侧滑视图
	 * @param position
	 *            位置
	 * @param id
	 *            ID
	 * @return false，继续执行长按监听
	 */
	boolean onSlideLongClick(SlideView slideView, int position, long id);
}
