/*
 * Counts recording seconds on each chronometer tick and cancels the recording once the limit is
 * reached.
 */
package com.caldario.xixinbase.widget;

import android.widget.Chronometer;

import com.caldario.libs.utils.Logger;

class TimerTickListener implements Chronometer.OnChronometerTickListener {
    TimerTickListener(VoiceRecordPopup popup) {
        super();
        this.popup = popup;
    }

    public void onChronometerTick(Chronometer chronometer) {
        popup.elapsed++;
        // With the default maxSeconds of 60, the 60th tick cancels the recording; elapsed is reset
        // at each start.
        if (popup.elapsed >= popup.maxSeconds) {
            popup.recorder.cancelRecording();
        }
        Logger.d("time", chronometer.getText().toString());
    }

    final VoiceRecordPopup popup;
}
