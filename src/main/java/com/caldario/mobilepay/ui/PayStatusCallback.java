/*
 * Restores the back button on PayStatusActivity when the callback reports completion.
 */
package com.caldario.mobilepay.ui;

import com.caldario.mobilepay.callback.Callback;

class PayStatusCallback implements Callback {
	
	final PayStatusActivity activity;

	PayStatusCallback(PayStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.setupBackButton();
	}

}
