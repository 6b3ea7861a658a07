package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Start and error both stop the list refresh first. Every error code shows the time-out
 * toast.
 */
class FamilyMemberRequestCallback extends ResultCallback {

    final FamilyMemberFragment fragment;

    FamilyMemberRequestCallback(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.memberListView.stopRefresh();
        fragment.initTitleBar();
    }

    @Override
    public void onError(int code) {
        fragment.memberListView.stopRefresh();
        fragment.showToast(R.string.login_error_time_out);
    }
}
