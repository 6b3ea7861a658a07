/*
 * Wraps a ViewAware so Universal-Image-Loader can size, identify and fill the view through its own
 * ImageAware interface. Each method forwards to the wrapped ViewAware. The one added rule is in
 * getWidth and getHeight: a size of zero or less falls back to the maximum size.
 */
package com.caldario.libs.imageloader.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.caldario.libs.imageloader.view.ViewAware;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Presents a ViewAware to Universal-Image-Loader. A view without a size yet falls back to its
 * maximum size.
 */
public class ImageAwareAdapter
  implements ImageAware
{
  private final ViewAware viewAware;

  public ImageAwareAdapter(ViewAware viewAware)
  {
    this.viewAware = viewAware;
  }

  public int getWidth()
  {
    int width = this.viewAware.getWidth();
    // A view that is not laid out can report 0 or a negative layout value such as -1; both fall
    // back to getMaxWidth, which the base ViewAware returns as 0.
    return width > 0 ? width : this.viewAware.getMaxWidth();
  }

  public int getHeight()
  {
    int height = this.viewAware.getHeight();
    return height > 0 ? height : this.viewAware.getMaxHeight();
  }

  public ViewScaleType getScaleType()
  {
    // The enums are matched by constant name, so FIT_INSIDE and CROP must keep names that exist on
    // the loader's side.
    return ViewScaleType.valueOf(this.viewAware.getScaleType().name());
  }

  public View getWrappedView()
  {
    return this.viewAware.getView();
  }

  public boolean isCollected()
  {
    return this.viewAware.isCollected();
  }

  public int getId()
  {
    return this.viewAware.getId();
  }

  public boolean setImageDrawable(Drawable drawable)
  {
    return this.viewAware.setImageDrawable(drawable);
  }

  public boolean setImageBitmap(Bitmap bitmap)
  {
    return this.viewAware.setImageBitmap(bitmap);
  }
}
