/*
 * Receives the outcome of an OffLineNotificationTask request. It first passes a deferred copy
 * (DeferredErrorCallback or DeferredResultCallback) to the TaskScheduler under the task's url,
 * then reports directly to the task's listener. In onError the response counts as a success only
 * when both code and errorCode are 0.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

class OffLineNotificationCallback extends DownloadAdapter {
    final OffLineNotificationTask owner;

    OffLineNotificationCallback(OffLineNotificationTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCode(int code) {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        DeferredErrorCallback deferred = new DeferredErrorCallback(this, code);
        scheduler.removeTask(this.owner.url, deferred);
        if (this.owner.listener != null) {
            this.owner.listener.onFailure(code, "");
        }

    }

    @Override
    public void onError(Object result, int code, int errorCode, String message) {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        DeferredResultCallback deferred = new DeferredResultCallback(this, code, errorCode, result, message);
        scheduler.removeTask(this.owner.url, deferred);
        if (this.owner.listener != null) {
            if (code == 0 && errorCode == 0) {
                this.owner.listener.onSuccess(result);
            } else {
                // Only errorCode reaches the listener, so code 3 with errorCode 0 reports failure
                // 0.
                this.owner.listener.onFailure(errorCode, message);
            }
        }

    }
}
