package com.caldario.msgcloud.upload;

import com.caldario.libs.utils.NetworkUtils;

class TaskStarter
  implements Runnable
{
  final DownloadManager manager;
  private final DownloadTask task;

  TaskStarter(DownloadManager paramDownloadManager, DownloadTask paramDownloadTask)
  {
    this.manager = paramDownloadManager;
    this.task = paramDownloadTask;
  }

  @Override
  public void run() {
    if (!NetworkUtils.isNetworkAvailable())
      manager.handleError(this.task, new Exception("2"));
    else if ((this.task.fileName != null) && (this.task.fileName.contains("|"))) {
      if (!manager.mergeIntoExisting(this.task)) {
        synchronized (manager.waitingTasks) {
          if (!manager.waitingTasks.offer(this.task)) {
            manager.handleError(this.task, new Exception("6"));
          }
        }
        try
        {
          manager.startNextTask();
        } catch (Exception localException) {
          localException.printStackTrace();
          manager.handleError(this.task, localException);
        }
      }
    } else
      manager.handleError(this.task, new Exception("1"));
  }
}
