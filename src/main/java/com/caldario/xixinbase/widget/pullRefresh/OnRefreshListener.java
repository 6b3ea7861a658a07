package com.caldario.xixinbase.widget.pullRefresh;

import android.view.View;

/**
 * 下拉刷新、上拉加载接口
 */
public interface OnRefreshListener<T extends View> {

	/** 下拉松开后开始刷新 */
	void onRefresh(PullToRefreshBase<T> refreshView);

	/** 上拉松开后加载更多 */
	void onLoadMore(PullToRefreshBase<T> refreshView);
}
