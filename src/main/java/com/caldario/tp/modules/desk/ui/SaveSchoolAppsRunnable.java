/*
 * Saves the school app list on a pool thread, holding the appList lock for the whole save.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;

class SaveSchoolAppsRunnable implements Runnable {

    final SchoolAppLoadCallback callback;

    SaveSchoolAppsRunnable(SchoolAppLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // SchoolAppLoadCallback and UpdateSchoolAppsRunnable lock the same list, so the save never
        // runs while either is refilling it.
        synchronized (callback.fragment.appList) {
            AppInfoManager.getInstance().getAppInfoCount(2);
            AppInfoManager.getInstance().saveAppInfos(callback.fragment.appList);
        }
    }
}
