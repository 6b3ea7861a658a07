/*
 * Wraps one non-looping MediaPlayer that plays Track.mp3 from a given folder. The prepared flag is
 * cleared by setSource and set once the player is stopped, here or by the completion listener.
 * Both stop paths lock on this object, so only one of them stops the player for each source.
 */
package com.caldario.media.libs.media.play;

import android.media.MediaPlayer;

import com.caldario.libs.utils.Logger;

import java.io.IOException;

public class AudioPlayer {

	MediaPlayer player;
	boolean prepared;

	public AudioPlayer() {
		prepared = false;
		player = new MediaPlayer();
		player.setLooping(false);
		player.setOnCompletionListener(new AudioCompletionListener(this));
	}

	public boolean setSource(String dir) {
		boolean result = true;
		try {
			prepared = false;
			player.setDataSource(dir + "/" + "Track.mp3");
			player.prepare();
		} catch (IOException e) {
			result = false;
			Logger.d("audio_reader", e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

	public void play() {
		// Starts only while prepared is false, so after a stop the source must be set again before
		// play has any effect.
		if (!prepared) {
			player.start();
		}
	}

	public void pause() {
		player.pause();
	}

	public void stop() {
		synchronized (this) {
			if (!prepared) {
				player.stop();
				prepared = true;
			}
		}
	}

	public void reset() {
		player.reset();
	}

	public boolean isPlaying() {
		boolean ret = false;
		try {
			ret = player.isPlaying();
		} catch (Exception e) {
			// 播放器状态无效时视为未播放
		}
		return ret;
	}

}
