/*
 * Adapts an HTTP request's callbacks to a ResultCallback and hands back an extra object given at
 * construction. onCode always reports failure with an empty message; onFailure treats code 0 as
 * success.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class AuthCallback extends DownloadAdapter {
    final ResultCallback callback;
    final Object extra;

    AuthCallback(ResultCallback callback, Object extra) {
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public void onCode(int code) {
        super.onCode(code);
        if (callback != null) {
            callback.onFailure(code, "");
        }
    }

    @Override
    public void onFailure(Object result, int code, String subCode) {
        super.onFailure(result, code, subCode);
        if (callback != null) {
            // On success, onEvent receives a two-element array: the result, then extra.
            if (code == 0) {
                callback.onEvent(new Object[] { result, extra });
            } else {
                callback.onFailure(code, subCode);
            }
        }
    }
}
