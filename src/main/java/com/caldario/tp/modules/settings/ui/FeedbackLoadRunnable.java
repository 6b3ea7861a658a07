/*
 * Fetches a captcha for FeedbackActivity off the UI thread and hands the image to
 * FeedbackImageUpdateRunnable.
 */
package com.caldario.tp.modules.settings.ui;

import com.caldario.xixinbase.modules.setting.service.SettingManager;

class FeedbackLoadRunnable implements Runnable {
    final FeedbackActivity feedbackActivity;

    FeedbackLoadRunnable(FeedbackActivity activity) {
        feedbackActivity = activity;
    }

    @Override
    public void run() {
        final Object[] result;
        try {
            result = SettingManager.getInstance().fetchCaptcha(feedbackActivity.verifyToken);
            // Element 1 is the new token. It is kept even when no image came back, so the next
            // fetch sends it.
            feedbackActivity.verifyToken = (String) result[1];
            if (result[0] != null) {
                feedbackActivity.runOnUiThread(new FeedbackImageUpdateRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
