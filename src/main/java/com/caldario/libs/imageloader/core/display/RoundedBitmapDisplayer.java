package com.caldario.libs.imageloader.core.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Rounds the corners of the bitmap. The radius is a share of half the shorter side, so 1.0 gives
 * a circle and 0.05 slightly rounded corners. With a fade duration, an image that did not come
 * from the memory cache fades in.
 */
public class RoundedBitmapDisplayer
  implements BitmapDisplayer
{
  private final float radiusRatio;
  private int fadeDuration;

  public RoundedBitmapDisplayer(float radiusRatio)
  {
    this.radiusRatio = radiusRatio;
  }

  public void setFadeDuration(int fadeDuration)
  {
    this.fadeDuration = fadeDuration;
  }

  public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom)
  {
    int radius = (int)(Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2 * this.radiusRatio);
    imageAware.setImageDrawable(new RoundedDrawable(bitmap, radius, 0));
    if ((this.fadeDuration > 0) && (loadedFrom != LoadedFrom.MEMORY_CACHE))
      FadeInBitmapDisplayer.animate(imageAware.getWrappedView(), this.fadeDuration);
  }
}
