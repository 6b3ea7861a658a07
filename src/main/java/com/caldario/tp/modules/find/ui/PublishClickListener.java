/*
 * Publish click handler that hides the soft keyboard from talkContent, then calls publish.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;

class PublishClickListener implements ViewClickListener {
    final PublishActivity activity;

    PublishClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftInput(activity.talkContent);
        activity.publish();
    }
}
