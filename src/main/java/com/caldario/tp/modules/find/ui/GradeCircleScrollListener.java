/*
 * Shows or hides the fragment's stay view and scroll bar as the grade circle list scrolls. Scroll
 * state changes go to PauseOnScrollListener for its image loading handling.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;
import android.widget.AbsListView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.listener.PauseOnScrollListener;

class GradeCircleScrollListener extends PauseOnScrollListener
{
  final GradeCircleFragment fragment;

  GradeCircleScrollListener(GradeCircleFragment fragment, ImageLoaderEngine imageLoader, boolean pauseOnScroll, boolean pauseOnFling)
  {
    super(imageLoader, pauseOnScroll, pauseOnFling);
    this.fragment = fragment;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    View firstChild = this.fragment.listView.getChildAt(0);
    // With no child laid out, top stays 0, so an empty list counts as being at the top.
    int top = 0;
    if (firstChild != null)
      top = firstChild.getTop();
    // At the top means first visible row 0 or 1 with its top edge at 0.
    if ((firstVisibleItem <= 1) && (top == 0))
    {
      this.fragment.stayView.setVisibility(View.GONE);
      this.fragment.listView.setVerticalScrollBarEnabled(false);
      return;
    }
    // Anywhere else, such as row 1 with its top at -20, shows the stay view and the scroll bar.
    this.fragment.stayView.setVisibility(View.VISIBLE);
    this.fragment.listView.setVerticalScrollBarEnabled(true);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    super.onScrollStateChanged(view, scrollState);
  }
}
