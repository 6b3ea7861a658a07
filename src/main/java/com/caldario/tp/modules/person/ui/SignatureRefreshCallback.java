/*
 * Ends the signature save flow once the user info has been refreshed. It hides the title progress
 * bar and shows a success or failure toast.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class SignatureRefreshCallback extends ResultCallback {
	final SignatrueActivity activity;

	SignatureRefreshCallback(SignatrueActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		activity.hideProgressBarInTitle();
		CustomToast.makeSuccess(activity,
				activity.getString(R.string.update_successfully))
				.show();
		// The screen is left only on success; after a failure the user stays on the edit screen.
		activity.getMainActivity().navigateBack();
	}

	@Override
	public void onFailure(int errCode, Object data) {
		activity.hideProgressBarInTitle();
		CustomToast.makeError(activity,activity.getString(R.string.update_failure)).show();
	}
}
