/*
 * On playback completion, stops the owner's player under the owner's lock and sets its prepared
 * flag, as AudioPlayer.stop does.
 */
package com.caldario.media.libs.media.play;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

	final AudioPlayer owner;

	AudioCompletionListener(AudioPlayer owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		synchronized (owner) {
			if (!owner.prepared) {
				owner.player.stop();
				owner.prepared = true;
			}
		}
	}

}
