/*
 * Adapts DownloadAdapter callbacks to a ResultCallback. A code from onCode becomes a failure with
 * an empty message, and onError forwards extra as a success or passes errorCode and msg as a
 * failure.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class DiscussionListResultAdapter extends DownloadAdapter {

    final ResultCallback listener;

    DiscussionListResultAdapter(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int code) {
        // With a null listener both callbacks do nothing, so results are dropped.
        if (listener != null) {
            listener.onFailure(code, "");
        }
    }

    @Override
    public void onError(final Object extra, int status,
            final int errorCode, final String msg) {
        if (listener != null) {
            // Both status and errorCode being 0 means the request succeeded
            if (status == 0 && errorCode == 0) {
                listener.onSuccess(extra);
            } else {
                listener.onFailure(errorCode, msg);
            }
        }
    }

}
