package com.caldario.tp.widget;

class DelayedSlideRunnable implements Runnable
{
	final SlideView slideView;

	DelayedSlideRunnable(SlideView slideView) {
		this.slideView = slideView;
	}

	/**
	 * Once the opened panel is in place, its left neighbour slides out to the stop view.
	 */
	@Override
	public void run() {
		if (slideView.leftSlide != null) {
			slideView.leftSlide.expandToStop();
		}
	}
}
