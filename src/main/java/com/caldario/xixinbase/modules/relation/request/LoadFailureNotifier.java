/*
 * Stores the code from LoadDataListener.onCode so the failure can be replayed as onFailure to a
 * ResultCallback passed to onResult; a null callback is skipped.
 */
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
     * Reports to the passed callback, with an empty message.
     */
    @Override
    public void onResult(ResultCallback callback) {
        if (callback != null)
            callback.onFailure(code, "");
    }
}
