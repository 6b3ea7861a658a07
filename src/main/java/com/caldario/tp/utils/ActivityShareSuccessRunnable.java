/*
 * Shows the long success toast with type 2 for an activity share, reading the activity from the
 * callback that posted it through runOnUiThread.
 */
package com.caldario.tp.utils;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class ActivityShareSuccessRunnable implements Runnable {
	final ActivityShareCallback callback;

	ActivityShareSuccessRunnable(ActivityShareCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		if (callback.activity != null) {
			CustomToast.makeText(callback.activity, R.string.toast_share_success, Toast.LENGTH_LONG, true).setType(2).show();
		}
	}
}
