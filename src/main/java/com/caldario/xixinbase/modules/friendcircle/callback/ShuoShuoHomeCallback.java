package com.caldario.xixinbase.modules.friendcircle.callback;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Unlike UserOldMsgCallback, null data is dropped silently here. The listener gets neither
 * success nor failure in that case.
 */
final class ShuoShuoHomeCallback extends DownloadAdapter {

    final ResultCallback listener;

    ShuoShuoHomeCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            listener.onFailure(code, null);
        }
    }

    @Override
    public void onFailure(Object data, int code, String message) {

        if (listener != null) {
            // When data is null, this return means the caller's listener is never notified for
            // this result.
            if (data == null) {
                return;
            }
            if (code == 0) {
                listener.onSuccess(data);
            } else {
                listener.onFailure(code, message);
            }

        }
    }
}
