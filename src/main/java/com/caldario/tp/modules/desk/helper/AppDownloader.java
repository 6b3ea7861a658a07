/*
 * Starts a background download of a non-Web app from its URL, saving it in the download directory
 * as name, dot and type. The path check resolves both paths canonically and requires the file to
 * sit under the directory plus a separator. A failing check or an IOException drops the request
 * without any message.
 */
package com.caldario.tp.modules.desk.helper;

import android.app.Activity;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.util.DownLoad;

import java.io.File;
import java.io.IOException;

public class AppDownloader {
    
    
    public static void startDownload(AppInfo appInfo, Activity activity) {
        if (appInfo != null && appInfo.getType() != "Web") {
            DownLoadDetailBean detail = new DownLoadDetailBean();
            detail.setUrl(appInfo.getUrl());
            detail.setFileName(appInfo.getAppName());
            String fileName = DownLoad.downloadDir + appInfo.getAppName() + "."
                    + appInfo.getType();
            if (!isInsideDir(DownLoad.downloadDir, fileName)) {
                return;
            }
            detail.setSavePath(fileName);

            // Request code -1 makes openDownload start the screen without expecting a result.
            DeskJumpManager.openDownload(activity, R.string.app_center, -1, detail, true);
        }
    }

    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir == null ? "" : dir).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return new File(path).getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
