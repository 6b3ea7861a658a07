/*
 * A bottom bar inflated from a layout that slides down off its parent's edge and back by animating
 * its bottom margin. init measures the content with no limits to get its natural height.
 * hiddenOffset is that height minus one, so one pixel stays on screen when the bar is hidden. show
 * and hide start a 200 ms Scroller, computeScroll writes its y into bottomMargin on each frame,
 * and visible changes as soon as an animation starts.
 */
package com.caldario.xixinbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.LayoutIds;

@SuppressLint("NewApi")
public class ScanImageBottom extends LinearLayout
{
	private Scroller scroller;

	private int bottomPosition;

	private int screenHeight;

	private int hiddenOffset;

	private boolean visible = true;

	public ScanImageBottom(Context context)
	{
		super(context);

		init();
	}

	public ScanImageBottom(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init();
	}

	public ScanImageBottom(Context context, AttributeSet attrs, int defStyle)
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
		inflate(getContext(), LayoutIds.scan_image_bottom, this);

		int widthSpec = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int heightSpec = MeasureSpec.makeMeasureSpec(
				0, MeasureSpec.UNSPECIFIED);
		this.measure(widthSpec, heightSpec);
		bottomPosition = getBottom();
		// For example, a measured height of 48 gives hiddenOffset 47 and a hidden margin of -47.
		hiddenOffset = getMeasuredHeight() - 1;
		screenHeight = DeviceInfo.getScreenHeight();
	}

	public void show()
	{
		if (bottomPosition == 0)
			bottomPosition = getBottom();
		// Always runs the margin from -hiddenOffset up to 0, whatever the current margin is.
		scroller.startScroll(0, -hiddenOffset, 0, hiddenOffset, 200);
		invalidate();
		visible = true;
	}

	public void hide()
	{
		if (bottomPosition == 0)
			bottomPosition = getBottom();
		// Runs the margin from 0 down to -hiddenOffset.
		scroller.startScroll(0, 0, 0, -hiddenOffset, 200);
		invalidate();
		visible = false;
	}

	public void hideInstantly()
	{
		// Sets the hidden margin at once, with no animation.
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

	private void setMarginBottom(int marginBottom)
	{
		// The parent must give FrameLayout params, or this cast throws ClassCastException.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
		params.bottomMargin = marginBottom;
		setLayoutParams(params);
	}
}
