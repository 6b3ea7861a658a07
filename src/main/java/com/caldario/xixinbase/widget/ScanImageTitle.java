/*
 * A top bar built like the bottom bar, which slides by animating its top margin inside a
 * RelativeLayout parent. init measures the inflated content with no limits, and hiddenOffset is
 * the natural height minus one. hide and hideInstantly move the margin to -hiddenOffset, which
 * pushes the bar up past the top edge. computeScroll applies the scroller's y on each frame, and
 * visible changes when an animation starts.
 */
package com.caldario.xixinbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.LayoutIds;

@SuppressLint("NewApi")
public class ScanImageTitle extends LinearLayout
{

	private Scroller scroller;

	private int topPosition;

	private int screenHeight;

	private int hiddenOffset;

	private boolean visible = true;

	public ScanImageTitle(Context context)
	{
		super(context);
		init();
	}

	public ScanImageTitle(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public ScanImageTitle(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	public boolean isVisible()
	{
		return visible;
	}

	private void init()
	{
		scroller = new Scroller(getContext());
		inflate(getContext(), LayoutIds.scan_image_title, this);

		int widthSpec = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int heightSpec = MeasureSpec.makeMeasureSpec(
				0, MeasureSpec.UNSPECIFIED);
		this.measure(widthSpec, heightSpec);
		topPosition = getBottom();
		hiddenOffset = getMeasuredHeight() - 1;
		screenHeight = DeviceInfo.getScreenHeight();
	}

	public void show()
	{
		if (topPosition == 0)
			topPosition = getBottom();
		// Starts from getTop(), the current top in parent coordinates, and adds hiddenOffset, so
		// it ends at margin 0 only when getTop() equals -hiddenOffset.
		scroller.startScroll(0, getTop(), 0, hiddenOffset, 200);
		invalidate();
		visible = true;
	}

	public void hide()
	{
		if (topPosition == 0)
			topPosition = getBottom();

		// Runs the margin from 0 to -hiddenOffset over 200 ms.
		scroller.startScroll(0, 0, 0, -hiddenOffset, 200);
		invalidate();
		visible = false;
	}

	public void hideInstantly()
	{
		setMarginBottom(-hiddenOffset);
		visible = false;
	}

	@Override
	public void computeScroll()
	{
		if (scroller.computeScrollOffset())
		{
			setMarginBottom(scroller.getCurrY());
			invalidate();
		}
	}

	/**
	 * The value is written to topMargin, and the parent must give RelativeLayout params or the
	 * cast throws.
	 */
	private void setMarginBottom(int marginBottom)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		params.topMargin = marginBottom;
		setLayoutParams(params);
	}

}
