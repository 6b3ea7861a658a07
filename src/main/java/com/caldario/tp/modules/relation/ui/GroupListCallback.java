/*
 * Result callback that refills GroupFragment's groupList from a successful load and then ends both
 * pull-to-refresh spinners. A non-empty result continues with loadPendingData and shows the list;
 * an empty one hides the progress bar, shows the empty layout and refreshes the adapter.
 */
package com.caldario.tp.modules.relation.ui;

import java.util.List;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

class GroupListCallback extends ResultCallback {
    final GroupFragment groupFragment;

    GroupListCallback(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void onSuccess(final Object obj) {
        // The list is cleared and refilled under its own lock so readers synchronizing on it see
        // either the old or the new contents.
        synchronized (groupFragment.groupList) {
            groupFragment.groupList.clear();
            groupFragment.groupList.addAll((List) obj);
            Logger.log("debug", "讨论组大小：" + groupFragment.groupList.size());
        }
        if (groupFragment.groupList != null && groupFragment.groupList.size() > 0) {
            groupFragment.noGroupDataLayout.setVisibility(View.GONE);
            groupFragment.loadPendingData();
            groupFragment.groupListView.setVisibility(View.VISIBLE);
        } else {
            groupFragment.hideTitleProgressBar();
            groupFragment.groupListView.setVisibility(View.GONE);
            groupFragment.noGroupDataLayout.setVisibility(View.VISIBLE);
            groupFragment.groupAdapter.notifyDataSetChanged();
        }
        // Both refresh indicators are stopped whichever branch ran, since the pull may have come
        // from either the empty layout or the list view.
        groupFragment.noGroupDataLayout.onRefreshComplete();
        groupFragment.groupListView.stopRefresh();
    }
}
