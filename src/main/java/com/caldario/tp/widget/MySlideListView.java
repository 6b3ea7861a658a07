/*
 * A pull-to-refresh list whose rows are MySlideView items that can be swiped open. When sliding is
 * enabled, each touch-down picks the row under the finger. That row then receives every event of
 * the gesture through handleSlideTouch, and the list still handles each event normally afterwards.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.caldario.xixinbase.widget.listview.PullRefreshListView;

public class MySlideListView extends PullRefreshListView
{
  /**
   * Kept between gestures, so a touch-down outside any row leaves the previous row as the target.
   */
  private MySlideView focusedItemView;
  private boolean slideEnabled = false;

  public MySlideListView(Context context)
  {
    super(context);
  }

  public MySlideListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * A plain list of slide rows: pulling down or up loads nothing.
   */
  public void initListView()
  {
    setPullRefreshEnable(false);
    setPullLoadEnable(false);
  }

  public void setEnableSlide(boolean enabled)
  {
    this.slideEnabled = enabled;
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    if (this.slideEnabled)
    {
      switch (event.getAction())
      {
      case MotionEvent.ACTION_DOWN:
      {
        int position = pointToPosition((int)event.getX(), (int)event.getY());
        Log.e("MySlideListView", "postion=" + position);
        if (position != INVALID_POSITION)
        {
          // Child indexes count from the first visible row, so position 12 with first visible 10
          // is child 2; every child must be a MySlideView or this cast throws.
          this.focusedItemView = ((MySlideView)getChildAt(position - getFirstVisiblePosition()));
          Log.e("MySlideListView", "FocusedItemView=" + this.focusedItemView);
        }
        break;
      }
      default:
        break;
      }
      if (this.focusedItemView != null)
        this.focusedItemView.handleSlideTouch(event);
    }
    return super.onTouchEvent(event);
  }
}
