/*
 * Backs the app-center list. Each row shows an app's icon, its name and one action label. The
 * label's text and view tag come from whether the app is added, whether it is installing, and its
 * pay status. The tag holds the label's string resource id, which AppClickListener reads on click
 * to call payForApp, addApp, gotoOpenApp or showPayingToast. Rendering and these actions share the
 * installingIds and addedIds sets and the last payment selection. setActionListener must be called
 * before an add or a successful payment is handled, and refreshPayStatus depends on payForApp
 * having recorded the selected app first.
 */
package com.caldario.tp.modules.desk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.mobilepay.model.OrderInfo;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.helper.DeskJumpManager;
import com.caldario.tp.modules.desk.helper.PayHelper;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.util.DownLoad;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppCenterAdapter extends BaseAdapter {
    private final String tag = AppCenterAdapter.class.getSimpleName();
    List<AppInfo> appList;
    Activity activity;
    private LayoutInflater inflater;
    private AppActionListener actionListener;
    /**
     * Ids of apps whose row shows the progress bar instead of the action label; keyed by app id
     * rather than row, so the state follows the app when rows are recycled.
     */
    private final Set<Integer> installingIds = new HashSet<>();
    /**
     * Ids treated as already added, for which the label becomes open or download instead of an add
     * or pay choice; seeded by the constructor and grown by markAppAdded.
     */
    private final Set<Integer> addedIds = new HashSet<>();
    private UserInfo userInfo;
    private AppInfo selectedInfo; // 记录准备支付的应用
    private int selectedPosition; // 记录位置
    private AppViewHolder selectedHolder; // 记录选择的应用

    public AppCenterAdapter(List<AppInfo> list, Activity activity, ArrayList<Integer> added, UserInfo userInfo) {
        this.appList = list;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        addedIds.addAll(added);
        this.userInfo = userInfo;
    }

    public void setActionListener(AppActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Records an app as added and marks its list entry paid, so the next render takes the added
     * branch of updateButtonState.
     */
    public void markAppAdded(int appId) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(appId);
        // 修改支付的app的状态为1
        int pos = appList.indexOf(appInfo);
        if (pos >= 0) {
            appList.get(pos).setPayStatus(1);
        }
        addedIds.add(appId);
    }

    /**
     * Applies a pay screen result to the app remembered by payForApp, and does nothing if none was
     * recorded. Result 0 marks it paid and reports it to the listener with add=false, 2 marks it
     * pay-later, and any other code leaves the status unchanged.
     */
    public void refreshPayStatus(int payResult) {
        Logger.debug("debug", "refreshPayStatus selectAppInfo:" + selectedInfo);
        if (selectedInfo != null) {
            switch (payResult) {
                case 0: // 支付成功
                    selectedInfo.setPayStatus(1);
                    actionListener.updateAppState(selectedPosition, selectedHolder, false);
                    break;
                case 2: // 稍后支付
                    selectedInfo.setPayStatus(2);
                    break;
                default:// 不予处理
                    break;
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Object getItem(int position) {
        return appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A holder and its click listener are built once per inflated row view, then every call
     * rebinds them to the requested position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;
        if (convertView == null) {
            holder = new AppViewHolder(this);
            convertView = inflater.inflate(R.layout.addapp_item, null);
            initViewHolder(holder, convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        bindViewHolder(holder, position);
        return convertView;
    }

    private void initViewHolder(AppViewHolder holder, View convertView, int position) {
        if (holder == null || convertView == null) {
            throw new RuntimeException("不符合初始化条件 ViewHolder");
        }

        holder.icon = (ImageView) convertView.findViewById(R.id.appimage);
        holder.name = (TextView) convertView.findViewById(R.id.appname);
        holder.openView = (TextView) convertView.findViewById(R.id.app_open);// 注意
                                                                             // --
                                                                             // 属于ViewHolder并属于appAdapter
        holder.button = (Button) convertView.findViewById(R.id.btnadd);
        holder.progressBar = (ProgressBar) convertView.findViewById(R.id.appcenterpb);

        // The position given here is only the first one; bindViewHolder overwrites it whenever the
        // row view is reused for another app.
        holder.clickListener = new AppClickListener(this, position);
        holder.openView.setOnClickListener(holder.clickListener);
    }

    private void bindViewHolder(AppViewHolder holder, int position) {
        if (holder == null) {
            throw new RuntimeException("不符合条件 ViewHolder");
        }
        AppInfo app = appList.get(position);
        holder.name.setText(app.getAppName());
        ImageLoaderEngine.getInstance().displayImage(app.getIcon(), holder.icon, DisplayOptions.getPlainIconOptions());

        holder.clickListener.setPosition(position);
        holder.clickListener.setAppId(app.getAppId());
        holder.clickListener.setTextView(holder.openView);
        holder.clickListener.setHolder(holder);

        updateButtonState(holder.openView, app, holder.progressBar);

        if (installingIds.contains(app.getAppId())) {
            toggleProgress(holder.openView, holder.progressBar, true);
        } else {
            toggleProgress(holder.openView, holder.progressBar, false);
        }
    }

    /**
     * Installing apps get only the progress bar. For an added app the label is open when a launch
     * intent exists for its start name or its type is Web, and download otherwise. For an app not
     * yet added it is pay-with-price when unpaid with a positive charge, add when unpaid and free,
     * pay-later for status 2, and add for any other status.
     */
    public void updateButtonState(TextView button, AppInfo app, ProgressBar progressBar) {
        int payState = app.getPayStatus(); // 0：没支付 1：支付成功 2：稍后支付
        int stringId = R.string.app_state_open;
        float charge = 0.0f;

        Logger.debug("debug", "payState:" + payState);
        Logger.debug("debug", "mSetInstallIngId2:" + installingIds + "    appId:" + app.getAppId() + "   "
                + this);

        // Returning here leaves the hidden label's text and tag from the last render.
        if (installingIds.contains(app.getAppId())) {
            Logger.debug("debug", "------mSetInstallIngId:" + app.getAppName());
            toggleProgress(button, progressBar, true);
            return;
        } else {
            toggleProgress(button, progressBar, false);
        }

        if (addedIds != null && addedIds.contains(app.getAppId())) {
            PackageManager packageManager = activity.getPackageManager();
            // A web app names no package, and no package has no launch intent.
            Intent intent = app.getAppStartName() == null ? null
                    : packageManager.getLaunchIntentForPackage(app.getAppStartName());

            stringId = (intent == null ? R.string.app_down_load : R.string.app_state_open);
            // 网页应用始终显示打开
            if ("Web".equals(app.getType())) {
                stringId = R.string.app_state_open;
            }
        } else {
            // For example, status 0 with charge 3.0 yields the pay label with its price, and
            // status 0 with charge 0 yields the add label.
            switch (payState) {
                case 0:
                    charge = app.getCharge();
                    if (charge > 0) {
                        stringId = R.string.app_state_change;
                    } else {
                        stringId = R.string.app_state_add;
                    }
                    break;
                case 2:
                    stringId = R.string.app_state_pay_delay;
                    break;
                case 1:
                case 3:
                default:
                    stringId = R.string.app_state_add;
                    break;
            }
        }

        setButtonText(button, stringId, charge);
    }

    /**
     * The tag is the label's string resource id, which AppClickListener reads to choose the
     * action. For the pay label the charge is prefixed, so 3.0 becomes "3.0" followed by the label
     * text.
     */
    private void setButtonText(TextView button, int textResId, float charge) {
        if (button != null) {
            String text = activity.getString(textResId);
            button.setTag(textResId);
            text = textResId == R.string.app_state_change ? (charge + text) : text;
            button.setText(text);
            button.setTag(textResId);
        }
    }

    /**
     * 支付 --> 刷新应用支付状态
     */
    void payForApp(AppInfo app, AppViewHolder holder, int position) {
        // Remembers the app, row and position for refreshPayStatus whatever the app's state, but
        // opens the pay screen only for an unpaid app with a positive charge. That screen is
        // started for result with request code 1, and its order carries the URL built by
        // PayHelper.
        Logger.debug(tag, "---> gotoPayMoney");
        if (app != null) {
            selectedInfo = app;
            selectedHolder = holder;
            selectedPosition = position;

            if (app.getPayStatus() == 0 && app.getCharge() > 0) {
                StringBuilder urlBuilder = PayHelper.getInstance().buildPayUrl(app, activity, userInfo);
                OrderInfo orderInfo = PayHelper.getInstance().buildPayDetail(app, urlBuilder.toString(), userInfo);
                orderInfo.setRemark(app.getAppName());
                selectedInfo = app;
                DeskJumpManager.openPay(activity, orderInfo, R.string.app_center, 1);
            }
        }
    }

    /**
     * 下载安装流程
     */
    final void addApp(AppViewHolder holder, int position) {
        // Shows the row's progress bar and hands the add to the listener with add=true; a null
        // holder does nothing.
        if (holder != null) {
            Logger.debug(tag, "---> addApp");
            toggleProgress(holder.openView, holder.progressBar, true);

            actionListener.updateAppState(position, holder, true);
        }
    }

    /**
     * Opens the download screen in background mode without expecting a result. The save path is
     * the download directory plus name, dot and type, for example Notes.Apk. If it would resolve
     * outside that directory, an error is logged and nothing is opened.
     */
    private void gotoDownloadApp(AppInfo appInfo) {
        Logger.debug(tag, "---> gotoDownloadApp");

        if (appInfo != null && appInfo.getType() != "Web") {
            DownLoadDetailBean detail = new DownLoadDetailBean();
            detail.setUrl(appInfo.getUrl());
            detail.setFileName(appInfo.getAppName());
            String fileName = DownLoad.downloadDir + appInfo.getAppName() + "." + appInfo.getType();
            if (!isInsideDir(DownLoad.downloadDir, fileName)) {
                Log.e(tag, "invalid download path: " + fileName);
                return;
            }
            detail.setSavePath(fileName);

            DeskJumpManager.openDownload(activity, R.string.app_center, -1, detail, true);
        }
    }

    /**
     * Both paths are resolved canonically, so .. segments and symbolic links are followed before
     * the comparison. Any IOException counts as outside, and a null dir is treated as the empty
     * path.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir == null ? "" : dir).getCanonicalPath();
            // The trailing separator keeps a sibling such as /data/dl2/x from matching the base
            // /data/dl.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return new File(path).getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 打开已安装应用程序或跳转网页
     */
    void gotoOpenApp(AppInfo appInfo) {
        // Apk apps start through their launch intent with the source flag. Web apps open in the
        // in-app browser with the app's URL, name and icon, and any other type is only logged.
        Logger.debug(tag, "---> gotoOpenApp");
        String type = appInfo.getType();
        Logger.debug("debug", ":" + type);
        if (type.equals("Apk")) {
            try {
                PackageManager packageManager = activity.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(appInfo.getAppStartName());
                // With no launch intent the app goes to the download flow, and the start call that
                // follows does nothing because startIntentWithSource ignores a null intent.
                if (intent == null) {
                    this.gotoDownloadApp(appInfo);
                }
                DeskJumpManager.startIntentWithSource(activity, intent);
                Log.i(tag, "1apk");
            } catch (Exception e) {
                Log.i(tag, "2apk");
                e.printStackTrace();
                gotoDownloadApp(appInfo);
            }
        } else if (type.equals("Web")) {
            BaseJumpManager.openBrowser(activity, R.string.app_center,
                    appInfo.getUrl(), appInfo.getAppName(), appInfo.getIcon());
        } else {
            Log.e(tag, "app type =" + appInfo.getType());
        }
    }

    /**
     * 稍后支付
     */
    final void showPayingToast() {
        Logger.debug(tag, "---> gotoPayDelay");
        CustomToast.makeText(activity, "正在支付中", Toast.LENGTH_LONG, true).setType(2).show();
    }

    /**
     * 切换进度显示
     */
    public void toggleProgress(View progressText, View progressBar, boolean isConfig) {
        // INVISIBLE keeps the hidden view's space, so the row layout does not shift when the two
        // views swap.
        if (isConfig) {
            progressText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public boolean addInstallingId(int appId) {
        if (installingIds == null)
            return false;
        boolean flag = installingIds.add(appId);

        Logger.debug("debug", "mSetInstallIngId1:" + installingIds + "    appId:" + appId + "   " + this);
        return flag;
    }

    /**
     * Set has no remove(int), so the id is boxed and the id itself is removed, not an index;
     * returns whether it was present.
     */
    public boolean removeInstallingId(int appId) {
        if (installingIds == null)
            return false;
        Logger.debug("debug", "removeInstallIngIndex:" + installingIds + "    appId:" + appId);
        return installingIds.remove(appId);
    }
}
