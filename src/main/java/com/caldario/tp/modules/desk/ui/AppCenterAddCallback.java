/*
 * Handles the result of adding an app from the app center. On progress it shows a success toast,
 * installs the app at its list position and, when the desk's personal page is attached, reloads
 * that page's apps. On failure it shows an error toast and removes the row at the same position,
 * so position must still point at that row when the callback fires.
 */
package com.caldario.tp.modules.desk.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;

class AppCenterAddCallback extends ResultCallback {

    final AppCenter appCenter;
    final int position;
    final AppInfo appInfo;

    AppCenterAddCallback(AppCenter appCenter, int position, AppInfo appInfo) {
        this.appCenter = appCenter;
        this.position = position;
        this.appInfo = appInfo;
    }

    @Override
    public void onProgress(Object data, int progress) {
        CustomToast.makeText(appCenter, R.string.add_succeed, Toast.LENGTH_LONG, true).setType(
                2).show();
        appCenter.installApp(position, appInfo);
        // The desk beside the app center lists the added app; nothing returns to it from here.
        DeskActivity desk = appCenter.getMainActivity().getDeskFragment();
        // The isAdded check keeps loadApps from running on a personal page that is not attached.
        if (desk != null && desk.personalFragment.isAdded()) {
            desk.personalFragment.loadApps();
        }
    }

    @Override
    public void onFailure(int errorCode, Object data) {
        CustomToast.makeText(appCenter, R.string.add_failed, Toast.LENGTH_LONG, true).setType(
                0).show();
        appCenter.removeItem(position);
    }
}
