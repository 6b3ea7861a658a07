/*
 * Shows a fetched captcha image in FeedbackActivity on the UI thread; FeedbackLoadRunnable posts
 * it with the fetch result.
 */
package com.caldario.tp.modules.settings.ui;

import android.graphics.Bitmap;
import android.view.View;

class FeedbackImageUpdateRunnable implements Runnable {
    final FeedbackLoadRunnable loadTask;
    final Object[] result;

    FeedbackImageUpdateRunnable(FeedbackLoadRunnable feedbackLoadRunnable, Object[] result) {
        loadTask = feedbackLoadRunnable;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            // Element 0 of the result is cast to a Bitmap; the loader posts this only when that
            // element is non-null.
            loadTask.feedbackActivity.verifyCodeImage.setImageBitmap((Bitmap) result[0]);
            loadTask.feedbackActivity.verifyCodeImage.setVisibility(View.VISIBLE);
            loadTask.feedbackActivity.problemLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
