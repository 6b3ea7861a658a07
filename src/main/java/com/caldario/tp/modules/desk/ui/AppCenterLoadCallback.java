/*
 * Handles one page of app-center results, for either a refresh or a load-more. On success the page
 * goes to the app center's handler as message 1, which appends it to the list, and the pull list's
 * refresh and load-more spinners are stopped. On failure an error toast is shown, and the empty
 * view appears only for the first page.
 */
package com.caldario.tp.modules.desk.ui;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;

import java.util.List;

class AppCenterLoadCallback extends ResultCallback {

    final AppCenter appCenter;
    final boolean refreshing;

    AppCenterLoadCallback(AppCenter appCenter, boolean refreshing) {
        this.appCenter = appCenter;
        this.refreshing = refreshing;
    }

    @Override
    public void onSuccess(Object result) {
        appCenter.hideProgressBarInTitle();
        List<AppInfo> appInfos = (List<AppInfo>) result;
        if (appInfos != null && appInfos.size() != 0) {
            if (refreshing) {
                // A refresh replaces the list, so the old rows are cleared and the new page is
                // cached before the handler appends it.
                appCenter.appList.clear();
                appCenter.saveAppCache(appInfos);
            }
            Message msg = appCenter.handler.obtainMessage();
            msg.obj = appInfos;
            msg.what = 1;
            appCenter.handler.sendMessage(msg);

            // A full page of 20 or more may have more behind it, so load-more stays enabled; for
            // example, 20 items keeps it on and 12 items turns it off.
            if (appInfos.size() >= 20) {
                if (refreshing) {
                    appCenter.listView.stopRefresh();
                } else {
                    appCenter.listView.setPullLoadEnable(true);
                    appCenter.listView.stopLoadMore();
                }
            } else {
                if (refreshing) {
                    appCenter.listView.stopRefresh();
                }
                appCenter.listView.setPullLoadEnable(false);
                appCenter.listView.stopLoadMore();
            }
        } else if (refreshing) {
            appCenter.listView.stopRefresh();
        } else {
            appCenter.listView.stopLoadMore();
        }
        // The empty view is hidden after any success, including an empty one.
        appCenter.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(int errorCode, Object data) {
        appCenter.hideProgressBarInTitle();
        CustomToast.makeText(appCenter, R.string.loading_failed, Toast.LENGTH_SHORT, true).setType(
                0)
                .show();
        // Only a failed first page shows the empty view; a failed later page keeps the rows
        // already on screen.
        if (appCenter.pageIndex == 1) {
            appCenter.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
