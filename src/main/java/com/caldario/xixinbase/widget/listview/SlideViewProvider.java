package com.caldario.xixinbase.widget.listview;

/**
 * 侧滑视图提供者
 *
 */
public interface SlideViewProvider {

	/** 获取侧滑视图 */
	SlideView getSlideView(); 
}
