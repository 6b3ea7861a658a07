package com.caldario.libs.media.drawing;

import android.graphics.Bitmap;

/**
 * One resize handle of the photo frame.
 */
public class FrameHandle
{

  public Bitmap bitmap;

  public Bitmap pressedBitmap;

  /**
   * Left, top, right, bottom in frame coordinates.
   */
  public int[] bounds = new int[4];

  /**
   * Resize mode used by PhotoFrameTool.onMove.
   */
  public int position;

  public boolean pressed;

}
