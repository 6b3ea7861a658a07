/*
 * Moves a view in a straight line while turning it, working out the offset and the angle for each
 * frame from the interpolated time. The animation framework calls initialize before the first
 * frame; it stores the view's centre, which applyTransformation then uses as the pivot.
 */
package com.caldario.tp.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view by (fromX..toX, fromY..toY) pixels while turning it from fromDegrees to toDegrees
 * about its own centre.
 */
class MoveRotateAnimation extends Animation
{
	private final float fromX;
	private final float toX;
	private final float fromY;
	private final float toY;
	private final float fromDegrees;
	private final float toDegrees;
	/**
	 * Half the view's width and height, set in initialize; the pivot stays at 0,0 until then.
	 */
	private float pivotX;
	private float pivotY;

	MoveRotateAnimation(float fromX, float toX, float fromY, float toY, float fromDegrees, float toDegrees) {
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		pivotX = width * 0.5f;
		pivotY = height * 0.5f;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// The offset is linear in the interpolated time: with fromX 0, toX 100 and time 0.25, dx
		// is 25.
		float dx = fromX + (toX - fromX) * interpolatedTime;
		float dy = fromY + (toY - fromY) * interpolatedTime;
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
		// The rotation is set first and the move is applied after it, so the view turns about its
		// own centre and is then shifted as a whole.
		t.getMatrix().setRotate(degrees, pivotX, pivotY);
		t.getMatrix().postTranslate(dx, dy);
	}
}
