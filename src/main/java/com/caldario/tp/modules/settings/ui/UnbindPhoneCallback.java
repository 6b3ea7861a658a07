package com.caldario.tp.modules.settings.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Handles the unbind-phone request. Success returns unbindResultCode as the result code. An error
 * only shows a toast and keeps the screen open.
 */
class UnbindPhoneCallback extends ResultCallback {
	final BindActivity bindActivity;

	UnbindPhoneCallback(BindActivity bindActivity) {
		this.bindActivity = bindActivity;
	}

	@Override
	public void onSuccess(Object object) {
		bindActivity.hideProgressBarInTitle();
		CustomToast.makeText(bindActivity, R.string.unbind_phone_succ, Toast.LENGTH_SHORT,
				true).setType(2)
				.show();
		bindActivity.setResult(BindActivity.unbindResultCode);
		bindActivity.finish();
	}

	@Override
	public void onError(int errorCode) {
		bindActivity.hideProgressBarInTitle();
		CustomToast.makeText(bindActivity, R.string.unbind_phone_failure, Toast.LENGTH_SHORT,
				true).setType(0)
				.show();
	}
}
