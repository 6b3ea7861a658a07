/*
 * Handles the reply to a feedback submission. It hides the middle progress bar, then reads the
 * result's string form to choose between a wrong-captcha prompt, success and failure.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.caldario.tp.hd.R;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.b.ResultCallback;

class FeedbackSubmitCallback extends ResultCallback {
    final FeedbackActivity feedbackActivity;

    FeedbackSubmitCallback(FeedbackActivity activity) {
        feedbackActivity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        feedbackActivity.hideMiddleProgressBar();
        super.onSuccess(object);
        if (object != null) {
            // These are substring tests in this order, so "-1" must come first: a result of -1
            // also contains "1" and would otherwise count as success. A null result shows nothing.
            if (object.toString().contains("-1")) {
                // Clears the wrong code and refocuses the field so it can be typed again; the
                // error comes after, since a change of the text takes the error away.
                feedbackActivity.verifyCodeInput.getText().clear();
                feedbackActivity.verifyCodeInput.requestFocus();
                feedbackActivity.showInputError(feedbackActivity.verifyCodeInput,
                        R.string.vertify_wrong);
                InputMethodManager imm = (InputMethodManager) feedbackActivity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than forcing it shown
                // or hidden.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            } else if (object.toString().contains("1")) {
                CustomToast
                        .makeText(feedbackActivity, R.string.report_success, Toast.LENGTH_SHORT, true)
                        .setType(2).show();
                // On success the activity closes after the toast; the failure branch below keeps
                // it open for another try.
                feedbackActivity.finish();
            } else {
                CustomToast.makeText(feedbackActivity, R.string.report_faile, Toast.LENGTH_SHORT, true).setType(0)
                        .show();
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        feedbackActivity.hideMiddleProgressBar();
        super.onError(errorCode);
    }
}
