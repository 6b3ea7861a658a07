/*
 * Relays the result of a media share started from an activity to that activity's UI thread. A
 * delivered message posts the success-toast runnable, and a result code posts the failure-toast
 * runnable; with no activity, nothing is posted.
 */
package com.caldario.tp.utils;

import android.app.Activity;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageListener;

final class ActivityShareCallback extends MessageListener {
	final Activity activity;

	ActivityShareCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(MessageData message) {
		if (activity != null) {
			activity.runOnUiThread(new ActivityShareSuccessRunnable(this));
		}
	}

	@Override
	public void onMessageCode(int code, MessageData message) {
		if (activity != null) {
			activity.runOnUiThread(new ShareFailedToastRunnable(this));
		}
	}
}
