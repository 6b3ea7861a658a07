/*
 * Replay helper: after 500 ms it resets the view, restarts the reader and calls play.
 */
package com.caldario.media.libs.media.play;

import android.os.SystemClock;

class PlayStartThread extends Thread {

	final CWMediaPlayerView view;

	PlayStartThread(CWMediaPlayerView view) {
		this.view = view;
	}

	@Override
	public void run() {
		SystemClock.sleep(500);
		view.reset();
		view.videoView.reader.start();
		view.play();
	}

}
