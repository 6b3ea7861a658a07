/*
 * Stores one HttpRequestListener.onError outcome and replays it to any non-null ResultCallback
 * passed to onResult.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class HttpRequestResultNotifier implements TaskCallback {
    final int code;
    final int errorCode;
    final Object data;
    final String message;
    final HttpRequestListener parent;

    /**
     * errcode is kept as code and ret as errorCode; failures report errorCode, so errcode 3 with
     * ret 0 replays onFailure(0, message).
     */
    HttpRequestResultNotifier(HttpRequestListener parent, int errcode, int ret, Object result, String message) {
        this.parent = parent;
        code = errcode;
        errorCode = ret;
        data = result;
        this.message = message;
    }
    
    @Override
    public void onResult(ResultCallback callback) {
        if (callback != null) {
            if (code == 0 && errorCode == 0) {
                callback.onSuccess(data);
            } else {
                callback.onFailure(errorCode, message);
            }
        }
    }
}
