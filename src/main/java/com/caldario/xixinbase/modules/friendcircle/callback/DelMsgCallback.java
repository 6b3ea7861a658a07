/*
 * Maps a download adapter's outcomes onto ResultCallback: onCode reports only a code, and
 * onFailureWithCounts decides success by newState.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Adapts a download result to a ResultCallback. Nothing happens when the listener is null.
 */
final class DelMsgCallback extends DownloadAdapter {

    final ResultCallback listener;

    DelMsgCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            // The message argument is null because only a code is available here.
            listener.onFailure(code, null);
        }
    }

    @Override
    public void onFailureWithCounts(Object data, int newState, int errorCode, long downloadSize, String filePath) {
        if (listener != null) {
            // newState 0 passes data on as the result; any other value, e.g. 1, sends errorCode
            // with filePath as the message.
            if (newState == 0) {
                listener.onSuccess(data);
            } else {
                listener.onFailure(errorCode, filePath);
            }
        }
    }
}
