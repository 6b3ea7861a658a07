/*
 * Relays download outcomes to a ResultCallback, but every failure goes through onError with a code
 * alone, so no message reaches the caller.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class CodeResultAdapter extends DownloadAdapter {
    final ResultCallback callback;

    CodeResultAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCode(int errcode) {
        if (callback != null)
            callback.onError(errcode);
    }
    
    @Override
    public void onError(Object result, int errcode, int ret,
            String message) {
        if (callback != null) {
            // errcode 0 with ret 7 gives onError(7); only both zero gives onSuccess.
            if(errcode == 0 && ret == 0) {
                callback.onSuccess(result);
            } else {
                callback.onError(ret);
            }
        }
    }
}
