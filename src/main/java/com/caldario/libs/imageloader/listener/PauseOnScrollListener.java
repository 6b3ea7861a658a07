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

  public PauseOnScrollListener(ImageLoaderEngine paramImageLoaderEngine, boolean paramBoolean1, boolean paramBoolean2)
  {
    this(paramImageLoaderEngine, paramBoolean1, paramBoolean2, null);
  }

  public PauseOnScrollListener(ImageLoaderEngine paramImageLoaderEngine, boolean paramBoolean1, boolean paramBoolean2, AbsListView.OnScrollListener paramOnScrollListener)
  {
    this.imageLoaderEngine = paramImageLoaderEngine;
    this.pauseOnScroll = paramBoolean1;
    this.pauseOnFling = paramBoolean2;
    this.externalListener = paramOnScrollListener;
  }

  /**
   * States 0, 1 and 2 are AbsListView's idle, touch-scroll and fling. Idle always resumes the
   * engine, and pausing depends on the flags. The wrapped listener runs after the engine is
   * updated.
   */
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    switch (paramInt)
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
      this.externalListener.onScrollStateChanged(paramAbsListView, paramInt);
  }

  /**
   * Only forwarded. Scroll positions never pause or resume the engine.
   */
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    if (this.externalListener != null)
      this.externalListener.onScroll(paramAbsListView, paramInt1, paramInt2, paramInt3);
  }
}
