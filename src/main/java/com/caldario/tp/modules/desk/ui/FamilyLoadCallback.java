/*
 * Stops the family fragment's refresh indicators when a load starts or fails; starting also
 * rebuilds the title bar, and failing may show a toast.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class FamilyLoadCallback extends ResultCallback {
    final FamilyFragment fragment;

    FamilyLoadCallback(
            FamilyFragment familyFragment) {
        fragment = familyFragment;
    }

    @Override
    public void onStart() {
        fragment.refreshLayout.onRefreshComplete();
        fragment.memberListView.stopRefresh();
        fragment.initTitleBar();
    }

    @Override
    public void onError(int errorCode) {
        fragment.refreshLayout.onRefreshComplete();
        fragment.memberListView.stopRefresh();
        Logger.debug("debug", errorCode + "");
        // Codes 1 to 5 all show the no-network toast; any other code is only logged.
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                fragment.showToast(R.string.no_net);
                break;
            default:
                break;
        }
    }
}
