/*
 * Done callback that moves the session-list refill onto the UI thread through
 * LaterRefreshRunnable, and does nothing once the fragment has no activity.
 */
package com.caldario.tp.modules.chat.ui;

import android.app.Activity;

import com.caldario.xixinbase.util.DoneCallback;

class LaterRefreshCallback implements DoneCallback {
    final LaterFragment fragment;

    LaterRefreshCallback(LaterFragment laterFragment) {
        this.fragment = laterFragment;
    }

    @Override
    public void onDone() {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity to post to, so the refresh is skipped.
        if(activity != null) {
            activity.runOnUiThread(new LaterRefreshRunnable(this));
        }
    }
}
