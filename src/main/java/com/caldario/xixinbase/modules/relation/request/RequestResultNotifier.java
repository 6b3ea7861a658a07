/*
 * Replays one RequestListener.onError outcome to any non-null ResultCallback passed to onResult,
 * deciding success as the listener does.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class RequestResultNotifier implements TaskCallback {
    final int code;
    final Object data;
    final int errorCode;
    final String message;
    final RequestListener parent;

    /**
     * errcode becomes code and ret becomes errorCode; only 0 and 0 give onSuccess(data), and
     * errcode 4 with ret 9 gives onFailure(9, message).
     */
    RequestResultNotifier(RequestListener parent, int errcode, int ret, Object result, String message) {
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
