/*
 * Handles the pay-password check. A result code of 0 with a true entry goes on to pay; any other
 * outcome shows a toast and restores the back button.
 */
package com.caldario.mobilepay.ui;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.libs.utils.Logger;

class PasswordCallback extends DownloadAdapter {

	final MainActivity activity;
	
	PasswordCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object entry, int resultCode, String msg) {
		// entry is unboxed before resultCode is checked, so it must be a Boolean or null.
		boolean result = entry != null && (Boolean) entry;
		if (resultCode == 0 && result) {
			activity.pay();
		} else {
			Logger.debug("debug", "resultCode:" + resultCode + "    msg:" + msg + "      success:" + result);
			// A non-null entry that is false means the password was rejected, whatever the code. A
			// null entry, or true with a non-zero code, gets the generic failure toast: for
			// example, code 5 with TRUE takes this else branch.
			if (entry != null && !result) {
				activity.showToast("支付密码错误");
			} else {
				activity.showToast("支付失败，请稍后尝试");
			}
			activity.setupBackButton();
		}
	}
	
	@Override
	public void onCode(int resultCode) {
		activity.showToast("支付失败，请稍后尝试");
		activity.setupBackButton();
	}

}
