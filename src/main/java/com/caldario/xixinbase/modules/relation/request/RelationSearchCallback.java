/*
 * Receives the outcome of a RelationSearchLoadTask load and reports it twice. First a deferred
 * copy goes to the TaskScheduler under the task's url: a RelationSearchResultCallback from
 * onError, or a RelationSearchFailureNotifier from onCode. Then the task's own listener is called.
 * onError reports success only when both codes are 0.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

class RelationSearchCallback extends DownloadAdapter {
    final RelationSearchLoadTask owner;

    RelationSearchCallback(RelationSearchLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Object result, int code, int errorCode, String message) {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        RelationSearchResultCallback deferred = new RelationSearchResultCallback(this, code, errorCode, result, message);
        scheduler.removeTask(this.owner.url, deferred);
        if (this.owner.listener != null) {
            if (code == 0 && errorCode == 0) {
                this.owner.listener.onSuccess(result);
            } else {
                // A non-zero code with errorCode 0 reports failure 0 here, because only errorCode
                // is passed on.
                this.owner.listener.onFailure(errorCode, message);
            }
        }

    }

    @Override
    public void onCode(int code) {
        TaskScheduler scheduler = TaskScheduler.getInstance();
        RelationSearchFailureNotifier deferred = new RelationSearchFailureNotifier(this, code);
        scheduler.removeTask(this.owner.url, deferred);
        if (this.owner.listener != null) {
            this.owner.listener.onFailure(code, "");
        }

    }
}
