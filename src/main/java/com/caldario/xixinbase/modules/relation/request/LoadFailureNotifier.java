package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class LoadFailureNotifier implements TaskCallback {
    final int code;
    final LoadDataListener parent;

    LoadFailureNotifier(LoadDataListener parent, int errcode) {
        this.parent = parent;
        code = errcode;
    }
    
    /**
     * Ignores the callback argument and reports to the originating LoadDataTask's callback, with
     * an empty message.
     */
    @Override
    public void onResult(ResultCallback callback) {
        if (parent.parent.callback != null)
            parent.parent.callback.onFailure(code, "");
    }
}
