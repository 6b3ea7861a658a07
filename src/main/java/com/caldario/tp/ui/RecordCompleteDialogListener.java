/*
 * Dialog button handler that returns the recording screen to state 1: preview disabled, recording
 * UI hidden, recorder button set to complete, and then toggleRecording(true) is called.
 */
package com.caldario.tp.ui;

import android.content.DialogInterface;

import com.caldario.tp.hd.R;

class RecordCompleteDialogListener implements DialogInterface.OnClickListener {
    private final P1PActivity activity;

    RecordCompleteDialogListener(P1PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.previewButton.setEnabled(false);
        activity.hideRecordingUi();
        activity.recorderButton.setText(R.string.complete);
        activity.videoState = 1;
        activity.toggleRecording(true);
    }
}
