/*
 * Reads the stored school apps through AppInfoManager, then posts UpdateSchoolAppsRunnable to the
 * UI thread. That runnable shows the list and then asks the server for recommended apps.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;

import java.util.List;

class LoadSchoolAppsRunnable implements Runnable {

    final SchoolAppFragment fragment;

    LoadSchoolAppsRunnable(SchoolAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<AppInfo> appInfos = AppInfoManager.getInstance().getAppInfos(2);
        // The read runs on a pool thread, submitted by loadAppsAsync, so only the hand-off here
        // touches the UI thread.
        fragment.activity.runOnUiThread(new UpdateSchoolAppsRunnable(this, appInfos));
    }

}
