/*
 * Handles clicks on a row's action label. It reads the label's tag, a string resource id set by
 * AppCenterAdapter, and routes to add, pay, open, pay-later or download. The adapter creates one
 * per row view and repoints its position and holder on every bind.
 */
package com.caldario.tp.modules.desk.adapter;

import android.view.View;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.helper.AppDownloader;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;

class AppClickListener implements View.OnClickListener {

    final AppCenterAdapter adapter;
    private TextView textView;
    private AppInfo appInfo;
    private int position;
    private int appId;
    private AppViewHolder holder;

    public AppClickListener(AppCenterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.appInfo = adapter.appList.get(position);

    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setPosition(int position) {
        this.position = position;
        // Caches the list entry itself, so onClick changes the same AppInfo the adapter renders
        // from.
        this.appInfo = adapter.appList.get(position);
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setHolder(AppViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (v instanceof TextView) {
            int spid = (Integer) (((TextView) v).getTag());

            // 免费首次添加 = 网页 / 应用
            if (spid == R.string.app_state_add) {
                // Setting the type here changes the shared list entry, so later renders and
                // gotoOpenApp treat the app as Web. The download branch likewise forces Apk before
                // handing off to AppDownloader.
                appInfo.setType("Web");
                adapter.addApp(holder, position);
            }
            // 有费添加 --> 支付刷新支付状态网页
            else if (spid == R.string.app_state_change) {
                appInfo.setType("Web");
                adapter.payForApp(appInfo, holder, position);
            }
            // 打开已安装
            else if (spid == R.string.app_state_open) {
                adapter.gotoOpenApp(appInfo);
            }
            // 稍后支付
            else if (spid == R.string.app_state_pay_delay) { // 显示正在支付中
                adapter.showPayingToast();
            }
            // 下载
            else if (spid == R.string.app_down_load) {
                appInfo.setType("Apk");
                AppDownloader.startDownload(appInfo, adapter.activity);
            }
        }
    }

}
