/*
 * Handler on the looper of the thread that built the view; it turns the codes posted by worker
 * threads into listener calls. Code 2 is progress, 3 is completion, 1 and 8 are errors and 0 is
 * readiness.
 */
package com.caldario.media.libs.media.play;

import android.os.Handler;
import android.os.Message;

import com.caldario.libs.utils.Logger;

class PlayerHandler extends Handler {

	final VideoSurfaceView owner;

	PlayerHandler(VideoSurfaceView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 播放进度
		case 2:
			if (owner.playListener != null) {
				// The total passed is the header's thickness value times 1000, alongside the
				// current playTime.
				owner.playListener.onProgress(
						(long) (owner.videoInfo.getThickness() * 1000),
						owner.playTime);
			}
			break;
		// 播放完成
		case 3:
			if (owner.playListener != null) {
				owner.playListener.onComplete(owner.owner);
			}
			break;
		case 1:
		case 8:
			// The listener's onPause is its error report (load or decode failure).
			if (owner.playListener != null) {
				owner.playListener.onPause(owner.owner);
			}
			break;
		// 准备完成
		case 0:
			// Ignored after replay has set closed.
			if (!owner.closed) {
				if (owner.playListener != null) {
					owner.playListener.onStart(owner.owner);
				}
				// The layout is fitted first; then frameReady is set under the renderThread lock.
				// A render task that has not yet started waiting will see the flag and skip its
				// wait.
				owner.owner
						.updateLayoutSize(owner.owner.getWidth(),
								owner.owner.getHeight());
				synchronized (owner.renderThread) {
					owner.frameReady = true;
					if (owner.renderWaiting) {
						owner.renderThread.notifyAll();
					}
				}
			}
			Logger.d("debug", "notify");
			break;
		default:
			break;
		}
	}
}
