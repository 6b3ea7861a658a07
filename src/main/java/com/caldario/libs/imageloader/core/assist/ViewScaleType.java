package com.caldario.libs.imageloader.core.assist;

import android.widget.ImageView;

/**
 * How an image fills its view: whole inside it, or cropped to cover it.
 */
public enum ViewScaleType
{
  FIT_INSIDE, CROP;

  /**
   * The fitting scale types (FIT_*, CENTER_INSIDE) show the image inside the view; CENTER,
   * CENTER_CROP and MATRIX crop it.
   */
  public static ViewScaleType fromImageView(ImageView imageView)
  {
    switch (imageView.getScaleType())
    {
    case FIT_CENTER:
    case FIT_XY:
    case FIT_START:
    case FIT_END:
    case CENTER_INSIDE:
      return FIT_INSIDE;
    default:
      return CROP;
    }
  }
}
