/*
 * A list row that can be dragged left to reveal a delete area behind its content; it is inflated
 * from listview_delete_slide_view, and content goes into view_content. The parent list forwards
 * touches to handleSlideTouch, which scrolls the row horizontally between zero and deleteWidth. On
 * release, the row snaps open or closed through smoothScrollTo, and computeScroll advances that
 * Scroller animation during drawing. A slide listener hears state 1 on touch-down, then 2 when the
 * row snaps open or 0 when it closes.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;

public class MySlideView extends LinearLayout
{
  private Context context;
  /**
   * Given as 100 dp and converted to pixels in initView, so at density 2.0 it becomes 200 pixels;
   * this is the farthest the row scrolls.
   */
  private int deleteWidth = 100;
  private LinearLayout contentLayout;
  private int lastTouchX = 0;
  private int lastTouchY = 0;
  private Scroller scroller;
  private OnSlideStateListener slideListener;
  private boolean slidable = true;
  /**
   * Platform touch slop in pixels; horizontal movement below it does not start a drag.
   */
  private int touchSlop;
  /**
   * Set once a drag starts and cleared on touch-down, so later small moves in the same gesture
   * still scroll.
   */
  private boolean dragging = false;

  public MySlideView(Context context)
  {
    super(context);
    initView();
  }

  public MySlideView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView();
  }

  private void initView()
  {
    this.context = getContext();
    this.scroller = new Scroller(this.context);
    this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    setOrientation(LinearLayout.HORIZONTAL);
    View.inflate(this.context, R.layout.listview_delete_slide_view, this);
    this.contentLayout = ((LinearLayout)findViewById(R.id.view_content));
    this.deleteWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.deleteWidth, getResources().getDisplayMetrics()));
  }

  public void computeScroll()
  {
    if (this.scroller.computeScrollOffset())
    {
      scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
      // Requests another frame so that computeScroll runs again until the Scroller finishes.
      postInvalidate();
    }
  }

  public boolean getsliding()
  {
    return this.slidable;
  }

  public void handleSlideTouch(MotionEvent event)
  {
    int x = (int)event.getX();
    int y = (int)event.getY();
    int scrollX = getScrollX();
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      this.dragging = false;
      if (!this.scroller.isFinished())
        this.scroller.abortAnimation();
      if (this.slideListener != null)
        this.slideListener.onSlideStateChanged(this, 1);
      break;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
    {
      setPressed(false);
      // snap open once dragged past 30% of the delete area, otherwise close
      int targetX;
      // With deleteWidth 200, a release at scrollX 60 or more opens the row to 200, and a release
      // below 60 closes it to 0.
      if (scrollX >= this.deleteWidth * 0.3F)
        targetX = this.deleteWidth;
      else
        targetX = 0;
      smoothScrollTo(targetX, 0);
      if (this.slideListener != null)
        this.slideListener.onSlideStateChanged(this, targetX != 0 ? 2 : 0);
      break;
    }
    case MotionEvent.ACTION_MOVE:
      if (this.slidable)
      {
        setPressed(false);
        // Deltas are since the last handled event; below the slop lastTouchX/Y are kept so small moves add up.
        int deltaX = x - this.lastTouchX;
        int deltaY = y - this.lastTouchY;
        // Moves that are more vertical than horizontal are left to the list's own scrolling.
        if (Math.abs(deltaX) < Math.abs(deltaY) * 1)
        {
          Logger.debug("MySlideView", "break");
          break;
        }
        if (this.dragging || Math.abs(deltaX) >= this.touchSlop)
        {
          this.dragging = true;
          int newScrollX = scrollX - deltaX;
          Logger.info("MySlideView", "deltaX:  " + deltaX);
          if (deltaX != 0)
          {
            // Clamped so the row never scrolls right of its rest position or past the delete area.
            if (newScrollX < 0)
              newScrollX = 0;
            else if (newScrollX > this.deleteWidth)
              newScrollX = this.deleteWidth;
            scrollTo(newScrollX, 0);
          }
        }
        else
          return;
      }
      break;
    default:
      break;
    }
    this.lastTouchX = x;
    this.lastTouchY = y;
  }

  public void resetScroll()
  {
    if (getScrollX() != 0)
      smoothScrollTo(0, 0);
  }

  public void setContentView(View view)
  {
    this.contentLayout.addView(view);
  }

  public void setOnSlideListener(OnSlideStateListener listener)
  {
    this.slideListener = listener;
  }

  public void setSlidable(boolean slidable)
  {
    this.slidable = slidable;
  }

  public void smoothScrollTo(int destX, int destY)
  {
    if (this.scroller != null)
    {
      int scrollX = getScrollX();
      int distance = destX - scrollX;
      // The duration is 3 ms per pixel, so snapping from 70 to 200 moves 130 pixels over 390 ms; a
      // zero distance gives a zero-length scroll.
      this.scroller.startScroll(scrollX, 0, distance, 0, Math.abs(distance) * 3);
      invalidate();
    }
  }
}
