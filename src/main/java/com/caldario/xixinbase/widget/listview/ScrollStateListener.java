package com.caldario.xixinbase.widget.listview;

import android.widget.AbsListView;

/**
 * 滚动状态监听器
 *
 */
public interface ScrollStateListener {

	/** 滚动状态改变时回调 */
	void onScrollStateChanged(AbsListView absListView, int scrollState);
}
