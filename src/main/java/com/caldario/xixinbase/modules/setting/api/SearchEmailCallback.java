/*
 * Maps email-lookup results onto a ResultCallback. Status codes become errors, and a type-0 result
 * reaches onProgress with the result object; searchEmail sets that result type to IsBindEmailBean.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class SearchEmailCallback extends DownloadAdapter {

    ResultCallback listener;

    SearchEmailCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int code) {
        listener.onError(code);
    }

    @Override
    public void onError(Object object, int type, int errorCode, String message) {
        // A non-zero type is passed to the listener as an error.
        if (type == 0){
            listener.onProgress(object, errorCode);
        } else {
            listener.onError(errorCode);
        }
    }
}
