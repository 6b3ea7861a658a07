/*
 * Runs a self-update APK download through the shared DownloadManager and shows its progress in a
 * dialog, or in a custom status-bar notification once the user picks background mode.
 * startDownload shows the dialog and wires its buttons to CancelClickListener and
 * BackgroundClickListener unless an upgrade is forced. It also registers an
 * UpdateDownloadCallback, which calls back into onDownloadError, onDownloadComplete and
 * updateNotification. The downloadInBackground flag, iconIndex and listener are shared with those
 * package helpers. The constructor must run first, because it prepares the download folder and the
 * notification that updateNotification edits.
 */
package com.caldario.xixinbase.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.DownloadInfo;
import com.caldario.libs.utils.DownloadManager;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.ui.InstallActivity;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.io.File;
import java.text.DecimalFormat;

public class UpdateDownloader {
    private final Context context;
    private final String versionCode;
    private final String apkFileName;
    private final Notification notification;
    private final NotificationManager notificationService;
    /**
     * The five animation frames that iconIndex cycles through for the notification icon and its
     * indicator view.
     */
    private final int[] downloadIcons = new int[] {
            DrawableIds.stat_sys_download_anim1, 
        	DrawableIds.stat_sys_download_anim2,
        	DrawableIds.stat_sys_download_anim3,
        	DrawableIds.stat_sys_download_anim4,
        	DrawableIds.stat_sys_download_anim5 
    };
    final int iconCount = downloadIcons.length;
    /**
     * Two-decimal percent format, so 25f is shown as "25.00".
     */
    DecimalFormat percentFormat = new DecimalFormat("0.00");
    /**
     * Serves as the download URL, as the task tag and as the key CancelClickListener stops.
     */
    final String downloadUrl;
    private final Resources resources;
    /**
     * Shared with UpdateDownloadCallback, which also advances it. Wrap-around keeps it below
     * iconCount.
     */
    int iconIndex = 0;
    UpdateCallback listener;
    public static final String downloadDir = AppStorage.getAppPath()
            + "/download/";
    /**
     * Set by BackgroundClickListener. It selects notification updates over dialog updates and
     * changes how completion and errors are reported.
     */
    boolean downloadInBackground;

    /**
     * Overwritten by every constructor call, so it holds the service of the last instance built
     * and is null until one exists.
     */
    private static NotificationManager notificationManager = null;

    public static NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public UpdateDownloader(Context context, String versionCode,
            String apkFileName, String downloadUrl,
            UpdateCallback listener) {
        this.context = context;
        this.versionCode = versionCode;
        this.apkFileName = apkFileName;
        this.downloadUrl = downloadUrl;
        this.listener = listener;

        // Creates the download folder, with its parents, before any file is written there.
        File dir = new File(downloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        notificationService = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager = notificationService;
        resources = context.getResources();
        String appName = resources.getString(StringResIds.app_name);
        // Starts on the first animation frame, with ticker text built from the app name.
        notification = new Notification(downloadIcons[0], resources.getString(
                StringResIds.downing_update, appName),
                System.currentTimeMillis());
        // The custom layout that updateNotification edits later. Its version label combines the
        // app name and versionCode.
        RemoteViews views = new RemoteViews(context.getPackageName(),
                LayoutIds.libs_download_notice_view);
        views.setTextViewText(ViewIds.app_version_info, appName + "    "
                + resources.getString(StringResIds.version_code, versionCode));
        notification.contentView = views;
    }

    public void startDownload() {
        final DownloadManager manager = DownloadManager.getInstance();
        // Caps the shared manager at five concurrent tasks through a static call on each start.
        DownloadManager.setMaxConcurrent(5);
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        final View view = LayoutInflater.from(context).inflate(
                LayoutIds.libs_update_download, null);
        final ProgressBar progressBar = (ProgressBar) view
                .findViewById(ViewIds.downloadProgress);
        final TextView percent = (TextView)view.findViewById(ViewIds.downloadPercent);
        final TextView appSize = (TextView)view.findViewById(ViewIds.downloadAppSize);
        dialog.setContentView(view);
        dialog.setIconResource(DrawableIds.ic_update);
        // Moves the animation one frame ahead before any progress arrives.
        iconIndex++;
        dialog.setTitle(StringResIds.downloading);
        // The dialog cannot be cancelled. In forced-upgrade mode it also gets no buttons, leaving
        // the user no control over the download.
        dialog.setCancelable(false);
        if (!ApkUpdateChecker.forceUpgrade) {
            // The OK slot is labelled cancel and stops the task. The cancel slot is labelled for
            // background and switches to background mode.
            dialog.setOkButton(StringResIds.button_cancel,
                    new CancelClickListener(this, manager));
            dialog.setCancelButton(StringResIds.update_background,
                    new BackgroundClickListener(this));
        }

        // The dialog is not shown for a finishing activity. A context that is not an activity
        // always shows it.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        } else {
            dialog.show();
        }
        // Any earlier file at the target path is deleted so the download starts fresh.
        final File file = new File(downloadDir + apkFileName);
        file.delete();
        manager.addTask(downloadUrl, null, file.getAbsolutePath(),
                new UpdateDownloadCallback(this, progressBar, percent,appSize,
                        dialog), downloadUrl);
    }

