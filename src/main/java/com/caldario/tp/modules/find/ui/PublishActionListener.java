/*
 * SimpleCallback adapter whose trigger calls PublishActivity.handleExit.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.tp.callback.SimpleCallback;

class PublishActionListener implements SimpleCallback {
    final PublishActivity activity;

    PublishActionListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger() {
        activity.handleExit();
    }
}
