/*
 * Receives player events for one clip and updates the row's voice view and the adapter's shared
 * playback fields. Play-end and progress events act only while the adapter's currentVoiceId still
 * equals this callback's key. Visual updates also require isSelectedVisible, because the holder
 * may have been reused for another row.
 */
package com.caldario.tp.modules.find.adapter;

import com.caldario.libs.audio.PlayListener;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.modules.find.widget.VoicePlayState;
import com.caldario.xixinbase.util.AppHelper;

/**
 * 播放组件提示回调
 * */
class VoicePlayCallback implements PlayListener {

	final PersonHomeAdapter adapter;
	final String msgId;
	final VoiceItemHolder holder;
	/**
	 * Receives the clip's play time in seconds from playLocal, so playSeconds * 1000 is the length in
	 * milliseconds.
	 */
	final int playSeconds;

	VoicePlayCallback(PersonHomeAdapter adapter, String msgId, VoiceItemHolder holder,
			int playSeconds) {
		this.adapter = adapter;
		this.msgId = msgId;
		this.holder = holder;
		this.playSeconds = playSeconds;
	}

	@Override
	public void onPlayEnd(Object t) {
		if (adapter.currentVoiceId.equals(msgId)) {
			adapter.currentVoiceId = adapter.noVoiceId;
			if (adapter.isSelectedVisible()) {
				// Shows the shorter of the stated length and the player's duration. Example:
				// playSeconds 5 and a duration of 4200 ms give 4 seconds.
				holder.voiceView.setTime(AppHelper
						.formatDuration((int) (Math.min(playSeconds * 1000,
								adapter.player.getDuration()) / 1000)));
			}
			holder.voiceView.setState(VoicePlayState.STOP);
		}
	}

	@Override
	public void onReadyPlay(long maxPosition, Object t) {
		Logger.d("play", "onReadPlayer");
	}

	@Override
	public void onPlayProgress(long maxPosition, long currentPosition) {
		Logger.d("play", "onPlaying | mCurrentVoiceMsgId = "
				+ adapter.currentVoiceId + " msgId = " + msgId);
		if (adapter.currentVoiceId.equals(msgId) && adapter.isSelectedVisible()) {
			// Shows the remaining time, capped at the stated length. Example: a max of 6000 ms and
			// a current position of 2500 ms leave 3500 ms, shown as 3 seconds.
			holder.voiceView.setTime(AppHelper
					.formatDuration((int) (Math.min(playSeconds * 1000,
							maxPosition - currentPosition) / 1000)));
		}
	}

	@Override
	public void onPlayStart(Object t) {
		Logger.d("play", "onPlayStart ");
		// Claims the current slot, stops the previously playing view, and remembers this view so
		// the next start can stop it.
		adapter.currentVoiceId = msgId;
		if (adapter.playingView != null)
			adapter.playingView.setState(VoicePlayState.STOP);
		if (adapter.isSelectedVisible())
			holder.voiceView.setState(VoicePlayState.PLAY);
		adapter.playingView = holder.voiceView;
	}

	@Override
	public void onError(int errCode, Object t) {
		Logger.d("play", "onError ");
	}

	@Override
	public void onDownloadProgress(Object url, long progress, long speed) {
		Logger.d("play", "onBuffer ");

	}
}
