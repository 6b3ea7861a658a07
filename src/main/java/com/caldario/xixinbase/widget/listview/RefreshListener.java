package com.caldario.xixinbase.widget.listview;

/**
 * 下拉刷新接口
 */
public interface RefreshListener {

	/** 下拉到刷新 */
	void onHeaderRelease();

	/** 上拉到加载 */
	void onFooterRelease();
}
