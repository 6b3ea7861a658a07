package com.caldario.libs.imageloader.listener;

import android.widget.AbsListView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;

public class PauseOnScrollListener
  implements AbsListView.OnScrollListener
{
  private ImageLoaderEngine imageLoaderEngine;
  private final boolean pauseOnScroll;
  private final boolean pauseOnFling;
  private final AbsListView.OnScrollListener externalListener;

  public PauseOnScrollListener(ImageLoaderEngine imageLoaderEngine, boolean pauseOnScroll, boolean pauseOnFling)
  {
    this(imageLoaderEngine, pauseOnScroll, pauseOnFling, null);
  }

  public PauseOnScrollListener(ImageLoaderEngine imageLoaderEngine, boolean pauseOnScroll, boolean pauseOnFling, AbsListView.OnScrollListener externalListener)
  {
    this.imageLoaderEngine = imageLoaderEngine;
    this.pauseOnScroll = pauseOnScroll;
    this.pauseOnFling = pauseOnFling;
    this.externalListener = externalListener;
  }

  /**
   * Idle always resumes the engine; pausing on a touch scroll or a fling depends on the flags. The
   * wrapped listener runs after the engine is updated.
   */
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    switch (scrollState)
    {
    case SCROLL_STATE_IDLE:
      this.imageLoaderEngine.resume();
      break;
    case SCROLL_STATE_TOUCH_SCROLL:
      if (this.pauseOnScroll)
        this.imageLoaderEngine.pause();
      break;
    case SCROLL_STATE_FLING:
      if (this.pauseOnFling)
        this.imageLoaderEngine.pause();
      break;
    }
    if (this.externalListener != null)
      this.externalListener.onScrollStateChanged(view, scrollState);
  }

  /**
   * Only forwarded. Scroll positions never pause or resume the engine.
   */
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    if (this.externalListener != null)
      this.externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
  }
}
