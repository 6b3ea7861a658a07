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
  public abstract void onLoadingStarted(String imageUri, View view);

  public abstract void onLoadingFailed(String imageUri, Object viewOrExtra, FailReason failReason);

  public abstract void onLoadingComplete(String imageUri, Object viewOrExtra, Bitmap loadedImage);

  public abstract void onLoadingCancelled(String imageUri, View view);

  public abstract void onLoadingProgress(String imageUri, View view, int current, int total);
}
