/*
 * Palette callback for the recording lifecycle: finishing moves the activity to state 3, an error
 * labels the recorder button for a retry, start shows the stored background bitmap and end shows
 * the menu again. Each override also runs the PalleteCallback behaviour, except a finish whose
 * duration rounds to zero.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.widget.Toast;

import com.caldario.libs.media.PalleteCallback;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class RecordingListener extends PalleteCallback {
    private final P1PActivity activity;

    RecordingListener(P1PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordFinish() {
        activity.recorderButton.setText(R.string.graff_rerecorde);
        activity.videoState = 3;
        activity.previewButton.setEnabled(true);
        // A duration that becomes 0 after dividing by 1000 shows the too-short toast and skips the
        // base onRecordFinish; the button and state are updated either way.
        activity.videoDuration = activity.palette.getDuration() / 1000;
        if (activity.videoDuration == 0) {
            CustomToast.makeText(activity, R.string.toast_mediaDuration_short, Toast.LENGTH_SHORT, true).show();
        } else {
            super.onRecordFinish();
        }
        System.gc();
    }

    @Override
    public void onRecordError() {
        activity.recorderButton.setText(R.string.graff_retry);
        super.onRecordError();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The stored bitmap is pushed only if it exists, is not recycled and is not already shown;
        // the palette may recycle it only while hasRecycled is false.
        if (activity.screenBitmap != null && !activity.screenBitmap.isRecycled() && !activity.showBitmap) {
            activity.palette.setBitmap(activity.screenBitmap, !activity.hasRecycled);
        }
        // From here on showBitmap is true, so later image loads go straight to the palette.
        activity.showBitmap = true;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        activity.menuContainer.setVisibility(View.VISIBLE);
    }
}
