/*
 * Keeps one task's last activity time and a Timer whose WatchdogTask checks it every 5 seconds.
 * touch records activity and starts the timer when none exists; cancelTimer stops and drops it
 * under lock, so the next touch starts a new one.
 */
package com.caldario.msgcloud.upload;

import java.util.Timer;

class Watchdog {
    final FileUploadManager owner;
    public long lastActiveTime;
    public Timer timer;
    Object lock;
    UploadTask task;

    public Watchdog(FileUploadManager fileUploadManager, UploadTask task) {
        this.owner = fileUploadManager;
        this.lock = "SYN_TAG";
        this.task = task;
    }

    private void scheduleCheck() {
        timer = new Timer();

        timer.schedule(new WatchdogTask(this),
                5000L);
    }
    public void touch() {
        lastActiveTime = System.currentTimeMillis();
        if (timer == null) {
            scheduleCheck();
        }
    }

    public void cancelTimer() {
        synchronized (lock) {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        }
    }
}
