/*
 * Receives the outcome of a GroupVerifyTask request and reports it twice. First a deferred copy
 * goes to the TaskScheduler under the task's url. Then the outcome is reported to the task's own
 * listener. onCode always builds a failure with an empty message, and onError reports success only
 * when both code and errorCode are 0.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

class GroupVerifyCallback extends DownloadAdapter {
    final GroupVerifyTask owner;

    GroupVerifyCallback(GroupVerifyTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCode(int code) {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        GroupVerifyErrorCallback deferred = new GroupVerifyErrorCallback(this, code);
        scheduler.removeTask(this.owner.url, deferred);
        if (this.owner.listener != null) {
            this.owner.listener.onFailure(code, "");
        }

    }

    @Override
    public void onError(Object result, int code, int errorCode, String message) {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        GroupVerifyResultCallback deferred = new GroupVerifyResultCallback(this, code, errorCode, result, message);
        scheduler.removeTask(this.owner.url, deferred);
        if (this.owner.listener != null) {
            if (code == 0 && errorCode == 0) {
                this.owner.listener.onSuccess(result);
            } else {
                // Code 1 with errorCode 0 still lands here, reported as failure 0.
                this.owner.listener.onFailure(errorCode, message);
            }
        }

    }
}
