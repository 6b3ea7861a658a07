/*
 * Records an expanded group on the list: it becomes the current group, is put into the group map
 * under its own position, and the map size becomes stickyState.
 */
package com.caldario.xixinbase.widget.listview;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener
{
    final CWExpandableListView listView;

    GroupExpandListener(CWExpandableListView view)
    {
        listView = view;
    }

    @Override
    public void onGroupExpand(int groupPosition)
    {
        listView.currentGroup = groupPosition;
        // Keyed by position, so expanding the same group again leaves the map size unchanged.
        listView.groupMap.put(groupPosition, groupPosition);
        listView.stickyState = listView.groupMap.size();
    }
}
