/*
 * Reads the stored personal apps through AppInfoManager, then hands the list to
 * UpdatePersonalAppsRunnable on the UI thread. That runnable refreshes the grid and then requests
 * the server list.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;

import java.util.List;

class LoadPersonalAppsRunnable implements Runnable {

    final PersonalAppFragment fragment;

    LoadPersonalAppsRunnable(PersonalAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<AppInfo> appInfos = AppInfoManager.getInstance().getAppInfos(1);
        // The adapter's data is changed only inside the posted runnable, so the list swap happens
        // on the UI thread.
        fragment.activity.runOnUiThread(new UpdatePersonalAppsRunnable(this, appInfos));
    }
}
