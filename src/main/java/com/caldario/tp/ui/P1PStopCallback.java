/*
 * When triggered, calls the activity's handleBack with false; this listener does nothing else.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.listener.OnTriggerListener;

class P1PStopCallback implements OnTriggerListener {
    private final P1PActivity activity;

    P1PStopCallback(P1PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTriggered() {
        activity.handleBack(false);
    }
}
