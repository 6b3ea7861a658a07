/*
 * Swaps the volume seek bar for the play/pause button by changing the two views' visibility.
 */
package com.caldario.tp.ui;

import android.view.View;

class VideoShowControlsRunnable implements Runnable {
	final VideoPlayActivity activity;

	VideoShowControlsRunnable(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.voiceSeekBar.setVisibility(View.GONE);
		activity.playPauseButton.setVisibility(View.VISIBLE);
	}
}
