/*
 * Holds one finished offline-notification response (both status codes, the result and the message)
 * so it can be replayed later to any ResultCallback passed to onResult.
 * OffLineNotificationCallback builds it and gives it to the TaskScheduler.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class DeferredResultCallback implements TaskCallback {
    final OffLineNotificationCallback owner;
    final int code;
    final int error;
    final Object result;
    final String message;

    DeferredResultCallback(OffLineNotificationCallback owner, int code, int error, Object result, String message) {
        this.owner = owner;
        this.code = code;
        this.error = error;
        this.result = result;
        this.message = message;
    }

    @Override
    public void onResult(ResultCallback listener) {
        if (listener != null) {
            // Success needs both codes at 0; code 0 with error 5, for example, reports 5 and the
            // stored message.
            if (this.code == 0 && this.error == 0) {
                listener.onSuccess(this.result);
            } else {
                listener.onFailure(this.error, this.message);
            }
        }

    }
}
