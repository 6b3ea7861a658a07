/*
 * Handles the reply to a group search. On success it fills searchResults and shows the search list
 * in place of the group list. On failure it shows the error as a toast. Both paths hide the title
 * progress bar.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

class AddGroupResultCallback extends ResultCallback {

    final AddGroupFragment fragment;

    AddGroupResultCallback(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        @SuppressWarnings("unchecked") List<GroupInfo> groups = (List<GroupInfo>) object;
        // A null result only hides the search list and leaves searchResults and the other views as
        // they were.
        if (groups != null) {
            fragment.searchListView.setVisibility(View.VISIBLE);
            fragment.groupListView.setVisibility(View.GONE);
            fragment.searchResults.clear();
            fragment.searchResults.addAll(groups);
            fragment.searchAdapter.notifyDataSetChanged();
            // An empty list shows a not-found dialog and hides both the school view and the
            // no-data view, leaving only the empty search list visible.
            if (fragment.searchResults.isEmpty()) {
                fragment.showMessageDialog(R.string.group_not_exits);
                fragment.schoolView.setVisibility(View.GONE);
                fragment.noDataView.setVisibility(View.GONE);
            } else {
                fragment.schoolView.setVisibility(View.VISIBLE);
                fragment.noDataView.setVisibility(View.GONE);
            }
        } else {
            fragment.searchListView.setVisibility(View.GONE);
        }
        fragment.hideTitleProgressBar();
    }

    @Override
    public void onFailure(int failType, Object errorInfo) {
        fragment.showToast(errorInfo);
        fragment.hideTitleProgressBar();
    }

}
