/*
 * RelativeLayout row that builds, once per instance, a Scroller and a 200 ms exit animation that
 * slides it 1000 pixels to the right while fading it out. It also stores an edit flag and a
 * data-ready listener, both set from outside. The animation's listener is given the layout itself,
 * so it can reach the callback and the other state it keeps.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SwipeLayout extends RelativeLayout {

	private boolean edit;

	private final int distance = 1000;

	private final int duration = 200;

	private final int scrollDuration = 500;

	private AnimationSet animSet;

	private Context context;

	OnDataReadyListener callback;

	private final int slideThreshold = 100;

	private Scroller scroller;

	public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimation(context);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimation(context);
	}

	private void initAnimation(Context context) {
		scroller = new Scroller(context);
		this.context = context;
		animSet = new AnimationSet(true);
		animSet.setFillAfter(false);
		// ABSOLUTE offsets are in pixels: x goes from 0 to 1000 and y stays at 0.
		TranslateAnimation slideOut = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, 0,
				TranslateAnimation.ABSOLUTE, distance,
				TranslateAnimation.ABSOLUTE, 0,
				TranslateAnimation.ABSOLUTE, 0);
		slideOut.setDuration(duration);
		slideOut.setFillAfter(false);
		animSet.addAnimation(slideOut);
		AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
		fadeOut.setDuration(duration);
		fadeOut.setFillAfter(true);
		animSet.addAnimation(fadeOut);
		animSet.setAnimationListener(new SwipeAnimListener(this));
	}

	public void setCallback(OnDataReadyListener callback) {
		this.callback = callback;
	}

	public void setIsEdit(boolean edit) {
		this.edit = edit;
	}
}
