/*
 * One-shot layout listener: it unregisters itself, then takes the slide layout's measured width as
 * both the delete width and the maximum scroll. The item's measured height becomes scrollOffset.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.ViewTreeObserver;

/**
 * 度量监听
 *
 */
class SlideMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SlideView slideView;

	SlideMeasureListener(SlideView view) {
		slideView = view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		slideView.removeLayoutListener(this);
		slideView.deleteWidth = slideView.slideLayout.getMeasuredWidth();
		slideView.maxScroll = slideView.deleteWidth;
		slideView.scrollOffset = slideView.getMeasuredHeight();
	}
}
