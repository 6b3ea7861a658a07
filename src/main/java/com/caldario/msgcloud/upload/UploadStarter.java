/*
 * Does the file checks and queueing for submitTask on its own thread, then tries to start the
 * task.
 */
package com.caldario.msgcloud.upload;

import java.io.File;
import java.io.FileNotFoundException;

class UploadStarter implements Runnable {

    private final UploadTask task;
    final FileUploadManager manager;

    UploadStarter(FileUploadManager mgr,UploadTask task)
    {
        this.manager = mgr;
        this.task = task;
    }

    @Override
    public void run() {

        File file = new File(task.filePath);
        // A zero-length file is treated as missing: reason 2, with no retry.
        if (file.exists() && file.length() > 0) {

            //1、网络闪断的时候,可能重复提交上传文件请求
            //2、需要通知上传成功或失败的时候,可能重复提交有上传上传文件请求
            //这是合理的,所以我们这里做个记录然后在上传成功或失败后,分派给所有的调用者
            if (manager.addCallbackIfQueued(task)) {
                return;
            }

            synchronized (manager.waitingTasks) {
                if (manager.waitingTasks.offer(task) == false) {
                    return;
                }
            }

            try {
                // This returns null when three tasks already run; the queued task then waits for a
                // finish or failure to start it.
                manager.startNextTask();
            } catch (Exception e) {
                manager.handleException(e, task);
                e.printStackTrace();
            }
        } else {
            manager.handleException(new FileNotFoundException(), task);
        }
    }
}
