/*
 * Button that shrinks to 95% about its centre on touch down and grows back on release or cancel,
 * 200 ms each, with fillAfter keeping the end size. isScaleReset records whether it is at full
 * size, so each direction animates only once.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

public class ZoomButton extends Button {

	private float downX;
	private float scaleFactor = 0.95f;
	private boolean isScaleReset = true;

	public ZoomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZoomButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			scaleDown();
			break;

		// When shrunk, ACTION_UP falls through to ACTION_CANCEL and grows back; at full size the
		// up is consumed here and never reaches Button, so no click is performed.
		case MotionEvent.ACTION_UP:
			if(isScaleReset) {
				return true;
			}
		case MotionEvent.ACTION_CANCEL:
			scaleUp();
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}

	private void scaleDown() {
		if(isScaleReset) {
			ScaleAnimation scaleToSmall = new ScaleAnimation(1.0f, scaleFactor, 
					1.0f, scaleFactor, Animation.RELATIVE_TO_SELF, 0.5f, 
					Animation.RELATIVE_TO_SELF, 0.5f);
			scaleToSmall.setDuration(200);
			scaleToSmall.setFillAfter(true);
			startAnimation(scaleToSmall);
			isScaleReset = false;
		}
	}

	/**
	 * Public, so callers can restore full size; doing so mid-press makes the next release swallow
	 * the click.
	 */
	public void scaleUp() {
		if(!isScaleReset) {
			ScaleAnimation scaleToBig = new ScaleAnimation(scaleFactor, 1.0f, scaleFactor, 
					1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleToBig.setDuration(200);
			scaleToBig.setFillAfter(true);
			startAnimation(scaleToBig);
			isScaleReset = true;
		}
	}

}
