/*
 * Callback for a group load that, on start, ends both refresh spinners and rebuilds the title bar;
 * on error it ends the spinners and may show a network toast.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class GroupLoadCallback extends ResultCallback {
    final GroupFragment groupFragment;

    GroupLoadCallback(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void onStart() {
        groupFragment.noGroupDataLayout.onRefreshComplete();
        groupFragment.groupListView.stopRefresh();
        groupFragment.initTitleBar();
    }

    @Override
    public void onError(final int code) {
        groupFragment.noGroupDataLayout.onRefreshComplete();
        groupFragment.groupListView.stopRefresh();
        Logger.log("debug", "" + code);
        // Codes 1 through 5 all map to R.string.no_net; any other code is only logged, with no
        // message to the user.
        switch (code) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            groupFragment.showToast(R.string.no_net);
            break;
        default:
            break;
        }
    }
}
