/*
 * Render loop for one playback. It waits for the ready signal, starts audio, then polls tracks
 * from the FrameReader by index and draws them into the buffer. Pacing is checked against
 * wall-clock play time: timestamp tracks make it draw extra tracks when behind, and overspent time
 * carries over as preDelay. When it ends, it stops audio and the reader, posts message 3 and
 * clears running.
 */
package com.caldario.media.libs.media.play;

import android.os.SystemClock;

import com.caldario.libs.utils.Logger;
import com.caldario.media.libs.media.frame.Shape;
import com.caldario.media.libs.media.frame.TimestampShape;

class FrameRenderTask implements Runnable {

	final CWMediaPlayerView view;
	private int drawCount;
	/**
	 * Index of the next track to poll; it advances past timestamp tracks too.
	 */
	private int frameIndex;
	private int avgSleepMs;
	private int drawnInFrame;
	private long deltaT;
	private long drawStart;
	private long drawExpendMs;

	FrameRenderTask(CWMediaPlayerView view) {
		this.view = view;
		drawnInFrame = 0;
	}

	@Override
	public void run() {
		// Waits until PlayerHandler sets frameReady. renderWaiting tells the handler a notify is
		// needed, and the outer loop re-checks the flag after any wakeup.
		synchronized (view.videoView.renderThread) {
			while (!view.videoView.frameReady) {
				while (true) {
					try {
						view.videoView.renderWaiting = true;
						view.videoView.renderThread.wait();
						break;
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
		android.os.Process
				.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		view.videoView.startTime = System.currentTimeMillis();
		// Per-track budget in ms; for example, a defaultSize of 25 gives 40 ms.
		avgSleepMs = 1000 / Shape.defaultSize;
		// 音频播放器
		if (view.videoView.audioPlayer != null) {
			// reset returns the player to idle so setSource can load the track again on replay.
			view.videoView.audioPlayer.reset();
			view.videoView.audioPlayer
					.setSource(view.videoView.cachedPath);
			view.videoView.audioPlayer.play();
			long preDelay = 0;
			for (;;) {
				Logger.d("debug", "----mPlayer.playStatus:"
						+ view.videoView.playStatus);
				if (view.videoView.playStatus == VideoSurfaceView.STA_STOPED) {
					break;
				}
				if (view.videoView.playStatus == VideoSurfaceView.STA_PENDING) {
					break;
				}
				if (view.videoView.playStatus == VideoSurfaceView.STA_PAUSED) {
					view.videoView.pauseStart = System.currentTimeMillis();
					// 暂停播放器
					if (view.videoView.audioPlayer.isPlaying()) {
						view.videoView.audioPlayer.pause();
					}
					synchronized (view.videoView.renderThread) {
						// 被中断时继续等待
						while (true) {
							try {
								if (view.videoView.playStatus == VideoSurfaceView.STA_PAUSED) {
									view.videoView.renderThread.wait();
								}
								// The time spent paused is added to pausedTime, so playTime
								// excludes it.
								view.videoView.pausedTime += System
										.currentTimeMillis()
										- view.videoView.pauseStart;
							} catch (InterruptedException e) {
								e.printStackTrace();
								continue;
							}
							break;
						}
					}
				}
				if (view.videoView.playStatus == VideoSurfaceView.STA_RUNNING) {
					if (!view.videoView.audioPlayer.isPlaying()) {
						// 启动播放器
						view.videoView.audioPlayer.play();
					}
				}
				Logger.d("debug", "-----frameIndex:" + frameIndex
						+ "      maxFrame:" + view.videoView.reader.getFrameCount()
						+ "     isReaded:" + view.videoView.reader.isFinished());
				// Ends only when the reader has finished and every track is consumed. Setting
				// stopped and looping lets the status check at the top break out.
				if (frameIndex >= view.videoView.reader.getFrameCount()
						&& view.videoView.reader.isFinished()) {
					// 播放完毕
					view.videoView.playStatus = VideoSurfaceView.STA_STOPED;
					continue;
				}
				// Elapsed wall time minus pauses: 10000 ms since start with 1500 ms paused gives
				// 8500 ms.
				view.videoView.playTime = (System.currentTimeMillis() - view.videoView.startTime)
						- view.videoView.pausedTime;
				Shape track = view.videoView.reader.pollFrame(frameIndex);
				view.videoView.tracks.clear();
				Logger.d("debug", "----track:" + track);
				if (track != null) {
					// 计算重复渲染帧
					drawCount = 1;
					drawnInFrame = 0;
					deltaT = 0;
					// A timestamp is not drawn. Lag is playTime minus stamp minus preDelay. With
					// avgSleepMs 40 and a 130 ms lag, drawCount becomes 1 + 3 = 4 and deltaT
					// resets to 0. When ahead, the negative deltaT lengthens the sleep.
					if (track instanceof TimestampShape) {
						TimestampShape stamp = (TimestampShape) track;
						deltaT = (view.videoView.playTime - stamp.getValue())
								- preDelay;
						preDelay = 0;
						Logger.d("debug", "-------time deltaT:" + deltaT
								+ "   playTime:" + view.videoView.playTime
								+ "   timestamp:" + stamp.getValue());
						if (deltaT > 0) {
							drawCount += (int) (deltaT / avgSleepMs);
							deltaT = 0;
						}
						frameIndex++;
						track = null;
					}
					Logger.d("debug", "-------time drawCount:" + drawCount);
					drawStart = System.currentTimeMillis();
					// Collects up to drawCount drawable tracks. Timestamps met here are skipped
					// without retiming, and a null poll ends the batch early.
					while (drawnInFrame < drawCount) {
						if (track == null) {
							track = view.videoView.reader.pollFrame(frameIndex);
							if (track == null) {
								break;
							}
						}
						if (!(track instanceof TimestampShape)) {
							view.videoView.tracks.add(track);
							drawnInFrame++;
						}
						track = null;
						frameIndex++;
					}
					view.videoView.drawTracks(view.videoView.tracks);
					drawExpendMs = System.currentTimeMillis() - drawStart;
					// With avgSleepMs 40, a 15 ms draw and deltaT -10, it sleeps 35 ms. A
					// non-positive result is kept in preDelay: it shortens the next sleep or
					// enlarges the next lag.
					final long sleepMs = (avgSleepMs - drawExpendMs) - deltaT
							+ preDelay;
					Logger.d("debug", "-------time drawExpendMs:"
							+ drawExpendMs + "   avgSleepMs:" + avgSleepMs
							+ "    sleepMs:" + sleepMs);
					if (sleepMs <= 0) {
						preDelay = sleepMs;
					} else {
						try {
							Thread.sleep(sleepMs);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					continue;
				}
				// No track is ready. The 100 ms wait counts as paused time so playTime does not
				// run ahead of the data.
				SystemClock.sleep(100);
				view.videoView.pausedTime += 100;
			}
			// Locks the audio player, the same monitor its completion listener uses before
			// stopping it.
			synchronized (view.videoView.audioPlayer) {
				if (view.videoView.audioPlayer.isPlaying()) {
					view.videoView.audioPlayer.stop();
				}
			}
			view.videoView.reader.stop();
			Logger.d("debug", "----complete");
			// 通知播放完成
			view.videoView.handler
					.obtainMessage(3).sendToTarget();
			view.videoView.renderThread = null;
			if (view.videoView.frameTimer != null) {
				view.videoView.frameTimer.cancel();
			}
			view.running = false;
		}

	}
}
