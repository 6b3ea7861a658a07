/*
 * Receives recommended school apps from the server. It stamps each entry with app type 2, replaces
 * the fragment's appList under its lock, refreshes the title and grid, and queues a save on a pool
 * thread.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.util.List;

class SchoolAppLoadCallback extends ResultCallback {

    final SchoolAppFragment fragment;

    SchoolAppLoadCallback(SchoolAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(Object data, int totle) {
        List<AppInfo> appInfos = (List<AppInfo>) data;
        // A null result leaves the list, the title and the stored data unchanged; an empty list
        // clears the grid.
        if (appInfos != null) {
            // The clear and refill happen under the appList lock, so SaveSchoolAppsRunnable never
            // saves a half-filled list.
            synchronized (fragment.appList) {
                fragment.appList.clear();
                fragment.adapter.notifyDataSetChanged();
                if (appInfos != null && appInfos.size() > 0) {
                    for (AppInfo appInfo : appInfos) {
                        appInfo.setAppType(2);
                    }
                    fragment.appList.addAll(appInfos);
                }
            }
            fragment.updateTitle();
            fragment.adapter.notifyDataSetChanged();
            // The save is queued after the refill, so it stores this server result.
            ThreadPoolManager.getInstance().submitHigh(new SaveSchoolAppsRunnable(this), 10);
        }
    }

    /**
     * Failures are ignored, so the grid keeps the stored list that was shown first.
     */
    @Override
    public void onFailure(int errorCode, Object errorMessage) {
    }
}
