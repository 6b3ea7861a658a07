/*
 * Keeps the voice clip view in step with playback. While the clip plays it shows the remaining
 * time; at the end it shows the full clip length and stops the animation.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.libs.audio.PlayListener;
import com.caldario.xixinbase.util.AppHelper;

class PublishTimerListener implements PlayListener {
    final PublishActivity activity;

    PublishTimerListener(PublishActivity activity) {
        this.activity = activity;
    }

    /**
     * getDuration is divided by 1000 before formatting, so it is treated as milliseconds.
     */
    @Override
    public void onPlayEnd(Object tag) {
        // 播放结束后显示语音短片时长
        activity.playVoiceView.setTime(AppHelper
                .formatDuration((int) (activity.voiceRecorder
                        .getDuration() / 1000)));
        activity.playVoiceView.setAnimating(false);
    }

    /**
     * Ready, start, download progress and error need no change to the view here.
     */
    @Override
    public void onReadyPlay(long duration,
            Object tag) {
    }

    @Override
    public void onPlayProgress(long duration, long position) {
        // Remaining seconds are (duration - position) / 1000; 30000 and 12500 give 17 after the
        // cast truncates 17.5.
        if (activity.voiceRecorder.isPlaying()) {
            activity.playVoiceView.setTime(AppHelper
                    .formatDuration((int) ((duration - position) / 1000)));
        }
    }

    @Override
    public void onPlayStart(Object tag) {
    }

    @Override
    public void onDownloadProgress(Object url,
            long progress, long speed) {
    }

    @Override
    public void onError(int errorCode, Object tag) {
    }
}
