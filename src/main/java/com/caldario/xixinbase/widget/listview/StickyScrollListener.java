package com.caldario.xixinbase.widget.listview;

import android.view.View;
import android.widget.AbsListView;

/**
 * 滚动监听接口
 */
public interface StickyScrollListener extends AbsListView.OnScrollListener {

	/** 悬浮头部位置改变 */
	void onStickyViewChanged(View stickyView);
}
