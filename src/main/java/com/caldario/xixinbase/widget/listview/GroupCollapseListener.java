/*
 * When a group collapses, removes it from the view's groupMap and selects it so its row stays in
 * view. stickyState is then set to the number of entries left in the map.
 */
package com.caldario.xixinbase.widget.listview;

import android.widget.ExpandableListView;

/**
 * Group折叠监听
 *
 */
class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final CWExpandableListView listView;

	GroupCollapseListener(CWExpandableListView view) {
		listView = view;
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
		listView.groupMap.remove(Integer.valueOf(groupPosition));
		listView.listView.setSelectedGroup(groupPosition);
		listView.stickyState = listView.groupMap.size();
	}
}
