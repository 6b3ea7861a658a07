package com.caldario.tp.utils;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

/**
 * Long success toast with type 2. The listener's activity is used without a null check.
 */
class ShareResultSuccessToast implements Runnable {

	final ShareResultListener listener;

	ShareResultSuccessToast(ShareResultListener listener) {

		this.listener = listener;

	}

	@Override
	public void run() {

		CustomToast.makeText(listener.activity, R.string.toast_share_success, 1, true).setType(2).show();

	}

}
