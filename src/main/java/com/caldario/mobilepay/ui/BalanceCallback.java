/*
 * Handles the result of the balance lookup for the pay screen. onFailure gets every result: code 0
 * stores the BalanceInfo, shows the balance, enables paying and hides the retry row, while any
 * other code, like onCode, shows the balance error. Both paths end by hiding the loading icon. It
 * also finishes the retry flow that PayResultCallback starts by setting balanceFailed.
 */
package com.caldario.mobilepay.ui;

import android.view.View;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.mobilepay.image.DrawableUtils;
import com.caldario.mobilepay.model.BalanceInfo;

class BalanceCallback extends DownloadAdapter {

	final MainActivity activity;
	
	BalanceCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object entry, int resultCode, String msg) {
		if (resultCode == 0) {
			activity.balanceInfo = (BalanceInfo) entry;
			activity.useBalanceBox.setText(String.format("可用习币:  %s习币", DrawableUtils.formatDecimal(activity.balanceInfo.getBalance(), 2)));
			// The channel row is only ever made visible here and never hidden, so a later lookup
			// with no password set leaves it as it was.
			if (activity.balanceInfo.isPasswordSet()) {
				activity.channelLayout.setVisibility(View.VISIBLE);
			}
			activity.payButton.setEnabled(true);
			activity.useBalanceBox.setEnabled(true);
			activity.retryLayout.setVisibility(View.GONE);
			// This runs only after a failed payment has reloaded the balance. A positive balance
			// re-ticks the balance box, and then both flags are cleared so later lookups leave the
			// box alone.
			if (activity.balanceFailed && activity.orderPaid) {
				if (activity.balanceInfo.getBalance() > 0) {
					activity.useBalanceBox.setChecked(true);	
				}
				activity.balanceFailed = false;
				activity.orderPaid = false;
			}
		} else {
			activity.showBalanceError();
		}
		activity.hideLoadingIcon();
	}
	
	@Override
	public void onCode(int resultCode) {
		super.onCode(resultCode);
		activity.showBalanceError();
		activity.hideLoadingIcon();
	}
	
}
