/*
 * Passes download outcomes to a ResultCallback as onSuccess or onFailure; with a null callback
 * every outcome is dropped.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class ApplyCodeResultAdapter extends DownloadAdapter {
    final ResultCallback callback;

    ApplyCodeResultAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A bare code fails with an empty message.
     */
    @Override
    public void onCode(int errcode) {
        if (callback != null)
            callback.onFailure(errcode, "");
    }
    
    @Override
    public void onError(Object result, int errcode, int ret,
            String message) {
        if (callback != null) {
            // Only errcode 0 with ret 0 is success; errcode 0 with ret 3 reports onFailure(3,
            // message).
            if(errcode == 0 && ret == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(ret, message);
            }
        }
    }
}
