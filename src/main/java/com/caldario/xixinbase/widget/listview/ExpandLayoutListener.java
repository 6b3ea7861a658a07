/*
 * One-shot layout listener: after the first global layout of an XXExpandableListView it stores the
 * header content's height as refreshHeight, then unregisters itself so later layouts leave that
 * value alone.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.ViewTreeObserver;

class ExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XXExpandableListView listView;

	ExpandLayoutListener(XXExpandableListView view) {
		listView = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		listView.refreshHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
