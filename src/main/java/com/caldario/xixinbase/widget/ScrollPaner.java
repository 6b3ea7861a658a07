/*
 * A panel whose top margin inside a FrameLayout parent follows a Scroller, so any content set into
 * it slides vertically. On each draw, computeScroll first checks whether the scroller's current y
 * equals targetY. When it does, it flips expanded, sets stopped and reports the new state to the
 * ToggleListener. While the scroller is still running, it copies y into topMargin and posts
 * another redraw.
 */
package com.caldario.xixinbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;
import com.caldario.libs.utils.Logger;

/**
 * 
 * @Description 提供一个可滚动的面板，把任意View set进来。
 * 
 */
@SuppressLint("NewApi")
public class ScrollPaner extends LinearLayout
{

	private Scroller scroller;

	private FrameLayout.LayoutParams params;

	private int translateHeight;
	
	private final int scrollDuration = 500;
	
	private boolean expanded = false;
	
	/**
	 * The y at which a slide counts as finished; -1 until set.
	 */
	private int targetY = -1;
	
	/**
	 * Once true it is never cleared in this class, so computeScroll does nothing more and the
	 * toggle fires at most once.
	 */
	private boolean stopped = false;
	
	private ToggleListener scrollStopListener;

	@SuppressWarnings("unused")
	public ScrollPaner(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	@SuppressWarnings("unused")
	public ScrollPaner(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		scroller = new Scroller(getContext());
	}

	public void setTranslateHeight(int translateHeight)
	{
		this.translateHeight = translateHeight;
	}

	@Override
	public void computeScroll()
	{
		if (!stopped)
		{
			params = (FrameLayout.LayoutParams) getLayoutParams();
			
			// Read before computeScrollOffset advances the scroller, so each frame applies the
			// position from the previous computation.
			int currY = scroller.getCurrY();
			int finalY = scroller.getFinalY();
			int startY = scroller.getStartY();
			if ((currY == targetY) && !stopped)
			{
				expanded = !expanded;
				stopped = true;
				Logger.log("dev", "滑动结束");
				if (scrollStopListener != null)
				{
					Logger.log("dev", "切换操作");
					scrollStopListener.onToggled(expanded);
					stopped = true;
				}
			}
			
			if (scroller.computeScrollOffset())
			{
				// The parent must give FrameLayout params, as the cast above requires.
				params.topMargin = currY;
				setLayoutParams(params);
				postInvalidate();
			}
		}
	}

	public void setScrollStopListener(ToggleListener scrollStopListener)
	{
		this.scrollStopListener = scrollStopListener;
	}

	
}
