/*
 * On click, hides the owning view's top layout, collapses the group recorded as current, then
 * selects that same group so the list moves to its row.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.View;

/**
 * 点击折叠当前Group
 *
 */
class CollapseClickListener implements View.OnClickListener {
	final CWExpandableListView listView;

	CollapseClickListener(CWExpandableListView view) {
		listView = view;
	}

	@Override
	public void onClick(View v) {
		listView.topLayout.setVisibility(View.INVISIBLE);
		listView.listView.collapseGroup(listView.currentGroup);
		listView.listView.setSelectedGroup(listView.currentGroup);
	}
}
