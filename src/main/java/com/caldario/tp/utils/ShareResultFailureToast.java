/*
 * Runnable posted by ShareResultListener after a failed send; shows a long toast_share_failed
 * toast of type 0 on the listener's activity.
 */
package com.caldario.tp.utils;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class ShareResultFailureToast implements Runnable {

	final ShareResultListener listener;

	ShareResultFailureToast(ShareResultListener listener) {

		this.listener = listener;

	}

	@Override
	public void run() {

		CustomToast.makeText(listener.activity, R.string.toast_share_failed, Toast.LENGTH_LONG, true).setType(0).show();

	}

}
