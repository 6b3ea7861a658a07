package com.caldario.libs.imageloader.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.assist.ViewScaleType;
import com.caldario.libs.utils.Logger;

import java.lang.reflect.Field;

public class ImageViewAware extends ViewAware
{
  public ImageViewAware(ImageView imageView)
  {
    super(imageView);
  }

  public View getView()
  {
    return getImageView();
  }

  /**
   * Falls back to ImageView's own max width when the base class reports none (0 or less). Returns
   * 0 if the view is gone or the field can't be read.
   */
  public int getMaxWidth()
  {
    int width = super.getMaxWidth();
    if (width <= 0) {
      ImageView imageView = (ImageView)this.viewRef.get();
      if (imageView != null)
        width = readImageViewField(imageView, "mMaxWidth");
    }
    return width;
  }

  /**
   * Same fallback as getMaxWidth, using ImageView's max height.
   */
  public int getMaxHeight()
  {
    int height = super.getMaxHeight();
    if (height <= 0) {
      ImageView imageView = (ImageView)this.viewRef.get();
      if (imageView != null)
        height = readImageViewField(imageView, "mMaxHeight");
    }
    return height;
  }

  /**
   * Uses the live ImageView's scale type, and the base class's once the view is gone.
   */
  public ViewScaleType getScaleType()
  {
    ImageView imageView = (ImageView)this.viewRef.get();
    return imageView != null ? ViewScaleType.fromImageView(imageView) : super.getScaleType();
  }

  public ImageView getImageView()
  {
    return (ImageView)super.getView();
  }

  /**
   * The cast holds because this wrapper is only built around an ImageView.
   */
  protected void setImageDrawableInto(Drawable drawable, View view)
  {
    ((ImageView)view).setImageDrawable(drawable);
  }

  protected void setImageBitmapInto(Bitmap bitmap, View view)
  {
    ((ImageView)view).setImageBitmap(bitmap);
  }

  // Reads a private int field of ImageView by reflection; 0 when unset or unavailable
  private static int readImageViewField(Object object, String fieldName)
  {
    try
    {
      Field field = ImageView.class.getDeclaredField(fieldName);
      field.setAccessible(true);
      int value = ((Integer)field.get(object)).intValue();
      // Integer.MAX_VALUE is ImageView's default for "no limit", so it maps to 0, the same as
      // unset.
      if ((value > 0) && (value < Integer.MAX_VALUE))
        return value;
    }
    catch (Exception e)
    {
      Logger.error(e);
    }
    return 0;
  }
}
