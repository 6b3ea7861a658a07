/*
 * ViewPager whose touch dispatch catches any exception and then reports the event as consumed. Its
 * firstPage flag is set from outside and is what isStopped returns.
 */
package com.caldario.xixinbase.widget.gallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.caldario.xixinbase.util.Stoppable;

/**
 * ViewPager增加触摸异常捕获
 */
public class GalleryViewPager extends ViewPager implements Stoppable
{
	/** 是否停在第一页，只有第一页时才允许滑动关闭页面 */
	private boolean firstPage = true;

	public GalleryViewPager(Context context)
	{
		super(context);
	}

	public GalleryViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent evt)
	{
		try
		{
			return super.dispatchTouchEvent(evt);
		}
		catch (Exception e)
		{
		}
		// Reached only when dispatch threw; true tells the parent the event was consumed.
		return true;
	}

	public void setFirstPage(boolean firstPage)
	{
		this.firstPage = firstPage;
	}

	@Override
	public boolean isStopped()
	{
		return firstPage;
	}

}
