/*
 * A long press starts a VoiceRecorder recording, tells the listener the finger is inside, and
 * relabels the button.
 */
package com.caldario.xixinbase.util;

import android.view.View;

import com.caldario.xixinbase.StringResIds;

class RecordLongClickListener implements View.OnLongClickListener {
    final VoiceRecorder recorder;

    RecordLongClickListener(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public boolean onLongClick(View v) {
        recorder.startRecording();
        if (recorder.listener != null) {
            recorder.listener.onMoveInside();
        }
        recorder.button.setText(StringResIds.finish_dictation);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
