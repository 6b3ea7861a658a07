/*
 * On playback completion, seeks the player back to position 0; start() is never called, so
 * playback does not resume by itself.
 */
package com.caldario.xixinbase.ui;

import android.media.MediaPlayer;

class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {
	final CaptureActivity activity;
	
	ReplayOnCompletionListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.seekTo(0);
	}
}
