/*
 * Listens for the result of a batch share started from a fragment. If the fragment still has an
 * activity, it posts a success or failure runnable to that activity's UI thread.
 */
package com.caldario.tp.utils;

import android.app.Activity;

import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageListener;

final class FragmentShareCallback extends MessageListener {
	final TPBaseFragment fragment;

	FragmentShareCallback(TPBaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onMessage(MessageData message) {
		// getActivity() is null once the fragment is detached, and then nothing is shown.
		Activity activity = fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new ShareSuccessRunnable(this, activity));
		}
	}

	@Override
	public void onMessageCode(int code, MessageData message) {
		Activity activity = fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new ShareFailureRunnable(this, activity));
		}
	}
}
