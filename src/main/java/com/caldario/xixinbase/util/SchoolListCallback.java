/*
 * Maps the school-list request's outcome onto ResultCallback. onFailure with code 0 is the success
 * path and passes the parsed result; other codes, and any onCode value, report failure.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class SchoolListCallback extends DownloadAdapter {
    final ResultCallback callback;

    SchoolListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Object result, int code, String message) {
        if (callback != null) {
            if (code == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(code, message);
            }
        }
    }

    @Override
    public void onCode(int code) {
        if (callback != null) {
            callback.onFailure(code, null);
        }
    }
}
