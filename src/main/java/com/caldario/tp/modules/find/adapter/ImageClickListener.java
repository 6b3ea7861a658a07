/*
 * Opens the image viewer on the quoted parent message's picture URLs when its thumbnail is tapped.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;

class ImageClickListener implements OnClickListener {

	final NewMsgAdapter adapter;
	private String[] images;

	public ImageClickListener(NewMsgAdapter adapter, String[] images) {
		this.adapter = adapter;
		this.images = images;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Acts only on the main_msg_img view, which is where NewMsgAdapter attaches this listener.
		if (viewId == R.id.main_msg_img) {
			BaseJumpManager.jumpToScanImages(adapter.activity, R.string.go_back,
					images, 0, 4, 1, 0);
		}
	}
}
