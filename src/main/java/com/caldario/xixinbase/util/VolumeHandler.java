/*
 * Handler created by VoiceRecorder and passed to its AudioRecorder. It runs on the looper of the
 * thread that built it. Messages with what 9 carry a level under "db" and pick one of eight volume
 * icons. Messages with what 1 re-enable the record button after a kept recording. It reads and
 * writes VoiceRecorder's package fields directly.
 */
package com.caldario.xixinbase.util;

import android.os.Message;

import com.caldario.xixinbase.DrawableIds;

class VolumeHandler extends android.os.Handler {
    final VoiceRecorder recorder;

    VolumeHandler(VoiceRecorder recorder) {
        super();
        this.recorder = recorder;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 9:
                // Levels are ignored once recording has stopped, since a queued message may still
                // arrive after stopRecording.
                if (recorder.started) {
                    double amplitude = msg.getData().getDouble("db");

                    // The bands run below 25 to laba0, 25 up to 31 to laba1, and so on up to 55
                    // and above to laba7; 42 picks laba4.
                    if (amplitude < 25) {
                        recorder.volumeIcon.setBackgroundResource(DrawableIds.voice_laba0);
                    } else if (amplitude >= 25 && amplitude < 31) {
                        recorder.volumeIcon.setBackgroundResource(DrawableIds.voice_laba1);
                    } else if (amplitude >= 31 && amplitude < 35) {
                        recorder.volumeIcon.setBackgroundResource(DrawableIds.voice_laba2);
                    } else if (amplitude >= 35 && amplitude < 39) {
                        recorder.volumeIcon.setBackgroundResource(DrawableIds.voice_laba3);
                    } else if (amplitude >= 39 && amplitude < 45) {
                        recorder.volumeIcon.setBackgroundResource(DrawableIds.voice_laba4);
                    } else if (amplitude >= 45 && amplitude < 50) {
                        recorder.volumeIcon.setBackgroundResource(DrawableIds.voice_laba5);
                    } else if (amplitude >= 50 && amplitude < 55) {
                        recorder.volumeIcon.setBackgroundResource(DrawableIds.voice_laba6);
                    } else if (amplitude >= 55) {
                        recorder.volumeIcon.setBackgroundResource(DrawableIds.voice_laba7);
                    }
                }
                break;
            case 1:
                // This applies only when filePath is still held, which happens when no listener
                // was set at stop, and when the clip lasted at least a second and was not
                // cancelled. Clearing filePath makes a repeated message do nothing.
                if (recorder.filePath != null && recorder.duration >= 1 && !recorder.cancelled) {
                    recorder.button.setClickable(true);
                    recorder.filePath = null;
                }

                break;
        }
    }
}
