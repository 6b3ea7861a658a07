/*
 * Opens the detail screen for the parent message together with the new like or comment when a
 * NewMsgAdapter row is tapped.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class ParentMsgClickListener implements OnClickListener {

	final NewMsgAdapter adapter;
	final FriendGroupMsg parentMsg;
	final FriendGroupMsg msg;

	ParentMsgClickListener(NewMsgAdapter adapter, FriendGroupMsg parentMsg, FriendGroupMsg msg) {
		this.adapter = adapter;
		this.parentMsg = parentMsg;
		this.msg = msg;
	}

	@Override
	public void onClick(View v) {
		if (parentMsg != null) {
			adapter.activity.openFriendCircleNewMsgInfo(parentMsg, msg);
		}
	}
}
