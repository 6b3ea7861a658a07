/*
 * Finishes an activity on a sideways swipe in either direction. The shared instance stores the raw
 * X at ACTION_DOWN, marks swiping while the finger is more than 80 away, and finishes on ACTION_UP
 * if it still is.
 */
package com.caldario.tp.utils;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * 横向滑动关闭页面
 */
public class SwipeBackHelper {
	
	private static SwipeBackHelper instance;
	
	public static SwipeBackHelper getInstance() {
		if (instance == null) {
			instance = new SwipeBackHelper();
		}
		return instance;
	}
	
	private float downX = 0;
	private final int swipeThreshold = 80;
	private boolean swiping = false;
	public boolean handleTouchEvent(Activity activity, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX =  (int) event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: down at 300 and a move to 390 give 90 > 80, so swiping; moving back to 350
			// clears it again.
			if (Math.abs(downX - event.getRawX()) > swipeThreshold) {
				swiping = true;
			} else {
				swiping = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (swiping) {
				activity.finish();
				// Clearing the singleton makes the next getInstance start with fresh state.
				instance = null;
				downX = 0;
			} else {
				swiping = false;
			}
			break;
		}
		// Every event is reported as consumed.
		return true;
	}

}
