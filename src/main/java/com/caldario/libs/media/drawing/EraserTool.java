/*
 * Eraser built on PenTool: the shared pen paint is switched to CLEAR mode so strokes wipe pixels.
 * From onPress until endStroke, the shared stroke width becomes the scaled eraser radius, and the
 * saved width comes back afterwards. drawCursor rings the last move point on the overlay until the
 * stroke ends.
 */
package com.caldario.libs.media.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class EraserTool extends PenTool
{

  private static float lastY;

  private static float lastX;

  public static Paint cursorPaint;

  private static boolean circleHidden;

  private static  float savedStrokeWidth;

  public EraserTool()
  {
    super();
    if (cursorPaint == null)
    {
      cursorPaint = new Paint();
      cursorPaint.setAntiAlias(true);
      cursorPaint.setColor(Color.BLACK);
      cursorPaint.setStyle(Paint.Style.STROKE);
      cursorPaint.setStrokeWidth(2);
      cursorPaint.setFilterBitmap(true);
    }
    // Set on the static penPaint, so it stays in effect until the next PenTool constructor resets
    // the xfermode to null.
    penPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  public void onPress(Canvas canvas, float x, float y)
  {
    circleHidden = false;
    savedStrokeWidth = DrawTool.strokeWidth;
    // With radius 20 at scale 1.5 the width becomes 30, which PenTool.onPress then doubles to a
    // 60-wide paint.
    DrawTool.strokeWidth = radius * scale;
    super.onPress(canvas, x, y);
  }

  public void endStroke(Canvas canvas)
  {
    super.endStroke(canvas);
    circleHidden = true;
    DrawTool.strokeWidth = savedStrokeWidth;
  }

  public void onMove(float x, float y)
  {
    super.onMove(x, y);
    lastX = x;
    lastY = y;
  }

  public void onDrag(float x, float y)
  {
    onMove(x, y);
  }

  @Override
  public void drawCursor(Canvas canvas, Canvas overlay)
  {
    super.drawContent(canvas);
    if (circleHidden)
      return;
    overlay.drawCircle(lastX, lastY, radius, cursorPaint);
  }

  @Override
  public String serialize(boolean last)
  {
    // lineType 0 is the value parseStrokes turns back into an EraserTool.
    lineType = 0;
    return super.serialize(last);
  }

}
