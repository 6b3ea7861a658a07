/*
 * Result callback for a family-member request that ends both pull-refresh indicators, on the
 * empty-state layout and on the member list, whether it starts or fails. onError then logs the
 * code and shows the no-network toast only for codes 1 through 5; any other code just stops the
 * refresh silently.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class FamilyMemberErrorCallback extends ResultCallback {

    final FamilyMemberFragment fragment;

    FamilyMemberErrorCallback(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both refresh states are stopped before initTitleBar rebuilds the title.
     */
    @Override
    public void onStart() {
        fragment.noGroupDataLayout.onRefreshComplete();
        fragment.memberListView.stopRefresh();
        fragment.initTitleBar();
    }

    @Override
    public void onError(int code) {
        fragment.noGroupDataLayout.onRefreshComplete();
        fragment.memberListView.stopRefresh();
        Logger.log("debug", "" + code);
        switch (code) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                fragment.showToast(R.string.no_net);
                break;
        }
    }
}
