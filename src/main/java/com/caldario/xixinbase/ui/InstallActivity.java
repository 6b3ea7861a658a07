/*
 * Clears the update notification and hands a downloaded package file to the system installer. It
 * never stays on screen. The file path comes from the extra keyed by UpdateDownloader.downloadDir.
 * When that path is null or empty, no installer is started, but the activity still finishes.
 */
package com.caldario.xixinbase.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.util.UpdateDownloader;

public class InstallActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NotificationManager notificationManager = UpdateDownloader
				.getNotificationManager();
		// UpdateDownloader may not hold a manager, so the cancel is skipped when it is null.
		if (notificationManager != null) {
			notificationManager.cancel(90465501);
		}
		String dir = getIntent().getStringExtra(UpdateDownloader.downloadDir);
		if (dir != null && !"".equals(dir)) {
			Uri uri = Uri.parse("file://" + dir);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK lets the installer run in its own task, because this activity finishes
			// right after starting it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			startActivityForResult(intent, 0);
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The activity has already called finish, so this callback only logs the codes.
		Logger.d(
				"debug",
				"requestCode:" + requestCode + "     resultCode:" + resultCode);
	}
}
