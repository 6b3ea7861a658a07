package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout{

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Rule. The parent layout decides the size of this layout.
		int predefinedSize = getDefaultSize(0, widthMeasureSpec);

		// Rule Set the size of this layout to parent's size
		setMeasuredDimension(predefinedSize, getDefaultSize(0, heightMeasureSpec));
		// Both child specs use the measured width, so a width of 300 always yields 300×300
		// whatever the height spec says.
		int newMeasureSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), MeasureSpec.EXACTLY);
		super.onMeasure(newMeasureSpec, newMeasureSpec);
	}
	
}
