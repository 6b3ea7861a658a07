/*
 * Turns a send result into a toast: onMessage posts the success toast, onMessageCode posts the
 * failure toast ignoring the code, both via runOnUiThread so they show on the UI thread.
 */
package com.caldario.tp.utils;

import android.app.Activity;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageListener;

final class ShareResultListener extends MessageListener {
	final Activity activity;

	ShareResultListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(MessageData message) {
		activity.runOnUiThread(new ShareResultSuccessToast(this));
	}

	@Override
	public void onMessageCode(int code, MessageData message) {
		activity.runOnUiThread(new ShareResultFailureToast(this));
	}
}
