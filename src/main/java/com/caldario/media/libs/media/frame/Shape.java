/*
 * Common base for drawing records: subclasses build a gesture through startAt, continueTo and
 * endAt, decode with readFrom and combine records with merge. The defaults here do nothing: zero
 * color and width, null from readFrom, merge refused, and always valid and renderable.
 */
package com.caldario.media.libs.media.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.nio.ByteBuffer;

public abstract class Shape
  implements Renderable
{
  public static boolean enabled = false;
  public static int defaultSize = 50;
  public static int minSize = 5;
  /**
   * The stroke subclasses multiply coordinates and widths by this global factor when drawing,
   * while recorded points stay unscaled.
   */
  public static float scale = 1.0F;
  public static int defaultColor = 16777218;
  /**
   * -1 before any gesture; strokes set 0 in startAt, 1 in continueTo and 2 in endAt.
   */
  protected int state = -1;
  private boolean visible = true;

  public int getColor()
  {
    return 0;
  }

  public int getStrokeWidth()
  {
    return 0;
  }

  public boolean isVisible()
  {
    return this.visible;
  }

  public void setColor(int color)
  {
  }

  public void setStrokeWidth(int width)
  {
  }

  public Shape setVisible(boolean visible)
  {
    this.visible = visible;
    return this;
  }

  public abstract Shape copy();

  public abstract void draw(Canvas canvas);

  public abstract boolean endAt(float x, float y);

  public abstract void release();

  public void attachBitmap(Bitmap bitmap)
  {
  }

  public Object clone()
  {
    return copy();
  }

  public abstract boolean startAt(float x, float y);

  public abstract void continueTo(float x, float y);

  public Shape readFrom(ByteBuffer buffer)
  {
    return null;
  }

  public boolean merge(Shape other)
  {
    return false;
  }

  public boolean isValid()
  {
    return true;
  }

  public void setCanvas(Canvas canvas)
  {
  }

  public boolean isRenderable()
  {
    return true;
  }

  public void drawOverlay(Canvas canvas)
  {
  }

}
