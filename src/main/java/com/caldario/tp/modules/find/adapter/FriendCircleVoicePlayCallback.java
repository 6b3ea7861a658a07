/*
 * Follows playback of one voice message and keeps the adapter's shared play state in step.
 * onPlayStart makes this message the one playing, sets the previously playing view back to STOP
 * and stores this holder's view as current. onPlayProgress shows the remaining time while this
 * message is still playing. onPlayEnd resets playingPath to defaultPath and shows the full length
 * again. The remaining callbacks only log.
 */
package com.caldario.tp.modules.find.adapter;

import com.caldario.libs.audio.PlayListener;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.modules.find.widget.VoicePlayState;
import com.caldario.xixinbase.util.AppHelper;

class FriendCircleVoicePlayCallback implements PlayListener {
    private FriendCircleAdapter adapter;
    private String msgId;
    private FriendCircleViewHolder holder;
    private int playSeconds;

    FriendCircleVoicePlayCallback(FriendCircleAdapter adapter, String msgId, FriendCircleViewHolder holder, int playSeconds) {
        this.adapter = adapter;
        this.msgId = msgId;
        this.holder = holder;
        this.playSeconds = playSeconds;
    }

    @Override
    public void onPlayEnd(Object tag) {
        // A callback for a message that is no longer playing does nothing, so it can't reset a
        // newer playback.
        if (adapter.playingPath.equals(msgId)) {
            adapter.playingPath = adapter.defaultPath;
            // The time text is set only when isPlayingVisible is true; STOP is set either way.
            if (adapter.isPlayingVisible()) {
                // Example: playSeconds 5 and a player duration of 4200 ms give min(5000, 4200) /
                // 1000 = 4 seconds.
                holder.voiceView.setTime(
                        AppHelper.formatDuration((int) (Math.min(playSeconds * 1000, adapter.audioPlayer.getDuration()) / 1000)));
            }
            holder.voiceView.setState(VoicePlayState.STOP);
        }
    }

    @Override
    public void onReadyPlay(long duration, Object tag) {
        Logger.d("play", "onReadPlayer");
    }

    @Override
    public void onPlayProgress(long duration, long position) {
        Logger.d("play", "onPlaying | mCurrentVoiceMsgId = " + adapter.playingPath + " msgId = " + msgId);
        if (adapter.playingPath.equals(msgId)) {
            if (adapter.isPlayingVisible()) {
                // Remaining time is duration minus position, capped at playSeconds times 1000.
                holder.voiceView.setTime(AppHelper.formatDuration((int) (Math.min(playSeconds * 1000, duration - position) / 1000)));
            }
        }
    }

    @Override
    public void onPlayStart(Object tag) {
        Logger.d("play", "onPlayStart ");
        adapter.playingPath = msgId;
        // The old view is stopped before adapter.voiceView is overwritten at the end of this
        // method; in the reverse order the old view would never be stopped.
        if (adapter.voiceView != null) {
            adapter.voiceView.setState(VoicePlayState.STOP);
        }
        if (adapter.isPlayingVisible()) {
            holder.voiceView.setState(VoicePlayState.PLAY);
        }
        adapter.voiceView = holder.voiceView;
    }

    @Override
    public void onError(int errorCode, Object tag) {
        Logger.d("play", "onError ");
    }

    @Override
    public void onDownloadProgress(Object url, long progress, long speed) {
        Logger.d("play", "onBuffer ");
    }

};
