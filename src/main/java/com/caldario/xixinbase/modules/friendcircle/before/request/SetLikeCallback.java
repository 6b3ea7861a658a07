/*
 * Turns the like request's DownloadAdapter events into ResultCallback calls; without a callback
 * they are dropped.
 */
package com.caldario.xixinbase.modules.friendcircle.before.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class SetLikeCallback extends DownloadAdapter {
    final ResultCallback callback;

    SetLikeCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Object state, int code, String errorMessage) {
        if (callback != null) {
            // Code 0 passes state to onSuccess; any other code goes to onFailure with the message.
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
        // The base handling runs first, then the code is forwarded as a failure with a null
        // message.
        super.onCode(code);
        if (callback != null) {
            callback.onFailure(code, null);
        }
    }
}
