/*
 * Timer task that play schedules every 500 ms. It posts message 2 only while running with a
 * reader, listener and header, so progress is reported on the handler's thread.
 */
package com.caldario.media.libs.media.play;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

	final CWMediaPlayerView view;

	ProgressTimerTask(CWMediaPlayerView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.videoView.reader != null
				&& view.videoView.playListener != null
				&& view.videoView.videoInfo != null
				&& view.videoView.playStatus == VideoSurfaceView.STA_RUNNING) {
			// 通知播放进度
			view.videoView.handler.obtainMessage(2)
					.sendToTarget();
		}
	}

}
