/*
 * Counts chronometer ticks into the fragment's mediaDuration and stops recording once the count
 * reaches 60, which caps the length of a recording.
 */
package com.caldario.tp.modules.chat.ui;

import android.widget.Chronometer;

class ChronometerListener implements Chronometer.OnChronometerTickListener {

    final NewChatFragment fragment;

    ChronometerListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // The count is raised before the check, so the 60th tick is the one that calls
        // stopRecording.
        fragment.mediaDuration++;
        // recording stops after 60 ticks
        if (fragment.mediaDuration >= 60L) {
            fragment.stopRecording();
        }
    }

}
