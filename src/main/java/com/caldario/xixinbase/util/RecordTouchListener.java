/*
 * Tracks touches on the record button while a recording runs: lifting the finger ends it, and
 * dragging sets or clears the cancelled flag.
 */
package com.caldario.xixinbase.util;

import android.view.MotionEvent;
import android.view.View;

class RecordTouchListener implements View.OnTouchListener {
    final VoiceRecorder recorder;

    RecordTouchListener(VoiceRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (recorder.recording) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Every release goes through cancelRecording, which calls onCancel and then
                    // stops. The cancelled flag holds whether the finger ended outside.
                    recorder.cancelRecording();
                    break;
                case MotionEvent.ACTION_MOVE: 
                    // Y is relative to the button, so dragging more than one button height above
                    // its top marks the recording cancelled; with height 120, the cut-off is y <
                    // -120.
                    if (event.getY() < -recorder.button.getMeasuredHeight()) {
                        if (recorder.listener != null) {
                            recorder.listener.onMoveOutside();
                        }
                        recorder.cancelled = true;
                    } else {
                        if (recorder.listener != null) {
                            recorder.listener.onMoveInside();
                        }
                        recorder.cancelled = false;
                    }
                    break;
            }
        }
        // Returning false passes the event on so the long-click handling still runs.
        return false;
    }
}
