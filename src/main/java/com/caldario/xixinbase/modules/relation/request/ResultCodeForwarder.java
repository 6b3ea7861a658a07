/*
 * Adapts download events to a ResultCallback. onCode reports the code as a failure with an empty
 * message, and onError calls onSuccess with the result only when code and errorCode are both 0.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class ResultCodeForwarder extends DownloadAdapter {
    final ResultCallback listener;

    ResultCodeForwarder(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int errorCode) {
        if(this.listener != null) {
            this.listener.onFailure(errorCode, "");
        }

    }

    @Override
    public void onError(Object result, int code, int errorCode, String msg) {
        if(this.listener != null) {
            if(code == 0 && errorCode == 0) {
                this.listener.onSuccess(result);
            } else {
                // The code argument is not forwarded, so code 7 with errorCode 0 reports failure
                // 0.
                this.listener.onFailure(errorCode, msg);
            }
        }

    }
}
