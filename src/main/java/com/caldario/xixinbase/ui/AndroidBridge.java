/*
 * Lets page JavaScript start a download of the activity's mUrl through the app's download screen
 * and then close the activity. uninstallFlash registers it under the name "android".
 */
package com.caldario.xixinbase.ui;

import android.webkit.JavascriptInterface;

import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.util.DownLoad;
import com.caldario.xixinbase.util.IntentHelper;

class AndroidBridge {

	final XixinBrowserActivity activity;

	AndroidBridge(XixinBrowserActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void goMarket() {

		// Bridge calls arrive off the UI thread, so the work is posted to mBackHandler, which is
		// created with the activity.
		activity.mBackHandler.post(new Runnable() {

			@Override
			public void run() {
				DownLoadDetailBean detailBean = new DownLoadDetailBean();
				detailBean.setUrl(activity.mUrl);
				detailBean.setFileName("Flash Player");
				// The save path joins the download directory, the fixed file name and the
				// extension the bean reports.
				detailBean.setSavePath(DownLoad.downloadDir + detailBean.getFileName()
						+ detailBean.getExtension());
				IntentHelper.openDownload(activity, StringResIds.app_center_native_app, -1, detailBean, true);
				activity.finish();
			}
		});
	}
}
