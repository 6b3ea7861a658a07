package com.caldario.tp.modules.find.ui;

import android.widget.AbsListView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.listener.PauseOnScrollListener;

/**
 * Reports the first visible row to the fragment on every scroll. Scroll state changes go to
 * PauseOnScrollListener, which pauses and resumes image loading.
 */
class FriendCircleScrollListener extends PauseOnScrollListener
{
  final FriendCircleFragment fragment;

  FriendCircleScrollListener(FriendCircleFragment fragment, ImageLoaderEngine imageLoader, boolean pauseOnScroll, boolean pauseOnFling)
  {
    super(imageLoader, pauseOnScroll, pauseOnFling);
    this.fragment = fragment;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    this.fragment.updateStayView(firstVisibleItem);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    super.onScrollStateChanged(view, scrollState);
  }
}
