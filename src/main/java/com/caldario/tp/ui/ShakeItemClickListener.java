/*
 * Opens the detail page of the tapped user from ShakeActivity's result list, storing that user in
 * userInfo first.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.bean.UserInfo;

class ShakeItemClickListener implements AdapterView.OnItemClickListener {
	final ShakeActivity activity;

	ShakeItemClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes the activity's adapter directly, not parent.
		activity.userInfo = (UserInfo) activity.adapter.getItem(position);
		activity.getMainActivity().openUserDetail(0, activity.userInfo.getUserId());
	}
}
