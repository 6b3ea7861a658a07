/*
 * Reposted by AudioPlayer's handler to call updateProgress every 200 ms.
 */
package com.caldario.libs.audio;

class ProgressUpdater implements Runnable {
	final AudioPlayer player;

	ProgressUpdater(AudioPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		player.updateProgress();
	}
}
