/*
 * Removes pixels instead of painting them: its path is drawn onto the setCanvas canvas with a
 * second paint in PorterDuff CLEAR mode, and the inherited paint only outlines a cursor circle.
 * Color calls are ignored, and the width setters size the clearing paint while keeping the outline
 * one scaled unit wide.
 */
package com.caldario.media.libs.media.frame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class EraserStroke extends BrushStroke
{
  private Paint eraserPaint;

  public EraserStroke()
  {
    initialize();
  }

  private void initialize()
  {
    setBrushType(0);
    this.paint.setColor(-16777216);
    // eraserPaint is created before setWidthIndex because the override below writes its width.
    this.eraserPaint = new Paint();
    setWidthIndex(3);
    this.eraserPaint.setAntiAlias(true);
    this.eraserPaint.setDither(true);
    this.eraserPaint.setStyle(Paint.Style.STROKE);
    this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
    this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);
    this.eraserPaint.setColor(0);
    this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    // This replaces the width that setWidthIndex gave: at scale 1 it clears 2 * 10 = 20 units
    // until another width setter runs.
    this.eraserPaint.setStrokeWidth(scale * 2 * getStrokeWidth());
  }

  public void setColor(int color)
  {
  }

  public void setStrokeWidth(int width)
  {
    super.setStrokeWidth(width);
    this.eraserPaint.setStrokeWidth(width * scale);
    this.paint.setStrokeWidth(scale * 1.0F);
  }

  public void setWidthIndex(int index)
  {
    super.setWidthIndex(index);
    this.paint.setStrokeWidth(scale * 1.0F);
    this.eraserPaint.setStrokeWidth(scale * getStrokeWidth());
  }

  public boolean startAt(float x, float y)
  {
    this.path.reset();
    this.path.moveTo(x * scale, y * scale);
    this.lastX = x;
    this.lastY = y;
    setPointX((short)(int)(0.5F + this.lastX));
    setPointY((short)(int)(0.5F + this.lastY));
    this.state = 0;
    setDrawing(true);
    return false;
  }

  public boolean endAt(float x, float y)
  {
    this.path.lineTo(this.lastX * scale, this.lastY * scale);
    this.canvas.drawPath(this.path, this.eraserPaint);
    this.path.reset();
    this.state = 2;
    setPointX((short)(int)(0.5F + this.lastX));
    setPointY((short)(int)(0.5F + this.lastY));
    setDrawing(false);
    return false;
  }

  public void continueTo(float x, float y)
  {
    // The previous point is the control point and the midpoint is the end, so going from (10,10)
    // to (20,30) at scale 1 the curve ends at (15,20).
    if (this.path != null)
      this.path.quadTo(this.lastX * scale, this.lastY * scale, scale * (this.lastX + x) / 2.0F, scale * (this.lastY + y) / 2.0F);
    this.lastX = x;
    this.lastY = y;
    setPointX((short)(int)(0.5F + this.lastX));
    setPointY((short)(int)(0.5F + this.lastY));
    this.state = 1;
  }

  public void setColorIndex(int index)
  {
  }

  public void draw(Canvas canvas)
  {
    // The cursor goes to the canvas argument, but the path is erased from the stored canvas.
    if ((this.state != 2) && (isVisible()))
      canvas.drawCircle(this.lastX * scale, scale * this.lastY, scale * getStrokeWidth(), this.paint);
    this.canvas.drawPath(this.path, this.eraserPaint);
  }

  public boolean isSameType(Shape other)
  {
    return other instanceof EraserStroke;
  }
}
