/*
 * Tracks a task's last activity and runs IdleCheckTask on a java.util.Timer, which is started on
 * the first touch.
 */
package com.caldario.msgcloud.upload;

import java.util.Timer;

class IdleTimer
{
  final DownloadManager manager;
  Object lock;
  public long lastActive;
  public Timer timer;
  DownloadTask task;

  public IdleTimer(DownloadManager manager, DownloadTask task)
  {
    this.manager = manager;

    // String lock shared by stopTimer and IdleCheckTask, so a check and a stop never overlap.
    this.lock = "SYN_TAG";
    this.task = task;
  }

  private void startTimer() {
    this.timer = new Timer();
    this.timer.schedule(new IdleCheckTask(this), 60000L);
  }

  /**
   * Each touch moves lastActive forward; a timer stopped earlier is started again.
   */
  public void touch() {
    this.lastActive = System.currentTimeMillis();
    if (this.timer == null)
      startTimer();
  }

  public void stopTimer()
  {
    synchronized (this.lock) {
      if (this.timer != null) {
        this.timer.cancel();
        this.timer.purge();
        this.timer = null;
      }
    }
  }
}
