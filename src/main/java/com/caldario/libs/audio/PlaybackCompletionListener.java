/*
 * Handles MediaPlayer completion for one file and holds its tag. Outside loop mode it only reports
 * onPlayEnd. In loop mode it plays the next entry, or after the last entry it clears the playlist
 * and reports onPlayEnd.
 */
package com.caldario.libs.audio;

import android.media.MediaPlayer;

import com.caldario.libs.utils.Logger;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final AudioPlayer player;
	private final Object tag;

	PlaybackCompletionListener(AudioPlayer player, Object tag) {
		this.player = player;
		this.tag = tag;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Logger.d("AudioPlayer", "play finish islooping=" + player.looping
				+ " currentListItme=" + player.playlistIndex + " size="
				+ player.playlist.size());
		if (player.looping) {
			// With 3 entries, completion at index 2 ends the list.
			if (player.playlistIndex + 1 == player.playlist.size()) {
				player.looping = false;
				player.playlistIndex = 0;
				player.playlist.clear();
				if (player.listener != null) {
					player.listener.onPlayEnd(tag);
				}
			} else {
				player.playNext();
			}
		} else {
			if (player.listener != null) {
				player.listener.onPlayEnd(tag);
			}
		}
	}
}
