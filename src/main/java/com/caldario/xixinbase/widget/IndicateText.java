/*
 * A count badge: `setText` turns any all-digit text above 99 into "99+", and size changes are
 * passed to a RangeChangeListener.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @see RangeChangeListener
 * 用于指示某个对象的数量,如右下角数字提醒符号
 */
public class IndicateText extends TextView {
	
	private final int maxCount =99;

	private RangeChangeListener measuredListener;
	
	/**
	 * 纯数字且大于99时显示为“99+”
	 */
	@Override
	public void setText(CharSequence text, BufferType type) {
		// Example: "150" becomes "99+", "99" stays, and "-5" or "1,000" fail the pattern and are
		// shown unchanged. A digit string beyond int range makes parseInt throw.
		if(text!=null&&text.toString().matches("[0-9]+")){
			if(Integer.parseInt(text.toString())>maxCount){
				text="99+";
			}
		}
		super.setText(text, type);
	}

	public IndicateText(Context context) {
		super(context);
	}

	public IndicateText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndicateText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnMeasuredListener(RangeChangeListener measuredListener) {
		this.measuredListener = measuredListener;
	}

	public RangeChangeListener getmOnMeasuredListener() {
		return measuredListener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (measuredListener != null) {
			// The listener receives only the new width and height.
			measuredListener.onRangeChanged(w, h);
		}
	}
}
