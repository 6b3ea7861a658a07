/*
 * Placeholder tool whose drawing and serializing produce nothing; it can also build a solid-filled
 * bitmap.
 */
package com.caldario.libs.media.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BlankTool extends DrawTool
{

  public String serialize(boolean enable)
  {

    return "";
  }

  @Override
  public void drawContent(Canvas canvas)
  {
  }

  public Bitmap createBlankBitmap(int width, int height, int color)
  {
    // ARGB_8888 keeps an alpha channel, so a translucent fill color stays translucent after
    // drawColor.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    new Canvas(bitmap).drawColor(color);
    return bitmap;
  }
}
