/*
 * Reuses MultyPicView's grid with two columns; any value given to setMaxChildCount is clamped,
 * e.g. 9 becomes 4.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 个人主页的图片：两列，最多显示四张。
 */
public class FourPicView extends MultyPicView {

	public FourPicView(Context context) {
		this(context, null);
	}

	public FourPicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Set right after super() so every later cellSize call divides the width into two cells.
		columns = 2;
	}

	@Override
	public void setMaxChildCount(int count) {
		super.setMaxChildCount(Math.min(count, 4));
	}
}
