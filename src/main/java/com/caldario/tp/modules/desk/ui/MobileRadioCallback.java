/*
 * Calls the radio activity's confirmExit each time it is triggered.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.callback.SimpleCallback;

class MobileRadioCallback implements SimpleCallback {
    final MobileRadioActivity activity;

    MobileRadioCallback(
            MobileRadioActivity mobileRadioActivity) {
        activity = mobileRadioActivity;
    }

    @Override
    public void onTrigger() {
        activity.confirmExit();
    }
}
