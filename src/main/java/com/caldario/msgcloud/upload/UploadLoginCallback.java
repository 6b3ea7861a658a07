/*
 * Login callback for an upload task passed as the attachment. On success it refreshes the task's
 * watchdog and asks the manager to send the file head, routing any exception to the manager. On
 * failure it either retries the login or reports the reason to the task's listeners.
 */
package com.caldario.msgcloud.upload;

import com.caldario.msgcloud.SubmitTaskCommand;
import com.caldario.msgcloud.callback.LoginCallback;

class UploadLoginCallback implements LoginCallback {
    final FileUploadManager manager;

    UploadLoginCallback(FileUploadManager mgr)
    {
        this.manager = mgr;
    }

    @Override
    public void onFailure(int reason, Object attachment) {

        UploadTask task = (UploadTask)attachment;

        // Reasons 4 and 1 are not retried; listeners get onFailed with the reason and the task's
        // userData. Any other reason retries the login with a SubmitTaskCommand wrapping the same
        // task.
        if (reason != 4 && reason != 1) {
            manager.msgClient.retryLogin(new SubmitTaskCommand(manager.msgClient, task), attachment);
        } else {
            if (task.listeners != null) {
                for (UploadListener listener : task.listeners) {
                    listener.onFailed(reason,task.userData);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object attachment) {

        try
        {
            ((UploadTask) attachment).watchdog.touch();
            manager.sendFileHead((UploadTask) attachment);
        } catch (Exception e)
        {
            manager.handleException(e, (UploadTask) attachment);
        }
    }
}
