/*
 * Starts or stops a post's voice clip on tap and records the row as selected, so playback
 * callbacks know whether its view is on screen.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class VoiceClickListener implements OnClickListener {
	final PersonHomeAdapter adapter;
	final FriendGroupMsg msg;
	final VoiceItemHolder holder;
	final int position;

	VoiceClickListener(PersonHomeAdapter adapter, FriendGroupMsg msg, VoiceItemHolder holder,
			int position) {
		this.adapter = adapter;
		this.msg = msg;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.playMsgVoice(msg, holder);
		// Set after playMsgVoice returns; the play result is not used.
		adapter.selectedPosition = position;
	}

}
