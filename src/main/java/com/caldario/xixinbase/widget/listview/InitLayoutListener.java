/*
 * One-shot layout listener for PullRefreshListView: once the first layout has run, it has the
 * refresh controller update the header height and starts a refresh when auto-load is on. It then
 * unregisters itself, so this runs once.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.ViewTreeObserver;

class InitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PullRefreshListView listView;

	InitLayoutListener(PullRefreshListView view) {
		listView = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		listView.refreshController.updateHeaderHeight();
		if (listView.refreshController.isAutoLoad()) {
			listView.triggerRefresh();
		}
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
