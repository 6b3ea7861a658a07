package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class GradeRequestCallback extends ResultCallback {

    final GradeFragment fragment;

    GradeRequestCallback(GradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.initTitleBar();
        fragment.gradeListView.stopRefresh();
    }

    /**
     * Every error code shows the time-out toast. onStart rebuilds the title bar before stopping
     * the refresh.
     */
    @Override
    public void onError(int code) {
        fragment.gradeListView.stopRefresh();
        fragment.showToast(R.string.login_error_time_out);
    }
}
