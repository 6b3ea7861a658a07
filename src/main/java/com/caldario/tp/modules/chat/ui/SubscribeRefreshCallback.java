package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.util.DoneCallback;

class SubscribeRefreshCallback implements DoneCallback {
    final SubscribeLaterFragment fragment;

    SubscribeRefreshCallback(SubscribeLaterFragment subscribeLaterFragment) {
        this.fragment = subscribeLaterFragment;
    }

    /**
     * Reloads the subscribed sessions on the UI thread. The reload is dropped when the fragment
     * has no activity.
     */
    public void onDone() {
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new RefreshRunnable(this));
        }
    }
}
