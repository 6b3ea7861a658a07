/*
 * Handles SlideListView's delayed message: one whose what equals messageWhat re-enables touch and
 * clears messagePending, and any other message is ignored.
 */
package com.caldario.xixinbase.widget.listview;

import android.os.Handler;
import android.os.Message;

/**
 * 侧滑延迟控制标记
 *
 */
class SlideHandler extends Handler {
	final SlideListView listView;

	SlideHandler(SlideListView view) {
		listView = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == listView.messageWhat) {
			listView.touchEnabled = true;
			listView.messagePending = false;
		}
	}
}
