/*
 * Keeps the code from RequestListener.onCode and replays it as onFailure with an empty message to
 * any non-null ResultCallback passed to onResult.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class RequestFailureNotifier implements TaskCallback {
    final int code;
    final RequestListener parent;
    
    RequestFailureNotifier(RequestListener listener, int errcode) {
        parent = listener;
        code = errcode;
    }
    
    @Override
    public void onResult(ResultCallback callback) {
        if (callback != null)
            callback.onFailure(code, "");
    }
}
