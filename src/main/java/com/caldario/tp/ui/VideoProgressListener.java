/*
 * Mirrors playback state onto VideoPlayActivity. Progress updates both time labels and the seek
 * bar. Completion pins the display to the end and stops playback. onPause is handled as a decode
 * error, and start enables the play/pause button.
 */
package com.caldario.tp.ui;

import com.caldario.libs.widget.CustomToast;
import com.caldario.libs.utils.Logger;
import com.caldario.media.libs.media.listener.PlaybackListener;
import com.caldario.media.libs.media.play.PlayItem;
import com.caldario.tp.hd.R;

class VideoProgressListener implements PlaybackListener {
	final VideoPlayActivity activity;
	private int currentSeconds;
	private int totalSeconds;

	VideoProgressListener(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(long totalDuration, long currDuration) {
		// Adding 500 rounds milliseconds to the nearest second; e.g. 1499 ms gives 1 and 1500 ms
		// gives 2.
		currentSeconds = (int) ((currDuration + 500) / 1000);
		totalSeconds = (int) ((totalDuration + 500) / 1000);

		activity.playerTimeView.setText(activity.formatTime(currentSeconds));
		activity.totalTimeView.setText(activity.formatTime(totalSeconds));

		// The seek bar works in milliseconds, cast to int.
		activity.progressSeekBar.setProgress((int) currDuration);
		activity.progressSeekBar.setMax((int) totalDuration);
	}

	@Override
	public void onComplete(PlayItem item) {
		// totalSeconds keeps the value from the last progress update, so the label shows the full
		// length.
		currentSeconds = totalSeconds;
		activity.playerTimeView.setText(activity.formatTime(currentSeconds));
		activity.progressSeekBar.setProgress(activity.progressSeekBar.getMax());
		activity.stopPlayback();
	}

	@Override
	public void onPause(PlayItem item) {
		activity.decodeError = true;
		CustomToast.makeText(activity, R.string.vidoe_decode_error).show();
		Logger.debug("debug", "initFailure");
		activity.stopPlayback();
	}

	@Override
	public void onStart(PlayItem item) {
		activity.playPauseButton.setEnabled(true);
	}
}
