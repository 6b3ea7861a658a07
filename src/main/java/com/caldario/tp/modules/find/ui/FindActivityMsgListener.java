/*
 * Receives new-message position callbacks for friend circle messages and moves the work onto
 * FindActivity's UI thread by posting a FriendCircleActionRunnable that carries this listener, the
 * message and the new-message count.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.cache.OnFriendMsgPositionListener;

class FindActivityMsgListener implements OnFriendMsgPositionListener {
	final FindActivity activity;
	
	FindActivityMsgListener(FindActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFriendMsgPositionAction(int newMsgCount, FriendGroupMsg curMsg) {
		activity.runOnUiThread(new FriendCircleActionRunnable(this, curMsg, newMsgCount));
	}
}
