/*
 * A LinearLayout that reports its measured width and height to an optional SizeListener on the
 * first measure pass that yields a positive width. It never reports again, even if the size later
 * changes.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CWLinearLayout extends LinearLayout {

	public CWLinearLayout(Context context) {
		super(context);
	}
	public CWLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	public CWLinearLayout(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs,defStyle);
    }

	private SizeListener sizeListener;
	/**
	 * Set true at the first positive-width measure even when no listener is attached, so a
	 * listener set after that point is never called; setSizeListener must run before the first
	 * layout pass.
	 */
	private boolean sizeReported;

	public void setSizeListener(SizeListener sizeListener) {
		this.sizeListener = sizeListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int measuredWidth = getMeasuredWidth();
		// report the size only once, on the first measure with a width
		if(measuredWidth > 0 && !sizeReported) {
			sizeReported = true;
			if(sizeListener != null) {
				sizeListener.onSizeChanged(measuredWidth, getMeasuredHeight());
			}
		}
	}


}
