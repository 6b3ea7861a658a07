/*
 * Send handler for MobileRadioActivity that hides the soft keyboard for both the content and title
 * fields before running the activity's check-and-send step.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;

class HideInputClickListener implements ViewClickListener {

    final MobileRadioActivity activity;

    HideInputClickListener(MobileRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftInput(activity.contentEdit);
        activity.hideSoftInput(activity.titleEdit);
        activity.checkAndSend();
    }
}
