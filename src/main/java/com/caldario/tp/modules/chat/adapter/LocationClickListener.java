/*
 * Click handler for a location message that asks the chat fragment to open the location, passing
 * the chat string resource and two fixed values of 1.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;

class LocationClickListener extends SafeClickListener {
	final MessageListAdapter adapter;
	final LocationInfo location;

	LocationClickListener(MessageListAdapter adapter, LocationInfo location) {
		this.adapter = adapter;
		this.location = location;
	}

	@Override
	public void avertRepeatOnClick(View v) {
		this.adapter.chatFragment.openLocation(R.string.chat,
				1, 1, this.location);
	}
}
