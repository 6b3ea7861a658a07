package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.b.ResultCallback;

class LaterUpdateTask extends ResultCallback {
    final LaterFragment laterFragment;

    LaterUpdateTask(LaterFragment fragment) {
        this.laterFragment = fragment;
    }

    /**
     * Data is refilled as soon as the request starts, not when it completes.
     */
    @Override
    public void onStart() {
        this.laterFragment.fillData();
    }
}
