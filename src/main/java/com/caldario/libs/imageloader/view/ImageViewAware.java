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
    int i = super.getMaxWidth();
    if (i <= 0) {
      ImageView localImageView = (ImageView)this.viewRef.get();
      if (localImageView != null)
        i = readImageViewField(localImageView, "mMaxWidth");
    }
    return i;
  }

  /**
   * Same fallback as getMaxWidth, using ImageView's max height.
   */
  public int getMaxHeight()
  {
    int i = super.getMaxHeight();
    if (i <= 0) {
      ImageView localImageView = (ImageView)this.viewRef.get();
      if (localImageView != null)
        i = readImageViewField(localImageView, "mMaxHeight");
    }
    return i;
  }

  /**
   * Uses the live ImageView's scale type, and the base class's once the view is gone.
   */
  public ViewScaleType getScaleType()
  {
    ImageView localImageView = (ImageView)this.viewRef.get();
    return localImageView != null ? ViewScaleType.fromImageView(localImageView) : super.getScaleType();
  }

  public ImageView getImageView()
  {
    return (ImageView)super.getView();
  }

  /**
   * The cast holds because this wrapper is only built around an ImageView.
   */
  protected void setImageDrawableInto(Drawable paramDrawable, View paramView)
  {
    ((ImageView)paramView).setImageDrawable(paramDrawable);
  }

  protected void setImageBitmapInto(Bitmap paramBitmap, View paramView)
  {
    ((ImageView)paramView).setImageBitmap(paramBitmap);
  }

  // Reads a private int field of ImageView by reflection; 0 when unset or unavailable
  private static int readImageViewField(Object paramObject, String paramString)
  {
    try
    {
      Field localField = ImageView.class.getDeclaredField(paramString);
      localField.setAccessible(true);
      int i = ((Integer)localField.get(paramObject)).intValue();
      // Integer.MAX_VALUE is ImageView's default for "no limit", so it maps to 0, the same as
      // unset.
      if ((i > 0) && (i < 2147483647))
        return i;
    }
    catch (Exception localException)
    {
      Logger.error(localException);
    }
    return 0;
  }
}
