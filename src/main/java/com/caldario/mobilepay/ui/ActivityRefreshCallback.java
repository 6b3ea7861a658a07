/*
 * Adapts the activity to a SimpleCallback, so running execute starts the activity's pay-password
 * check.
 */
package com.caldario.mobilepay.ui;

import com.caldario.libs.utils.SimpleCallback;

class ActivityRefreshCallback implements SimpleCallback {

	final MainActivity activity;
	
	ActivityRefreshCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		activity.verifyPayPassword();
	}

}
