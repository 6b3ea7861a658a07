/*
 * Receives the personal app list from the server. It stamps each entry with app type 1, replaces
 * the fragment's appList, rebinds the grid and queues a save on a high-priority pool thread.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.util.List;

class PersonalAppLoadCallback extends ResultCallback {

    final PersonalAppFragment fragment;

    PersonalAppLoadCallback(PersonalAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(Object data, int totle) {
        // The data is cast unchecked to a list of AppInfo; null or an empty result leaves the list
        // empty.
        List<AppInfo> appInfos = (List<AppInfo>) data;
        fragment.appList.clear();
        if (appInfos != null && appInfos.size() > 0) {
            for (AppInfo appInfo : appInfos) {
                appInfo.setAppType(1);
            }
            fragment.appList.addAll(appInfos);
        }
        // Setting the adapter again makes the grid rebuild from the refilled list.
        fragment.gridView.setAdapter(fragment.adapter);
        // The save is queued only after appList holds the new entries, so SavePersonalAppsRunnable
        // stores the server result.
        ThreadPoolManager.getInstance().submitHigh(new SavePersonalAppsRunnable(this), 10);
    }

    /**
     * Failures are ignored, so the grid keeps whatever UpdatePersonalAppsRunnable last showed.
     */
    @Override
    public void onFailure(int errorCode, Object errorMessage) {
    }
}
