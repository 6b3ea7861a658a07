package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {
	private final int columns = 2;

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 按内容高度完全展开，不显示滚动条
	 * 
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
		// it can hold; AT_MOST with it lets every row be measured.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only ACTION_MOVE is swallowed, so the grid never scrolls, while down and up still arrive
		// and item clicks work.
		if (event.getAction() == MotionEvent.ACTION_MOVE)
			return true; // Return true to indicate that the event given to
		// MotionEvent has been fully consumed, and that no further event
		// propagation is necessary.
		return super.dispatchTouchEvent(event);
	}
}
