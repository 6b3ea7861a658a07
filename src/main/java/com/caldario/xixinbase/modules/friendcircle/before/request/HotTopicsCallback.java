/*
 * Turns the hot-topics list load's DownloadAdapter events into ResultCallback calls; without a
 * callback they are dropped.
 */
package com.caldario.xixinbase.modules.friendcircle.before.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class HotTopicsCallback extends DownloadAdapter {
    final ResultCallback callback;

    HotTopicsCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Object state, int code, String errorMessage) {
        if (callback != null) {
            // Code 0 hands state to onSuccess; any other code goes to onFailure with the message.
            if (code == 0) {
                callback.onSuccess(state);
            } else {
                callback.onFailure(code, errorMessage);
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.caldario.libs.utils.DownloadAdapter#onCode(int)
     */
    @Override
    public void onCode(int code) {
        // Unlike the write callbacks, this skips the base onCode, so the code reaches the caller
        // only as a failure with a null message.
        if (callback != null) {
            callback.onFailure(code, null);
        }
    }
}
