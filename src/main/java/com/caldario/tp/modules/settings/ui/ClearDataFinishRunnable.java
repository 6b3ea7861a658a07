/*
 * Runs on the UI thread after ClearDataTask has wiped chat data, and tells the registered done
 * callback and the parent MainActivity that the clear finished.
 */
package com.caldario.tp.modules.settings.ui;

import com.caldario.tp.ui.MainActivity;
import com.caldario.xixinbase.util.ActivityStack;
import com.caldario.xixinbase.util.DoneCallback;

class ClearDataFinishRunnable implements Runnable {
    final ClearDataTask clearDataTask;

    ClearDataFinishRunnable(ClearDataTask clearDataTask) {
        this.clearDataTask = clearDataTask;
    }

    @Override
    public void run() {
        DoneCallback doneCallback = ActivityStack.getInstance().getDoneCallback();
        // The done callback is optional; when none is registered it is skipped.
        if (doneCallback != null) {
            doneCallback.onDone();
        }
        if ((MainActivity)
                clearDataTask.clickListener.settingActivity.getParent() != null) {
            ((MainActivity) clearDataTask.clickListener.settingActivity.getParent()).onChatDataCleared();
        }
    }
}
