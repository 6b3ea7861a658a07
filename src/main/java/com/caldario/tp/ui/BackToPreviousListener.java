package com.caldario.tp.ui;

import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.util.ActionCallback;

/**
 * Releases the palette before jumping back to the camera; GO_BACK_ID defaults to DEF_GO_BACK when
 * absent.
 */
class BackToPreviousListener implements ActionCallback {
    private final P1PActivity activity;

    BackToPreviousListener(P1PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.palette.release();
        BaseJumpManager.jumpToCamera(activity, activity.getIntent().getIntExtra("GO_BACK_ID", TPBaseActivity.DEF_GO_BACK), 1);
    }
}
