/*
 * Deferred by onSizeChanged: applies the new layout size, then resumes only if the resize itself
 * paused a running clip.
 */
package com.caldario.media.libs.media.play;

class ViewSizeTask implements Runnable {

	final CWMediaPlayerView view;

	private final int width;
	private final int height;

	ViewSizeTask(CWMediaPlayerView view, int width, int height) {
		this.view = view;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		view.updateLayoutSize(width, height);
		if (view.videoView.playStatus == VideoSurfaceView.STA_PAUSED
				&& view.resizePending) {
			view.resume();
			view.resizePending = false;
		}
	}

}
