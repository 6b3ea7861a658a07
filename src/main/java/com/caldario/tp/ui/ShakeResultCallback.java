/*
 * Shows the users returned by a shake search. A non-empty list plays a match sound and gets a new
 * avatar adapter on friendListView. An empty list clears the adapter and plays the no-match sound.
 */
package com.caldario.tp.ui;

import com.caldario.tp.adapter.UserAvatarAdapter;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ChatMediaUtil;

import java.util.List;

class ShakeResultCallback extends ResultCallback {
	final ShakeActivity activity;

	ShakeResultCallback(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object) {
		// The previous list is emptied before its reference is replaced by the returned one.
		activity.userList.clear();
		activity.userList=(List)object;

		if (activity.userList.size()>0)
		{
			ChatMediaUtil.playSound(R.raw.shake_match, activity);
			activity.adapter = null;
			activity.adapter = new UserAvatarAdapter(activity.userList,activity.friendListView, activity);
			activity.friendListView.setAdapter(activity.adapter);
		}
		else
		{
			activity.friendListView.setAdapter(null);
			ChatMediaUtil.playSound(R.raw.shake_nomatch, activity);
		}
	}
}
