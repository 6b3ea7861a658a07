package com.caldario.tp.widget;

import android.view.View;

/**
 * Told by MySlideView of its slide state: 1 touched, 2 opened, 0 closed.
 */
public interface OnSlideStateListener
{
	public void onSlideStateChanged(View view, int state);
}
