/*
 * Opens the fragment's shared popup menu at the clicked view, shifted by -10dp converted to
 * pixels, with a size taken from the right_popmenu_width dimension and -2, Android's WRAP_CONTENT
 * value.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;

class LaterMenuClickListener implements View.OnClickListener {
	final LaterFragment laterFragment;

	LaterMenuClickListener(LaterFragment laterFragment) {
		this.laterFragment = laterFragment;
	}

	@Override
	public void onClick(View view) {
		this.laterFragment.popupMenu.showAt(view, DeviceInfo.dpToPx(-10.0F), 0,
				view.getResources().getDimensionPixelSize(R.dimen.right_popmenu_width), -2);
	}
}
