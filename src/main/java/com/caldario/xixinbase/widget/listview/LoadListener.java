package com.caldario.xixinbase.widget.listview;

/**
 * 刷新、加载接口
 */
public interface LoadListener {

	/** 开始刷新 */
	void onRefresh();

	/** 开始加载 */
	void onLoadMore();
}
