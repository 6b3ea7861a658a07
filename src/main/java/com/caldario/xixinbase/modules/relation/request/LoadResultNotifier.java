/*
 * Keeps errcode, ret, result and message from LoadDataListener.onError and decides success the
 * same way the listener does.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * Replays a LoadDataListener outcome to the callback passed to onResult.
 */
class LoadResultNotifier implements TaskCallback {
    final int code;
    final Object data;
    final int errorCode;
    final String message;
    final LoadDataListener parent;

    /**
     * ret is stored as errorCode and is what failures report: errcode 2 with ret 0 gives
     * onFailure(0, message), and 0 with 0 gives onSuccess(data).
     */
    LoadResultNotifier(LoadDataListener parent, int errcode, int ret, Object result, String message) {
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
