/*
 * Touch hook for a SlideView. It acts only when the view's status is 2; in every other state it
 * returns false and leaves the event to the view's own handling.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.MotionEvent;
import android.view.View;

/**
 * 侧滑触摸监听器
 *
 */
class SlideTouchListener implements View.OnTouchListener {
	final SlideView slideView;

	SlideTouchListener(SlideView view) {
		slideView = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;

		// 状态为2时关闭侧滑并消费触摸
		if (slideView.status == 2) {
			slideView.closeSlide();
			handled = true;
		}
		return handled;
	}
}
