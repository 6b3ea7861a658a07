package com.caldario.libs.imageloader.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.caldario.libs.imageloader.core.assist.FailReason;

/**
 * Every callback is a no-op, so subclasses override only the ones they need.
 */
public class SimpleImageLoadingListener
  implements ImageLoadingListener
{
  public void onLoadingStarted(String paramString, View paramView)
  {
  }

  public void onLoadingFailed(String paramString, Object paramObject, FailReason paramFailReason)
  {
  }

  public void onLoadingComplete(String paramString, Object paramObject, Bitmap paramBitmap)
  {
  }

  public void onLoadingCancelled(String paramString, View paramView)
  {
  }

  public void onLoadingProgress(String paramString, View paramView, int paramInt1, int paramInt2)
  {
  }
}
