package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Start and error both call c() on the member list first. Every error code shows the time-out
 * toast.
 */
class FamilyMemberRequestCallback extends ResultCallback {

    final FamilyMemberFragment fragment;

    FamilyMemberRequestCallback(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.familyMemberList.stopRefresh();
        fragment.initTitleBar();
    }

    @Override
    public void onError(int code) {
        fragment.familyMemberList.stopRefresh();
        fragment.showToast(R.string.login_error_time_out);
    }
}
