/*
 * Replaces the fragment's groups with a new list, switches from the no-data view to the list,
 * refreshes the adapter and hides the title progress bar.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;

import java.util.List;

class GradeListUpdateRunnable implements Runnable {
	final GradeListFragment fragment;
	final List groupInfoList;

    GradeListUpdateRunnable(
            GradeListFragment gradeListFragment,
            List groupInfoList) {
        fragment = gradeListFragment;
        this.groupInfoList = groupInfoList;
    }

    @Override
    public void run() {
        // Clearing before adding replaces rather than appends; the adapter is notified only after
        // its backing list is updated.
        fragment.groups.clear();
        fragment.groups.addAll(groupInfoList);
        fragment.noDataView.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.gradeAdapter.notifyDataSetChanged();
        fragment.activity.hideProgressBarInTitle();
    }
}