    final void onDownloadError(int errorType, DownloadInfo info,
            CustomAlertDialog dialog) {
        Logger.error("debug", "下载更新apk出错     errorType:" + errorType + "     下载地址:" + info.getName());
        if (listener != null) {
            listener.onFinish();
            listener.onResult(-1, -2);
        }

        // The dialog is dismissed only in foreground, non-forced mode. A forced upgrade keeps it
        // showing and then finishes the activity below.
        if (!(downloadInBackground || ApkUpdateChecker.forceUpgrade)) {
            if (dialog.isShowing())
                dialog.dismiss();
        }
        // The pair (-1, -1) is the failure signal that updateNotification checks for.
        if (downloadInBackground) {
            updateNotification(-1, -1);
        }
        if (ApkUpdateChecker.forceUpgrade) {
            finishIfNeeded();
        }
    }

    private void finishIfNeeded() {
        // A listener that reports keep-alive stops the host activity from being finished. Without
        // a listener the activity is finished.
        boolean keepAlive = (listener != null && listener.isKeepAlive()) ? true : false;

        if (context instanceof Activity && !keepAlive) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing() == false) {
                activity.finish();
            }
        }
    }

    /**
     * Foreground completion closes the dialog and calls removeApkFile, which opens the installer.
     * Background completion instead turns the progress notification into a tappable one that
     * starts InstallActivity.
     */
    void onDownloadComplete(CustomAlertDialog dialog) {
        if (!downloadInBackground) {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }
            removeApkFile();
            if (!ApkUpdateChecker.forceUpgrade) {
                listener.onFinish();
            } else {
                // In forced mode the host activity is finished, unless the listener keeps it
                // alive, in place of calling onFinish.
                finishIfNeeded();
            }

        } else {
            Intent intent = new Intent(context, InstallActivity.class);
            // The extra's key is the downloadDir string itself, and its value is the full APK
            // path, downloadDir plus apkFileName.
            intent.putExtra(UpdateDownloader.downloadDir, downloadDir
                    + apkFileName);
            // Replacing the flags drops the FLAG_ONGOING_EVENT set during progress, so the
            // finished notification can be dismissed.
            notification.flags = Notification.FLAG_SHOW_LIGHTS;
            notification.icon = DrawableIds.ic_update;

            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setLatestEventInfo(context,
                    context.getString(StringResIds.app_name),
                    context.getString(StringResIds.update_download_complete),
                    pendingIntent);
            // Reusing the progress notification id replaces that notification instead of adding a
            // second one.
            notificationService.notify(90465501,
                    notification);
        }
    }

    /**
     * Works in two modes. The pair (-1, -1) turns the notification into a failure notice, and any
     * other pair draws one progress step. Both modes end by re-posting under the shared id.
     */
    void updateNotification(int progress, int max) {
        RemoteViews view = notification.contentView;
        boolean internalError = max == -1 && progress == -1;
        if (internalError) {
            // The old notification is cancelled first. The one re-posted at the end shows the
            // failure text, with the progress bar and size hidden.
            notificationService.cancel(90465501);
            view.setViewVisibility(ViewIds.download_progress, View.GONE);
            view.setViewVisibility(ViewIds.download_app_size, View.GONE);
            view.setTextViewText(ViewIds.download_percent, "下载失败");
            // Auto-cancel lets a tap dismiss it and clears the ongoing flag.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            // A content intent that opens InstallActivity is attached only on API levels up to
            // HONEYCOMB_MR2.
            if (Integer.parseInt(Build.VERSION.SDK) <= Build.VERSION_CODES.HONEYCOMB_MR2) {
                PendingIntent contentIntent = PendingIntent.getActivity(
                        context, 0, new Intent(context, InstallActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notification.contentIntent = contentIntent;
            }
        } else {
            // Clamping keeps the bar and percent at or below 100%. For example, progress 300 of
            // max 1200 shows 25.00%.
            if (progress > max) {
                progress = max;
            }
            view.setImageViewResource(ViewIds.download_indicate,
                    downloadIcons[iconIndex]);
            view.setTextViewText(
                    ViewIds.download_percent,
                    percentFormat.format((float) progress * 100.0f
                            / (float) max) + "%");
            view.setProgressBar(ViewIds.download_progress, max, progress, false);
            notification.icon = downloadIcons[iconIndex];
            notification.tickerText = context
                    .getString(StringResIds.app_name);
            view.setTextViewText(ViewIds.download_app_size, max+"kb");
            // The ongoing flag keeps the notification from being swiped away while the download
            // runs.
            notification.flags = Notification.FLAG_SHOW_LIGHTS
                    | Notification.FLAG_ONGOING_EVENT;
            if (Integer.parseInt(Build.VERSION.SDK) <= Build.VERSION_CODES.HONEYCOMB_MR2) {
                PendingIntent contentIntent = PendingIntent.getActivity(
                        context, 0, new Intent(context, InstallActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                notification.contentIntent = contentIntent;
            }
            // The current frame has been drawn, so the index advances for the next update, going
            // from 4 to 5 and wrapping back to 0.
            iconIndex++;
            if (iconIndex >= iconCount) {
                iconIndex = 0;
            }
        }

        notificationService.notify(90465501,
                notification);
    }

    private void removeApkFile() {
        // Passes apkFileName to IntentHelper.openInstaller, on foreground completion.
        IntentHelper.openInstaller(context, apkFileName);
    }
}
