package com.caldario.mobilepay.ui;

import android.view.View;

/**
 * The title bar's back button of a pay screen group: closes the group with its children.
 */
class GroupBackListener implements View.OnClickListener {

	final MPBaseActivityGroup activity;

	GroupBackListener(MPBaseActivityGroup activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
