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
   * States 0, 1 and 2 are AbsListView's idle, touch-scroll and fling. Idle always resumes the
   * engine, and pausing depends on the flags. The wrapped listener runs after the engine is
   * updated.
   */
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    switch (scrollState)
    {
    case 0:
      this.imageLoaderEngine.resume();
      break;
    case 1:
      if (this.pauseOnScroll)
        this.imageLoaderEngine.pause();
      break;
    case 2:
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
