/*
 * Click handler that restores the back button on the hosting activity. It casts the parent to
 * PayStatusActivity, so this activity must be hosted inside one.
 */
package com.caldario.mobilepay.ui;

import android.view.View;

class ResultRetryClickListener implements View.OnClickListener {
	
	final PayResultActivity activity;

	ResultRetryClickListener(PayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((PayStatusActivity) activity.getParent()).setupBackButton();
	}

}
