/*
 * Saves the personal app list on a pool thread, holding the appList lock for the whole save.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;

class SavePersonalAppsRunnable implements Runnable {

    final PersonalAppLoadCallback callback;

    SavePersonalAppsRunnable(PersonalAppLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // While this lock is held, any other code that synchronizes on the same list waits.
        synchronized (callback.fragment.appList) {
            AppInfoManager.getInstance().getAppInfoCount(1);
            AppInfoManager.getInstance().saveAppInfos(callback.fragment.appList);
        }
    }
}
