package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * Replays a LoadDataListener outcome to the originating task's callback rather than the one passed
 * to onResult.
 */
class LoadResultNotifier implements TaskCallback {
    final int code;
    final Object data;
    final int errorCode;
    final String message;
    final LoadDataListener parent;

    LoadResultNotifier(LoadDataListener parent, int errcode, int ret, Object result, String message) {
        this.parent = parent;
        code = errcode;
        errorCode = ret;
        data = result;
        this.message = message;
    }
    
    /**
     * Success needs both codes 0; otherwise errorCode, which holds ret, is reported with message.
     */
    @Override
    public void onResult(ResultCallback callback) {
        if (parent.parent.callback != null) {
            if (code == 0 && errorCode == 0) {
                parent.parent.callback.onSuccess(data);
            } else {
                parent.parent.callback.onFailure(errorCode, message);
            }
        }
    }
}
