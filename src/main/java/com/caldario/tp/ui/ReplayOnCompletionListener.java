/*
 * When playback completes, seeks the player back to position 0 so it sits at the start; playback
 * is not restarted here.
 */
package com.caldario.tp.ui;

import android.media.MediaPlayer;

class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {
    private final SaoyiSaoActivity activity;

    ReplayOnCompletionListener(SaoyiSaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
