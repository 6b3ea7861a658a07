/*
 * Opens a post's shared resource through FindUtils.jumpToResource, passing R.string.person_home
 * along with it, when the share area is tapped outside FindActivity.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class ResourceClickListener implements OnClickListener {

	final PersonHomeAdapter adapter;
	final FriendGroupMsg msg;

	ResourceClickListener(PersonHomeAdapter adapter, FriendGroupMsg msg) {
		this.adapter = adapter;
		this.msg = msg;
	}

	@Override
	public void onClick(View v) {
		FindUtils.jumpToResource(R.string.person_home, adapter.activity, msg.getResource());
	}

}
