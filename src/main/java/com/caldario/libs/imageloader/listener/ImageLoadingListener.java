package com.caldario.libs.imageloader.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.caldario.libs.imageloader.core.assist.FailReason;

/**
 * Callbacks for one image load, keyed by the image string. Failed and complete carry an Object
 * rather than a View.
 */
public abstract interface ImageLoadingListener
{
  public abstract void onLoadingStarted(String paramString, View paramView);

  public abstract void onLoadingFailed(String paramString, Object paramObject, FailReason paramFailReason);

  public abstract void onLoadingComplete(String paramString, Object paramObject, Bitmap paramBitmap);

  public abstract void onLoadingCancelled(String paramString, View paramView);

  public abstract void onLoadingProgress(String paramString, View paramView, int paramInt1, int paramInt2);
}
