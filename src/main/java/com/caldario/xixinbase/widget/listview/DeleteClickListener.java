/*
 * Reports a click on a slide item's delete control to the item's listener as a toggle with checked
 * false. The position has the list's header rows subtracted, so position 5 with 2 headers is
 * reported as 3.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.View;
import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * 删除点击监听
 *
 */
class DeleteClickListener extends SafeClickListener {
	final SlideView slideView;
	DeleteClickListener(SlideView view) {
		super();
		slideView = view;
	}

	@Override
	public void avertRepeatOnClick(View v) {
		// With no listener set, the click is dropped.
		if (null != slideView.onSlideClickListener){
			slideView.onSlideClickListener.onItemToggle(slideView.selectPosition
					- slideView.slideListView.getHeaderViewsCount(),
					slideView, false);
		}
	}
}
