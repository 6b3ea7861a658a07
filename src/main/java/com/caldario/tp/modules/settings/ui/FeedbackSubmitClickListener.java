/*
 * Routes a click on the feedback submit control to FeedbackActivity.validateAndSubmit, so the
 * checking and sending stay in the activity.
 */
package com.caldario.tp.modules.settings.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;

class FeedbackSubmitClickListener implements ViewClickListener {
    final FeedbackActivity feedbackActivity;

    FeedbackSubmitClickListener(FeedbackActivity activity) {
        feedbackActivity = activity;
    }

    @Override
    public void onClick(View view) {
        feedbackActivity.validateAndSubmit();
    }
}
