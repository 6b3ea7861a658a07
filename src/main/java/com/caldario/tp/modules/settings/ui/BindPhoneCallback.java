/*
 * Handles the outcome of a phone-binding request for a BindActivity. Both outcomes hide the title
 * progress. On success it returns the bound number to the caller and closes the screen. On failure
 * it re-enables the bind button and shows a toast chosen from the error code.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.Intent;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class BindPhoneCallback extends ResultCallback {
	final BindActivity bindActivity;

	BindPhoneCallback(BindActivity bindActivity) {
		this.bindActivity = bindActivity;
	}

	@Override
	public void onSuccess(Object object) {
		bindActivity.hideProgressBarInTitle();
		CustomToast.makeText(bindActivity, R.string.bingding_succee, Toast.LENGTH_SHORT,
				true).setType(2)
				.show();

		Intent data = new Intent();
		data.putExtra(BindActivity.bindSuccessTag, bindActivity.phoneNumber);
		bindActivity.setResult(BindActivity.requestCodeUnbind, data);
		bindActivity.finish();
		bindActivity.bindButton.setEnabled(true);
	}

	@Override
	public void onFailure(int errorCode, Object strMsg) {
		bindActivity.hideProgressBarInTitle();
		bindActivity.bindButton.setEnabled(true);
		// Code 4112 shows mobile_phone_error, 4113 shows already_bind_phone, and any other code
		// shows the generic bingding_fail message.
		if (errorCode == 4112) {
			bindActivity.showToastError(R.string.mobile_phone_error);
		} else if (errorCode == 4113) {
			bindActivity.showToastError(R.string.already_bind_phone);
		} else {
			bindActivity.showToastError(R.string.bingding_fail);
		}
	}
}
