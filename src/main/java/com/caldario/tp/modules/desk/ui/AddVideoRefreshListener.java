/*
 * Callback that asks AddVideoActivity to confirm leaving the screen whenever it is triggered.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.callback.SimpleCallback;

class AddVideoRefreshListener implements SimpleCallback {

    final AddVideoActivity activity;

    AddVideoRefreshListener(AddVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger() {
        activity.confirmExit();
    }
}
