/*
 * Builds a smoothed path from the gesture calls with the inherited paint, and endAt commits that
 * path onto the setCanvas canvas.
 */
package com.caldario.media.libs.media.frame;

import com.caldario.libs.utils.Logger;

public class PenStroke extends BrushStroke
{
  public boolean startAt(float x, float y)
  {
    Logger.d("debug", "touchDown");
    this.path.reset();
    this.path.moveTo(x * scale, y * scale);
    this.lastX = x;
    this.lastY = y;
    // Adding 0.5 before the cast rounds non-negative points to the nearest integer, so 12.6 is
    // stored as 13.
    setPointX((short)(int)(0.5F + this.lastX));
    setPointY((short)(int)(0.5F + this.lastY));
    this.state = 0;
    setDrawing(true);
    return false;
  }

  public boolean endAt(float x, float y)
  {
    this.path.lineTo(this.lastX * scale, this.lastY * scale);
    this.state = 2;
    // Code that synchronizes on the same canvas cannot run between this draw and the reset.
    synchronized (this.canvas)
    {
      this.canvas.drawPath(this.path, this.paint);
      this.path.reset();
    }
    setPointX((short)(int)(0.5F + this.lastX));
    setPointY((short)(int)(0.5F + this.lastY));
    setDrawing(false);
    return false;
  }

  public void continueTo(float x, float y)
  {
    if (this.path != null)
      this.path.quadTo(this.lastX * scale, this.lastY * scale, scale * (this.lastX + x) / 2.0F, scale * (this.lastY + y) / 2.0F);
    this.lastX = x;
    this.lastY = y;
    setPointX((short)(int)(0.5F + this.lastX));
    setPointY((short)(int)(0.5F + this.lastY));
    this.state = 1;
  }

  public boolean isSameType(Shape other)
  {
    return other instanceof PenStroke;
  }
}
