/*
 * Keeps the code and data from HttpRequestListener.onCodeWithData and replays them as onFailure to
 * a non-null ResultCallback given to onResult.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class HttpRequestFailureNotifier implements TaskCallback {
    final int code;
    final Object data;
    final HttpRequestListener parent;

    HttpRequestFailureNotifier(HttpRequestListener parent, int code, Object data) {
        this.parent = parent;
        this.code = code;
        this.data = data;
    }
    
    /**
     * data is passed through unchanged, not replaced by an empty message.
     */
    @Override
    public void onResult(ResultCallback callback) {
        if (callback != null)
            callback.onFailure(code, data);
    }
}
