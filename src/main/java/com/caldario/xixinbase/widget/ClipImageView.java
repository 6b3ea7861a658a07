/*
 * Draws only its own stored bitmap at the top-left corner, skipping ImageView's usual drawing.
 * Setting a new bitmap recycles the previous one first, so a bitmap passed in earlier must not be
 * used after it has been replaced.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ClipImageView extends ImageView {
	
	private Bitmap bitmap;

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		bitmap = bm;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap != null && !bitmap.isRecycled())
			canvas.drawBitmap(bitmap, 0, 0, new Paint());
	}
}
