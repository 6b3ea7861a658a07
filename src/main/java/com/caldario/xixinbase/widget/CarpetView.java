/*
 * Text view that paints a bitmap through a clip rectangle whose left edge shifts 7 pixels per
 * frame. It shifts left for direction 1 and right for direction 2, and redraws until the edge
 * reaches 0 or the measured width. When moving right, it hides itself once the edge passes within
 * 7 pixels of the right side. setBackgroundDrawable only records the drawable and does not pass it
 * to the superclass.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class CarpetView extends TextView {
	private Drawable background;
	private Paint paint;
	private Bitmap bitmap;
	private Rect clipRect;
	private int direction;
	private final int speed = 2;

	public CarpetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public CarpetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public CarpetView(Context context) {
		super(context);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		if (direction == 1) {
			// Each frame builds a new rect. With direction 1 a left edge at 100 becomes 93, and
			// with direction 2 it becomes 107.
			clipRect = new Rect(clipRect.left - 7, 0, clipRect.right,
					clipRect.bottom);
		} else if (direction == 2) {
			clipRect = new Rect(clipRect.left + 7, 0, clipRect.right,
					clipRect.bottom);
		}
		// Draws only while left lies in [-7, width + 7). A small negative left is clamped to 0, so
		// left -5 draws from 0.
		if (clipRect != null && clipRect.left >= -7
				&& clipRect.left < (getMeasuredWidth() + 7)) {
			if (clipRect.left < 0) {
				clipRect.left = 0;
			}
			// Example: with width 300, moving right, a left edge of 296 is beyond 293, so it snaps
			// to 300 and the view turns invisible.
			if (clipRect.left > getMeasuredWidth() - 7
					&& direction == 2) {
				clipRect.left = getMeasuredWidth();
				setVisibility(INVISIBLE);
			}
			canvas.drawBitmap(bitmap, clipRect, clipRect, paint);
		}

		// Requests another frame while the edge has not reached its end. At left 300 with width
		// 300 moving right, or left 0 moving left, the animation stops.
		if (direction == 2 && clipRect.left < getMeasuredWidth()
				|| direction == 1 && clipRect.left > 0) {
			invalidate();
		}
	}

	@Override
	public void setBackgroundDrawable(Drawable d) {
		background = d;
	}
}
