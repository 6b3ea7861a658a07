/*
 * Adapts the user-by-id request. onError carries every completion: it reports success with the
 * parsed object only when status and statusCode are both 0, and otherwise failure with statusCode.
 * onCode reports failure with an empty message.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class UserInfoByIdCallback extends DownloadAdapter {
    final ResultCallback callback;

    UserInfoByIdCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCode(int code) {
        if (callback != null) {
            callback.onFailure(code, "");
        }
    }

    @Override
    public void onError(Object obj, int status, int statusCode, String message) {
        if (callback != null) {
            if (status == 0 && statusCode == 0) {
                callback.onSuccess(obj);
            } else {
                callback.onFailure(statusCode, message);
            }
        }
    }
}
