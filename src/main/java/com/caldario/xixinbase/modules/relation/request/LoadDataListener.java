/*
 * Receives the outcome of a LoadDataTask's load, passes a notifier holding that outcome to
 * TaskScheduler.removeTask under the task's url, then reports the same outcome to the task's
 * callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

class LoadDataListener extends DownloadAdapter {
    final LoadDataTask parent;

    LoadDataListener(LoadDataTask parent) {
        this.parent = parent;
    }
    
    @Override
    public void onCode(int errcode) {
        TaskScheduler.getInstance().removeTask(parent.url, new LoadFailureNotifier(this, errcode));
        if (parent.callback != null)
            parent.callback.onFailure(errcode, "");
    }

    @Override
    public void onError(Object result, int errcode, int ret, String message) {
        // Both codes zero means success; otherwise ret and message are reported, here and by the
        // LoadResultNotifier alike.
        TaskScheduler.getInstance().removeTask(parent.url, new LoadResultNotifier(this, errcode, ret, result, message));
        if (parent.callback != null) {
            if(errcode == 0 && ret == 0) {
                parent.callback.onSuccess(result);
            } else {
                parent.callback.onFailure(ret, message);
            }
        }
    }
}
