/*
 * Runs when the shared MediaPlayer finishes a voice: it sets the voice view back to stopped and
 * clears the requested voice id only if it still names this voice, so a newer request is not lost.
 */
package com.caldario.tp.modules.find.adapter;

import android.media.MediaPlayer;

import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.tp.modules.find.widget.VoicePlayState;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final TalkAdapter adapter;
    final long voiceId;
    final PlayVoiceView voiceView;
    VoiceCompletionListener(TalkAdapter adapter, long voiceId, PlayVoiceView voiceView) {
        this.adapter = adapter;
        this.voiceId = voiceId;
        this.voiceView = voiceView;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (TalkAdapter.currentVoiceId == voiceId) {
            TalkAdapter.currentVoiceId = -1;
        }
        voiceView.setState(VoicePlayState.STOP);
    }

}
