/*
 * Callback for the signature update request.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class SignatureUpdateCallback extends ResultCallback {
	final SignatrueActivity activity;

	SignatureUpdateCallback(SignatrueActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// The user info refresh is started from onStart, and the success toast comes later from
		// SignatureRefreshCallback.
		activity.refreshUserInfo();
	}

	@Override
	public void onError(int errorCode) {
		// On error the progress bar shown by updateSignature is hidden, and no refresh runs.
		activity.hideProgressBarInTitle();
		CustomToast.makeError(activity,activity.getString(R.string.update_failure)).show();
	}
}
