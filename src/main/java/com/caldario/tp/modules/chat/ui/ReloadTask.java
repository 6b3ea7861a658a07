package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.b.ResultCallback;

class ReloadTask extends ResultCallback {
    final SubscribeLaterFragment fragment;

    ReloadTask(SubscribeLaterFragment subscribeLaterFragment) {
        this.fragment = subscribeLaterFragment;
    }

    /**
     * Looks up the title views when the request starts. Other results use the ResultCallback
     * behaviour.
     */
    public void onStart() {
        this.fragment.findTitleViews();
    }
}
