/*
 * Turns download outcomes into ResultCallback calls: onSuccess with the result, or onFailure with
 * a code and message.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class ResultAdapter extends DownloadAdapter {
    final ResultCallback callback;

    ResultAdapter(ResultCallback callback) {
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
            // Both codes zero means success; errcode 0 with ret 8 reports onFailure(8, message).
            if(errcode == 0 && ret == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(ret, message);
            }
        }
    }
}
