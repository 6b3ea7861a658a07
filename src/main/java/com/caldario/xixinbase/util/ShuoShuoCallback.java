/*
 * Adapts the publish request's callbacks. onFailure treats result 0 as success and passes the
 * parsed object; other values and onCode report failure. onMessage logs the raw body before the
 * default handling runs.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

final class ShuoShuoCallback extends DownloadAdapter {
    final ResultCallback callback;

    ShuoShuoCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCode(int code) {
        super.onCode(code);
        if (callback != null) {
            callback.onFailure(code, null);
        }
    }

    @Override
    public void onFailure(Object obj, int result, String msg) {
        if (callback != null) {
            if (result == 0) {
                callback.onSuccess(obj);
            } else {
                callback.onFailure(result, msg);
            }
        }
    }

    @Override
    public void onMessage(String message) {
        Logger.info("eeee", message);
        super.onMessage(message);
    }
}
