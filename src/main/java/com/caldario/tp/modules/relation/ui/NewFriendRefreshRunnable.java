/*
 * Redraws NewFriendFragment from its current notifications without changing them. An empty list
 * swaps in the no-data view; otherwise the list is shown with pull-to-load disabled and the
 * adapter is notified.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

class NewFriendRefreshRunnable implements Runnable {

    final NewFriendFragment fragment;

    NewFriendRefreshRunnable(NewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideTitleProgressBar();
        if (fragment.notifications.size() <= 0) {
            fragment.listView.setVisibility(View.GONE);
            fragment.noDataView.setVisibility(View.VISIBLE);
        } else {
            fragment.listView.setPullLoadEnable(false);
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.noDataView.setVisibility(View.GONE);
            fragment.friendAdapter.notifyDataSetChanged();
        }
    }

}
