/*
 * Reports swipes from touch events: ACTION_DOWN records the start point, each ACTION_MOVE measures
 * the distance from it on both axes, and the OnSwipeListener is called once either distance passes
 * 60. onTouch always returns false, so the view's own touch handling still runs.
 */
package com.caldario.xixinbase.listener;

import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

	private float downX;
	private float downY;
	private OnSwipeListener swipeListener;

	public SwipeTouchListener(){
		this.downX = 0.0F;
		this.downY = 0.0F;
	}
	
	public void setOnSwipeListener(OnSwipeListener listener) {
		this.swipeListener = listener;
	}

	public void clearOnSwipeListener() {
		this.swipeListener = null;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float curX = event.getX();
		float curY = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = curX;
			downY = curY;
			break;
		case MotionEvent.ACTION_MOVE:
			// a move of more than 60 px in either direction counts as a swipe
			float substractX = Math.abs(downX - curX);
			float substractY = Math.abs(downY - curY);
			// The start point is not reset after a swipe, so every later move in the same gesture
			// beyond the limit calls onSwipe again.
			if (substractX > 60 || substractY > 60) {
				if (swipeListener != null) {
					swipeListener.onSwipe();
					break;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return false;
	}
}
