/*
 * Handles the payment result. On code 0 it retargets the activity's own intent to
 * PayStatusActivity, adds the count, the detail and the package name, and starts it for a result.
 * On failure it shows a toast, sets balanceFailed and reloads the balance. Both paths restore the
 * back button.
 */
package com.caldario.mobilepay.ui;

import android.content.Intent;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.mobilepay.model.CountInfo;

class PayResultCallback extends DownloadAdapter {

	final MainActivity activity;
	
	PayResultCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object entry, int resultCode, String msg) {
		if (resultCode == 0) {
			CountInfo result = (CountInfo) entry;
			// Reusing getIntent keeps the extras the pay screen was started with, alongside the
			// three added below.
			Intent intent = activity.getIntent();
			System.out.println("======================result=" + result.getCount());
			intent.setClass(activity, PayStatusActivity.class);
			intent.putExtra("pay_result", result.getCount());
			intent.putExtra("PAY_DETAIL", activity.payDetail);
			intent.putExtra("ADV_PKG_NAME", activity.advPkgName);
			activity.startActivityForResult(intent, 10000);
		} else {
			activity.showToast("支付失败，请稍后尝试");
			// balanceFailed tells BalanceCallback, once loadBalance returns, that this reload
			// follows a failed payment.
			activity.balanceFailed = true;
			activity.loadBalance(false);
		}
		activity.setupBackButton();
	}

	@Override
	public void onCode(int resultCode) {
		super.onCode(resultCode);
		activity.setupBackButton();
		activity.showToast("支付失败，请稍后尝试");
		activity.balanceFailed = true;
		activity.loadBalance(false);
	}

}
