package com.caldario.xixinbase.widget.listview;

/**
 * 侧滑状态监听器
 *
 */
public interface SlideStatusListener {

	/**
	 * 侧滑滚动距离
	 * 
	 * @param slideView
	 *            滑动视图
	 * @param status
	 *            状态
	 * @param rightViewWidth
	 *            滚动偏移距离
	 */
	public void onSlideScroll(SlideView slideView, int status,
			int rightViewWidth);
}
