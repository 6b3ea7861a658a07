/*
 * Monitor loop for the DownloadManager. About every 500 ms it walks up to maxConcurrent slots,
 * fills free slots from taskQueue and checks each running job. A job whose thread is not alive
 * gets its thread started. A live job is woken if it is waiting, and its progress is compared with
 * the last pass to count stalls and to send a progress or failure message. The loop ends, clearing
 * manager.workerThread, once tasksByTag is null or empty.
 */
package com.caldario.libs.utils;

import android.os.Message;

import java.io.File;

class DownloadThread extends Thread {
	final DownloadManager manager;
	
    DownloadThread(final DownloadManager manager) {
			this.manager = manager;
		}

    @Override
    public void run() {
    	boolean completed = true;
    	do {
    		synchronized (manager.queueLock) {
    			completed = manager.tasksByTag == null || manager.tasksByTag.isEmpty() ? true : false;
    		}
    		if(completed)
    			break;
    		
    		// A slot past the end of runningTasks pulls the head of taskQueue. For example, with
    		// maxConcurrent 3 and one running job, slot 0 checks that job and slots 1 and 2 each
    		// admit a queued job.
    		for (int i = 0; i < manager.maxConcurrent; i++) {
    			DownloadJob job = null;
    			synchronized (manager.queueLock) {
    				if (manager.runningTasks.size() <= i) {
    					if(manager.taskQueue != null && !manager.taskQueue.isEmpty()) {
    						job = (DownloadJob) manager.taskQueue.remove(0);
    					}
    					if (job != null) {
    						manager.runningTasks.add(job);
    					}
    				} else {
    					job = (DownloadJob) manager.runningTasks.get(i);
    				}
    			}
    			if (job != null) {
    				Logger.trace("download", "tag:" + job.getInfo().getTag());

    				DownloadInfo downloadInfo = job.getInfo();
    				// While manager.running is set, every job reached is cancelled, marked state 2
    				// and has its file deleted instead of being monitored.
    				if (manager.running) {
    					job.cancel();
    					job.state = 2;
    					File file = new File(downloadInfo.getFilePath());
    					file.delete();
    				} else if (job.isThreadAlive()) {
    					job.state = 4;
    					if (job.isWaiting()) {
    						synchronized (job) {
    							job.notify();
    						}
    						job.waiting = false;
    						Logger.info("download", "notify");
    					}
    					
    					Logger.debug("download", "seconds:" + job.elapsed
                                + "    cur:" + downloadInfo.getDownloadedSize()
                                / 1024 + "    last:"
                                + downloadInfo.getLastSize() / 1024 + "    total:"
                                + downloadInfo.getTotalSize() / 1024);

    					// count ticks without progress, reset on progress
    					if (downloadInfo.getDownloadedSize() == downloadInfo.getLastSize()) {
    						job.addElapsed(1);
    					} else {
    						job.resetElapsed();
    					}
    					
    					downloadInfo.setLastSize(downloadInfo.getDownloadedSize());
    					
    					int what = 0;
    					// Halving turns 500 ms passes into rough seconds: the job times out once
    					// elapsed reaches 2 × waitSeconds + 2. For a waitSeconds of 10 that is 22
    					// passes, about 11 s.
    					if (job.elapsed / 2 > DownloadManager.waitSeconds) {
    						job.resetElapsed();
    						job.cancel();
    						job.incrementRetry();
    						// The first timeout only aborts the request. The second drops the job
    						// from the manager and reports failure with reason code 2.
    						if(job.getRetryCount() >= 2) {
    							what = -1;
    							manager.unregisterTask(job);
    							manager.removeFromRunning(job);
    						}
    					}
    					
    					Message msg = manager.handler.obtainMessage(what);
						msg.obj = downloadInfo;
						if(what == -1) {
							msg.arg1 = 2;
						}
						msg.sendToTarget();
    				} else {
    					job.getThread().start();
    				}
    			}
    		}
    		
    		try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
    	} while(true);
    	manager.workerThread = null;
    }
}
