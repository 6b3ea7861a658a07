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
  public void onLoadingStarted(String imageUri, View view)
  {
  }

  public void onLoadingFailed(String imageUri, Object viewOrExtra, FailReason failReason)
  {
  }

  public void onLoadingComplete(String imageUri, Object viewOrExtra, Bitmap loadedImage)
  {
  }

  public void onLoadingCancelled(String imageUri, View view)
  {
  }

  public void onLoadingProgress(String imageUri, View view, int current, int total)
  {
  }
}
