/*
 * Receives the outcome of an HttpRequestTask's request, gives TaskScheduler.removeTask the task's
 * url and a notifier holding that outcome, then reports the same outcome to the task's own
 * callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

class HttpRequestListener extends DownloadAdapter {
    final HttpRequestTask task;

    HttpRequestListener(HttpRequestTask task) {
        this.task = task;
    }
    
    @Override
    public void onCodeWithData(int code, Object data) {
        TaskScheduler.getInstance().removeTask(task.url, new HttpRequestFailureNotifier(this, code, data));
        if (task.callback != null)
            task.callback.onFailure(code, data);
    }

    @Override
    public void onError(Object result, int errcode, int ret, String message) {
        // The notifier is built from the same four values, so callbacks it serves decide success
        // exactly as the branch below does.
        TaskScheduler.getInstance().removeTask(task.url, new HttpRequestResultNotifier(this, errcode, ret, result, message));
        if (task.callback != null) {
            if(errcode == 0 && ret == 0) {
                task.callback.onSuccess(result);
            } else {
                task.callback.onFailure(ret, message);
            }
        }
    }
}
