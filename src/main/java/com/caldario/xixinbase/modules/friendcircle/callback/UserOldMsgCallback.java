/*
 * Handles the onFailure(data, code, message) form rather than onFailureWithCounts, and treats a
 * null result as a failure.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Like the other download adapters, except that success needs both code 0 and non-null data.
 */
final class UserOldMsgCallback extends DownloadAdapter {

    final ResultCallback listener;

    UserOldMsgCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int code) {

        if (listener != null) {
            // The failure carries only the code; the message is null.
            listener.onFailure(code, null);
        }
    }

    @Override
    public void onFailure(Object data, int code, String message) {
        if (listener != null) {
            // E.g. code 0 with null data calls onFailure(0, message), so a listener can see a
            // failure whose code is 0.
            if (code == 0 && data != null) {
                listener.onSuccess(data);
            } else {
                listener.onFailure(code, message);
            }
        }
    }
}
