/*
 * Result callback for GroupFragment's group load: on success it replaces groupList's contents with
 * the result and either continues with loadPendingData and shows the list, or shows the empty
 * layout; on failure it hides the title progress bar and shows the empty layout.
 */
package com.caldario.tp.modules.relation.ui;

import java.util.List;

import android.view.View;

import com.caldario.xixinbase.b.ResultCallback;

class GroupDataCallback extends ResultCallback {
    final GroupFragment groupFragment;

    GroupDataCallback(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void onFailure(final int code, final Object obj) {
        super.onFailure(code, obj);
        groupFragment.hideTitleProgressBar();
        groupFragment.noGroupDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(final Object obj) {
        // The clear and addAll run under the list's lock, so other code synchronizing on groupList
        // never sees it half filled.
        synchronized (groupFragment.groupList) {
            groupFragment.groupList.clear();
            groupFragment.groupList.addAll((List) obj);
        }
        if (groupFragment.groupList != null && groupFragment.groupList.size() > 0) {
            groupFragment.noGroupDataLayout.setVisibility(View.GONE);
            // Unlike the empty branch, this path leaves the title progress bar as it is and hands
            // on to loadPendingData.
            groupFragment.loadPendingData();
            groupFragment.groupListView.setVisibility(View.VISIBLE);
        } else {
            groupFragment.hideTitleProgressBar();
            groupFragment.groupListView.setVisibility(View.GONE);
            groupFragment.noGroupDataLayout.setVisibility(View.VISIBLE);
            groupFragment.groupAdapter.notifyDataSetChanged();
        }
    }
}
