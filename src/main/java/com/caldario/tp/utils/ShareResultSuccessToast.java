/*
 * Runnable posted by ShareResultListener after a successful send; shows a long toast_share_success
 * toast of type 2 on the listener's activity.
 */
package com.caldario.tp.utils;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class ShareResultSuccessToast implements Runnable {

	final ShareResultListener listener;

	ShareResultSuccessToast(ShareResultListener listener) {

		this.listener = listener;

	}

	@Override
	public void run() {

		CustomToast.makeText(listener.activity, R.string.toast_share_success, Toast.LENGTH_LONG, true).setType(2).show();

	}

}
