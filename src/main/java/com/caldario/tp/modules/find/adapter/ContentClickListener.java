/*
 * Opens the detail screen for one post when its content text is tapped, by handing the message to
 * the adapter's hosting FindActivity.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.caldario.tp.modules.find.ui.FindActivity;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class ContentClickListener implements OnClickListener {

	final PersonHomeAdapter adapter;
	final FriendGroupMsg msg;

	ContentClickListener(PersonHomeAdapter adapter, FriendGroupMsg msg) {
		this.adapter = adapter;
		this.msg = msg;
	}

	@Override
	public void onClick(View v) {
		// The cast holds because PersonHomeAdapter attaches this listener only when its activity
		// is a FindActivity.
		FindActivity findActivity = (FindActivity) adapter.activity;
		findActivity.openFriendCircleInfo(msg);
	}
}
