/*
 * No-argument callback that SwipeTouchListener calls when a move passes its distance limit.
 */
package com.caldario.xixinbase.listener;

public interface OnSwipeListener {
	public void onSwipe();
}
