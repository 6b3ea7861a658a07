/*
 * Shows a progress value as the record button's text, for example 3 as "3"; onProgress creates it
 * and posts it to the UI thread.
 */
package com.caldario.xixinbase.ui;

class VideoRecordCountdownRunnable implements Runnable {
    final VideoRecordActivity activity;
    final int count;

    VideoRecordCountdownRunnable(VideoRecordActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        activity.recordButton.setText(count + "");
    }
}
