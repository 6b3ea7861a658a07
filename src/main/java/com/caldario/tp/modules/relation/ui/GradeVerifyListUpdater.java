/*
 * Runnable that applies a loaded page of notifications to GradeVerifyFragment: it appends or
 * replaces the items, stops the matching pull action, then switches the list, no-data view and
 * load-more between empty and non-empty states.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;

import java.util.List;

class GradeVerifyListUpdater implements Runnable {
    final GradeVerifyFragment groupFragment;
    final List items;

    GradeVerifyListUpdater(final GradeVerifyFragment fragment, final List list) {
        groupFragment = fragment;
        items = list;
    }

    @Override
    public void run() {
        groupFragment.slideListView.setVisibility(View.VISIBLE);
        groupFragment.noDataView.setVisibility(View.GONE);

        // loadingMore picks the mode: true appends to the rows already shown (next page), false
        // clears them first (refresh), and each path stops its own spinner.
        if (groupFragment.loadingMore) {
            groupFragment.notifications.addAll(items);
            groupFragment.slideListView.stopLoadMore();
        } else {
            groupFragment.notifications.clear();
            groupFragment.notifications.addAll(items);
            groupFragment.slideListView.stopRefresh();
        }

        groupFragment.adapter.notifyDataSetChanged();
        // The state is decided from the adapter after notifying it, so appending zero items to a
        // non-empty list still shows the list and keeps load-more enabled.
        if (groupFragment.adapter.isEmpty()) {
            groupFragment.hideRightButton();
            groupFragment.noDataView.setVisibility(View.VISIBLE);
            groupFragment.slideListView.setVisibility(View.GONE);
            groupFragment.slideListView.setPullLoadEnable(false);
        } else {
            groupFragment.setRightText(R.string.clear_msg);
            groupFragment.noDataView.setVisibility(View.GONE);
            groupFragment.slideListView.setVisibility(View.VISIBLE);
            groupFragment.slideListView.setPullLoadEnable(true);
        }
        // The title progress bar is hidden last, after both branches.
        groupFragment.hideTitleProgressBar();
    }
}
