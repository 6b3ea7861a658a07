package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;

/**
 * On success only the notifications are loaded again. The data is ignored.
 */
class GradeVerifyCallback extends ResultCallback {

    final GradeVerifyFragment fragment;

    GradeVerifyCallback(GradeVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        fragment.loadNotifications();
    }
}
