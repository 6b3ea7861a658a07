/*
 * Draws a single point with the shared PenTool paint, which the constructor switches to FILL and
 * endStroke returns to STROKE at the shared width.
 */
package com.caldario.libs.media.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DotTool extends DrawTool
{

  /**
   * Static, so every DotTool instance draws at the coordinates given to the most recently
   * constructed one.
   */
  private static float pointX;

  private static float pointY;
  public DotTool(float x, float y)
  {
    PenTool.penPaint.setStyle(android.graphics.Paint.Style.FILL);
    pointX = x;
    pointY = y;
  }

  public void endStroke(Canvas canvas)
  {
    canvas.drawPoint(pointX, pointY, PenTool.penPaint);
    PenTool.penPaint.setStyle(Paint.Style.STROKE);
    PenTool.penPaint.setStrokeWidth(DrawTool.strokeWidth);
  }

  public void drawContent(Canvas canvas)
  {

  }

  public String serialize(boolean enable)
  {

    return null;
  }

}
