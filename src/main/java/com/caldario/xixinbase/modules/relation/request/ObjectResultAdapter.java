/*
 * Forwards download outcomes to a ResultCallback as onSuccess or onFailure, and drops them when no
 * callback is set.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class ObjectResultAdapter extends DownloadAdapter {
    final ResultCallback callback;

    ObjectResultAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Here the second parameter is named errorCode and the third errcode; the third is the one
     * reported, as ret is elsewhere.
     */
    @Override
    public void onError(Object result, int errorCode, int errcode,
            String message) {
        if (callback != null) {
            if (errorCode == 0 && errcode == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(errcode, message);
            }
        }
    }

    @Override
    public void onCode(int errcode) {
        if (callback != null)
            callback.onFailure(errcode, "");
    }
}
