/*
 * Appends a page of apps that arrives as message 1 to the app center's list, stops the load-more
 * spinner and refreshes the adapter. Other message codes and null or empty lists are ignored.
 */
package com.caldario.tp.modules.desk.ui;

import android.os.Handler;
import android.os.Message;

import com.caldario.xixinbase.modules.desk.bean.AppInfo;

import java.util.List;

class AppCenterMessageHandler extends Handler {

    final AppCenter appCenter;

    AppCenterMessageHandler(AppCenter appCenter) {
        this.appCenter = appCenter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            List<AppInfo> appInfos = (List<AppInfo>) msg.obj;
            if (appInfos != null && appInfos.size() != 0) {
                appCenter.appList.addAll(appInfos);
                appCenter.listView.stopLoadMore();
                if (appCenter.appList.size() > 0) {
                    appCenter.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
