/*
 * Dialog button handler whose outcome is fixed at construction: with keepOpen it resets the screen
 * to state 1 and goes back to taking a photo, otherwise it finishes the activity.
 */
package com.caldario.tp.ui;

import android.content.DialogInterface;

import com.caldario.tp.hd.R;

class RecordRetryDialogListener implements DialogInterface.OnClickListener {
    private final boolean keepOpen;
    private final P1PActivity activity;

    RecordRetryDialogListener(P1PActivity activity, boolean keepOpen) {
        this.activity = activity;
        this.keepOpen = keepOpen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (keepOpen) {
            // The palette is reset only when leaving state 2.
            if (activity.videoState == 2) {
                activity.palette.reset();
            }
            // Preview stays disabled until RecordingListener.onRecordFinish enables it after a new
            // recording.
            activity.previewButton.setEnabled(false);
            activity.recorderButton.setText(R.string.graff_recorder);
            activity.videoState = 1;
            activity.hideRecordingUi();
            activity.jumpToTakePhoto();
        } else {
            activity.finish();
        }
    }
}
