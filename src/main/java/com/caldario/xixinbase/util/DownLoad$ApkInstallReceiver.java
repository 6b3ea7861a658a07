package com.caldario.xixinbase.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.DownLoadDetailBean;

public class DownLoad$ApkInstallReceiver extends BroadcastReceiver {

	private DownLoadDetailBean task;
	
    final DownLoad download;

    public DownLoad$ApkInstallReceiver(DownLoad download, DownLoadDetailBean task) {
			super();
			this.download = download;
			this.task=task;
		}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
			Logger.info("apkdev", "\u5b89\u88c5\u5b8c\u6bd5 ");
			task.setStatus(5);// 已安装
		}
		if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)){
			task.setStatus(5);
		}
		download.notifyState(0);
		try {
			download.context.unregisterReceiver(this);
		} catch (Exception e) {
			Logger.info("taskdev", "\u5e7f\u64ad\u6ce8\u9500\u5931\u8d25");
		}
	}

	
}
