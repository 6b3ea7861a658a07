/*
 * Runs on its own thread from submit. It fails with code 2 when offline and with code 1 when the
 * name has no '|'. Otherwise it queues the task, unless a task with the same file name already
 * exists and takes its listeners. Then it tries to start the next waiting task.
 */
package com.caldario.msgcloud.upload;

import com.caldario.libs.utils.NetworkUtils;

class TaskStarter
  implements Runnable
{
  final DownloadManager manager;
  private final DownloadTask task;

  TaskStarter(DownloadManager manager, DownloadTask task)
  {
    this.manager = manager;
    this.task = task;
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
        } catch (Exception e) {
          e.printStackTrace();
          manager.handleError(this.task, e);
        }
      }
    } else
      manager.handleError(this.task, new Exception("1"));
  }
}
