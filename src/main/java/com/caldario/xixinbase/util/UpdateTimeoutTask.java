/*
 * Cancels an automatic update check still unanswered when its timer fires, reporting onFinish and
 * then -1 on the Timer thread, not the main thread, before marking the shared check done.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.Logger;

import java.util.TimerTask;

class UpdateTimeoutTask extends TimerTask {
    final ApkUpdateChecker owner;

    UpdateTimeoutTask(ApkUpdateChecker owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        // A handled result has already cleared request, so the task skips.
        if (owner.request != null && !ApkUpdateChecker.checkDone) {
            owner.request.cancel(true);
            owner.request = null;
            
            if(owner.callback != null){
                owner.callback.onFinish();
                owner.callback.onResult(-1);
            }
            
            synchronized (ApkUpdateChecker.LOCK) {
                ApkUpdateChecker.checkDone = true;
            }
            Logger.debug("debug", "\u66f4\u65b0\u53d6\u6d88");
        }
    }
}
