package com.caldario.xixinbase.widget.pullRefresh;

import android.view.View;

/**
 * 下拉、上拉松开的回调接口
 */
public interface PullRefreshListener<T extends View> {

	/** 下拉松开 */
	void onPullDown(PullToRefreshBase<T> refreshView);

	/** 上拉松开 */
	void onPullUp(PullToRefreshBase<T> refreshView);
}
