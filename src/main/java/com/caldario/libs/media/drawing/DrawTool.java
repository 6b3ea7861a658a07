/*
 * Base of the drawing tools: subclasses override the no-op touch and drawing hooks and turn
 * themselves into text with serialize. The target canvas, stroke width, eraser radius and scale
 * are static, so a value set through any tool is seen by all of them. Static helpers translate
 * between the small integer codes used in serialized strokes and actual colors and widths.
 */
package com.caldario.libs.media.drawing;

import android.graphics.Canvas;
import android.graphics.Color;

import java.io.Serializable;

public abstract class DrawTool implements Serializable
{

  protected static Canvas canvas;

  protected static float strokeWidth;

  /**
   * 橡皮擦半径
   */
  public static int radius = 20;

  /**
   * 绘图缩放比例
   */
  public static float scale = 1f;

  public void draw(Canvas canvas)
  {
  }

  public int getDelay()
  {
    return 0;
  }

  public abstract String serialize(boolean enable);

  public static void setCanvas(Canvas canvas)
  {
    DrawTool.canvas = canvas;
  }

  public void setStrokeWidth(float width)
  {
  }

  /**
   * Codes 1, 2 and 3 give red, blue and green; any other code, 0 included, gives black.
   */
  public static int toColor(int colorType)
  {
    int color = Color.BLACK;
    switch (colorType)
    {
      case 1:
        color = Color.RED;
        break;
      case 2:
        color = Color.BLUE;
        break;
      case 3:
        color = Color.GREEN;
    }
    return color;
  }

  /**
   * Code n from 1 to 3 gives 2n + 2, so code 3 gives 8; any other code gives 2.
   */
  public static int toStrokeWidth(int widthType)
  {
    int width = 2;
    switch (widthType)
    {
      case 1:
        width = 4;
        break;
      case 2:
        width = 6;
        break;
      case 3:
        width = 8;
    }
    return width;
  }

  /**
   * Reverses toStrokeWidth for widths 2, 4 and 6, which become 0, 1 and 2; every other width, 8 or
   * not, becomes 3.
   */
  public static int toWidthIndex(int width)
  {
    int psotion = 3;
    switch (width)
    {
      case 2:
        psotion = 0;
        break;
      case 4:
        psotion = 1;
        break;
      case 6:
        psotion = 2;
    }
    return psotion;
  }

  /**
   * Black and every color besides red, blue and green map to 0.
   */
  public static int toColorIndex(int strokeColor)
  {
    int psotion = 0;
    switch (strokeColor)
    {
      case Color.RED:
        psotion = 1;
        break;
      case Color.BLUE:
        psotion = 2;
        break;
      case Color.GREEN:
        psotion = 3;
    }
    return psotion;
  }

  public void onPress(Canvas canvas, float x, float y)
  {
  }

  public void onMove(float x, float y)
  {
  }

  public boolean hitHandle(float x, float y)
  {
    return false;
  }

  public boolean containsPoint(float x, float y)
  {
    return false;
  }

  public void rebuildFrame()
  {
  }

  public void init()
  {
  }

  public void releaseFrame()
  {
  }

  public void onDrag(float solfX, float solfY)
  {
  }

  public void setColor(int color)
  {

  }

  public abstract void drawContent(Canvas canvas);

  public void clearSelection()
  {
  }

  public void setDisabled(boolean disabled)
  {

  }

  public void release()
  {
  }

  public void endStroke(Canvas canvas)
  {
  }

  public void drawCursor(Canvas foreground, Canvas overlay)
  {
  }
}
