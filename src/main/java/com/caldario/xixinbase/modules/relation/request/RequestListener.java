/*
 * Receives the outcome of a RelationSearchTask's request, hands a notifier holding that outcome to
 * TaskScheduler.removeTask under the task's url, then reports to the task's listener.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

class RequestListener extends DownloadAdapter {
    final RelationSearchTask parent;
    
    RequestListener(RelationSearchTask task) {
        parent = task;
    }
    
    @Override
    public void onError(Object result, int errcode, int ret,
            String message) {
        // removeTask is called before the listener is told, in onError and onCode alike; success
        // still needs errcode and ret both zero, and failure reports ret.
        TaskScheduler.getInstance().removeTask(parent.url, new RequestResultNotifier(this, errcode, ret, result, message));
        if (parent.listener != null) {
            if(errcode == 0 && ret == 0) {
                parent.listener.onSuccess(result);
            } else {
                parent.listener.onFailure(ret, message);
            }
        }
    }

    @Override
    public void onCode(int errcode) {
        TaskScheduler.getInstance().removeTask(parent.url, new RequestFailureNotifier(this, errcode));
        if (parent.listener != null)
            parent.listener.onFailure(errcode, "");
    }
}
