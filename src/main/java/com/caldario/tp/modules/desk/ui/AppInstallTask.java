/*
 * A Runnable that saves one app's info through the shared AppInfoManager instance; it touches no
 * views.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;

class AppInstallTask implements Runnable {

    final AppCenter appCenter;
    final AppInfo appInfo;

    AppInstallTask(AppCenter appCenter, AppInfo appInfo) {
        this.appCenter = appCenter;
        this.appInfo = appInfo;
    }

    @Override
    public void run() {
        AppInfoManager.getInstance().saveAppInfo(appInfo);
    }
}
