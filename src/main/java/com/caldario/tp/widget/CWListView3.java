/*
 * A pull-to-refresh list that draws a sticky header view over its rows through a
 * StickyHeaderHelper, which every constructor creates. The helper holds the header view and its
 * size. onMeasure measures the header and stores its width and height, and onLayout places it at
 * the top-left at that size before letting the helper lay it out. dispatchDraw paints the header
 * after the rows so it sits on top, and onScroll passes each scroll to the helper.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.caldario.xixinbase.widget.listview.PullRefreshListView;
import com.caldario.xixinbase.widget.listview.StickyHeaderHelper;

public class CWListView3 extends PullRefreshListView
{
  private StickyHeaderHelper headerHelper;
  /**
   * Adapter position under the list's top-left pixel, refreshed on every scroll; it is
   * INVALID_POSITION when no row is there.
   */
  private int pointedPosition;

  public CWListView3(Context context)
  {
    super(context);
    initHeaderHelper();
  }

  public CWListView3(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initHeaderHelper();
  }

  public CWListView3(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initHeaderHelper();
  }

  private void initHeaderHelper()
  {
    this.headerHelper = new StickyHeaderHelper(getContext(), this);
  }

  protected void dispatchDraw(Canvas canvas)
  {
    super.dispatchDraw(canvas);
    if (this.headerHelper != null)
    {
      View headerView = this.headerHelper.getHeaderView();
      // The header is drawn only while the helper reports it visible, as set through
      // setHeaderViewVisible.
      if ((this.headerHelper.isHeaderVisible()) && (headerView != null))
        drawChild(canvas, headerView, getDrawingTime());
    }
  }

  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    if (this.headerHelper != null)
    {
      View headerView = this.headerHelper.getHeaderView();
      if (headerView != null)
      {
        headerView.layout(0, 0, this.headerHelper.getHeaderWidth(), this.headerHelper.getHeaderHeight());
        this.headerHelper.layoutHeader();
      }
    }
  }

  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (this.headerHelper != null)
    {
      View headerView = this.headerHelper.getHeaderView();
      if (headerView != null)
      {
        // Measured with the list's own specs, so the header can take up to the list's width.
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        this.headerHelper.setHeaderWidth(headerView.getMeasuredWidth());
        this.headerHelper.setHeaderHeight(headerView.getMeasuredHeight());
      }
    }
  }

  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    int headerCount = getHeaderViewsCount();
    this.pointedPosition = pointToPosition(0, 0);
    if (this.headerHelper != null)
    {
      // With header views present, sticky state 0 is set on whichever side of the header count the
      // pointed position lies; with none, the state is left as it was.
      if ((headerCount > 0) && (this.pointedPosition <= headerCount))
        this.headerHelper.setStickyState(0);
      else if ((headerCount > 0) && (this.pointedPosition > headerCount))
        this.headerHelper.setStickyState(0);
      this.headerHelper.updateOnScroll(visibleItemCount);
    }
  }

  /**
   * No null check is needed, because every constructor creates the helper.
   */
  public void setHeaderOffset(int offsetX, int offsetY)
  {
    this.headerHelper.setHeaderLayout(offsetX, offsetY);
  }

  public void setHeaderViewVisible(boolean visible)
  {
    this.headerHelper.setHeaderVisible(visible);
  }
}
