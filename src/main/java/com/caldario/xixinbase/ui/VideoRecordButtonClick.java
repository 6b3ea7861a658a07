/*
 * Picks the action from the recorder's own isRecording state, not from the label; a stop sets the
 * label to 录制 and a start sets it to 停止.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * VideoRecordActivity的录制按钮：在开始和停止录制之间切换
 */
class VideoRecordButtonClick extends SafeClickListener {

    final VideoRecordActivity activity;

    VideoRecordButtonClick(VideoRecordActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        if (activity.recorder.isRecording()) {
            activity.recorder.stop();
            activity.recordButton.setText("录制");
        } else {
            activity.recorder.start();
            activity.recordButton.setText("停止");
        }
    }

}
