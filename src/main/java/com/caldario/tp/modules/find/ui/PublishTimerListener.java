package com.caldario.tp.modules.find.ui;

import com.caldario.libs.audio.PlayListener;
import com.caldario.xixinbase.util.AppHelper;

class PublishTimerListener implements PlayListener {
    final PublishActivity activity;

    PublishTimerListener(PublishActivity activity) {
        this.activity = activity;
    }

    /**
     * When playback ends, the label goes back from the countdown to the full clip length.
     */
    @Override
    public void onPlayEnd(Object onSuccess) {
        // 播放结束后显示语音短片时长
        activity.playVoiceView.setTime(AppHelper
                .formatDuration((int) (activity.voiceRecorder
                        .getDuration() / 1000)));
        activity.playVoiceView.setAnimating(false);
    }

    /**
     * Start, cancel, pause and error need no change to the view here.
     */
    @Override
    public void onReadyPlay(long millisInFuture,
            Object onStart) {
    }

    @Override
    public void onPlayProgress(long millisInFuture, long countDownInterval) {
        // Ticks are ignored unless the recorder is playing. The label shows the remaining time,
        // e.g. 10000 and 3000 ms give 7000 ms.
        if (activity.voiceRecorder.isPlaying()) {
            activity.playVoiceView.setTime(AppHelper
                    .formatDuration((int) ((millisInFuture - countDownInterval) / 1000)));
        }
    }

    @Override
    public void onPlayStart(Object onCancel) {
    }

    @Override
    public void onDownloadProgress(Object onPause,
            long millisLeft, long countDownInterval) {
    }

    @Override
    public void onError(int errorType, Object originalData) {
    }
}
