/*
 * Scales to 95% about its centre on touch down and back on release or cancel, 200 ms each, with
 * fillAfter holding the end size. isScaleReset records whether it is at full size, so each
 * direction animates only once.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * ImageView that shrinks slightly while pressed.
 */
public class ZoomImageView extends ImageView {

	private float downX;
	private float scaleFactor = 0.95f;
	private boolean isScaleReset = true;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZoomImageView(Context context, AttributeSet attrs,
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

		// When shrunk, ACTION_UP falls through to ACTION_CANCEL and scales back; at full size the
		// up is consumed here and skips ImageView, so no click is performed.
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
