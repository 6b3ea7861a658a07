/*
 * Sets the decoded bitmap into the view unchanged, with no rounding or fade, whatever it was
 * loaded from.
 */
package com.caldario.libs.imageloader.core.display;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Puts the bitmap into the view as it is.
 */
public class SimpleBitmapDisplayer
  implements BitmapDisplayer
{
  public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom)
  {
    // The boolean result of setImageBitmap is ignored.
    imageAware.setImageBitmap(bitmap);
  }
}
