package com.caldario.mobilepay.ui;

import android.view.View;

/**
 * The title bar's back button of a pay screen: closes it.
 */
class NavBackListener implements View.OnClickListener {

	final MPBaseActivity activity;

	NavBackListener(MPBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
