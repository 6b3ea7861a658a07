/*
 * Timer task, run every 20 ms, that samples the recorder's FrameSource into its queue and wakes
 * the writer thread. Every flushInterval ticks it also queues a type-4 item holding the
 * milliseconds since startTime minus time spent paused. While paused it only records when the
 * pause began; that span is added to pausedDuration at the next timestamp after resuming.
 */
package com.caldario.libs.media;

import java.util.TimerTask;

class FrameTask extends TimerTask {
	
	final CwdtRecorder recorder;
	
	boolean priorityApplied = true;

	FrameTask(CwdtRecorder recorder) {
		super();
		this.recorder = recorder;
	}
	
	@Override
	public void run() {
		if (!priorityApplied) {
			android.os.Process
					.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
			priorityApplied = true;
		}
		boolean isPaused = false;
		synchronized (recorder.lock) {
			isPaused = recorder.paused;
		}
		if (!isPaused) {
			FrameItem item = recorder.source.nextFrame();
			synchronized (recorder.queue) {
				recorder.queue.add(item);
			}
			recorder.tick++;
			if (recorder.tick % recorder.flushInterval == 0) {
				long now = System.currentTimeMillis();
				if (recorder.pauseStart > 0) {
					recorder.pausedDuration += now - recorder.pauseStart;
					recorder.pauseStart = 0;
				}
				FrameItem timeItem = new FrameItem();
				timeItem.data = String.valueOf(now - recorder.startTime
						- recorder.pausedDuration);
				timeItem.type = 4;
				synchronized (recorder.queue) {
					recorder.queue.add(timeItem);
				}
			}
			// 50 is not a multiple of 12, so timestamps fall at ticks 12, 24, 36 and 48, and the
			// next one comes 14 ticks later.
			if (recorder.tick == 50) {
				recorder.tick = 0;
			}
			synchronized (recorder.queue) {
				if (recorder.waiting) {
					recorder.waiting = false;
					recorder.queue.notify();
				}
			}
		} else {
			if (recorder.pauseStart <= 0) {
				recorder.pauseStart = System.currentTimeMillis();
			}
		}
	}

}
