/*
 * Merges one fetched page into NewFriendFragment's notifications, then updates the list view's
 * state. The fragment's loadingMore flag decides whether the page is appended to the list or
 * replaces it.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;

import java.util.List;

class NewFriendUpdateRunnable implements Runnable {

    final NewFriendFragment fragment;
    final List list;

    NewFriendUpdateRunnable(NewFriendFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        fragment.hideTitleProgressBar();

        // Load-more appends the page and ends the load-more spinner. A refresh replaces every item
        // and ends the refresh spinner.
        if (fragment.loadingMore) {
            fragment.notifications.addAll(list);
            fragment.listView.stopLoadMore();
        } else {
            fragment.notifications.clear();
            fragment.notifications.addAll(list);
            fragment.listView.stopRefresh();
        }

        fragment.friendAdapter.notifyDataSetChanged();

        // A short page means there are no more pages. With pageSize 20, a page of 12 disables
        // pull-to-load, while a full page of 20 leaves it as it was.
        if (list.size() < fragment.pageSize) {
            fragment.listView.setPullLoadEnable(false);
        }

        // The visibility of the list and the no-data view follows the size of the whole list.
        if (fragment.notifications.size() <= 0) {
            fragment.listView.setVisibility(View.GONE);
            fragment.noDataView.setVisibility(View.VISIBLE);
        } else {
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.noDataView.setVisibility(View.GONE);
        }

        Logger.d("TTSize", "list:" + list.size());

    }

}
