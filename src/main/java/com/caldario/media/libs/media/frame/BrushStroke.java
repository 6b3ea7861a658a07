/*
 * Base for freehand pen and eraser strokes, which are drawn live and also decoded from 8-byte
 * point records. readStroke turns one record into a fresh PenStroke or EraserStroke that holds one
 * point and a pen-down flag. merge then replays such records onto a long-lived stroke through the
 * subclass startAt, continueTo and endAt, which build the path and commit it to the canvas given
 * by setCanvas. Color and width are each held as a value and as a small table index that the
 * setters keep in step, and paint widths are multiplied by Shape.scale.
 */
package com.caldario.media.libs.media.frame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.nio.ByteBuffer;

public abstract class BrushStroke extends Shape
{
  /**
   * Both subclasses' endAt and the eraser's draw use this canvas, so setCanvas must be called
   * before either runs.
   */
  protected Canvas canvas;
  private int color;
  private byte colorIndex = -1;
  private short pointX;
  private short pointY;
  private byte[] reserved = new byte[3];
  private int strokeWidth;
  private byte widthLevel;
  private boolean valid = true;
  private byte brushType;
  private byte drawingFlag;
  protected float lastX;
  protected float lastY;
  protected Paint paint;
  protected Path path;

  /**
   * The path and paint exist before any subclass constructor body runs, and EraserStroke relies on
   * that when it sets the paint's color and widths.
   */
  public BrushStroke()
  {
    this.path = new Path();
    this.paint = new Paint();
    this.paint.setAntiAlias(true);
    this.paint.setDither(true);
    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeJoin(Paint.Join.ROUND);
    this.paint.setStrokeCap(Paint.Cap.ROUND);
  }

  public Shape copy()
  {
    return duplicate();
  }

  public void draw(Canvas canvas)
  {
    canvas.drawPath(this.path, this.paint);
  }

  /**
   * After this, path and paint are null and draw, the setters and the gesture methods all
   * dereference them, so a released stroke must not be used again.
   */
  public void release()
  {
    this.path.reset();
    this.path = null;
    this.paint.reset();
    this.paint = null;
  }

  /**
   * Index 1 and index 2 each give their own color, while 0 and every other value give the index-0
   * color; index 2 leaves the switch and reaches the final return.
   */
  public int indexToColor(int index)
  {
    switch (index)
    {
    case 0:
    default:
      return -16777216;
    case 1:
      return -65536;
    case 2:
    }
    return -16776961;
  }

  public int colorToIndex(int color)
  {
    switch (color)
    {
    default:
      return 0;
    case -16777216:
      return 0;
    case -65536:
      return 1;
    case -16776961:
    }
    return 2;
  }

  /**
   * Unscaled widths are 2, 5, 8 and 10 for indexes 0 to 3, and any other index gives 2.
   */
  public int indexToWidth(int index)
  {
    switch (index)
    {
    default:
      return 2;
    case 0:
      return 2;
    case 1:
      return 5;
    case 2:
      return 8;
    case 3:
    }
    return 10;
  }

  /**
   * This is the inverse of indexToWidth, and a width outside the table, such as 7, yields index 0.
   */
  public int widthToIndex(int width)
  {
    switch (width)
    {
    default:
      return 0;
    case 2:
      return 0;
    case 5:
      return 1;
    case 8:
      return 2;
    case 10:
    }
    return 3;
  }

  public void setDrawing(boolean drawing)
  {
    if (drawing)
    {
      this.drawingFlag = 1;
      return;
    }
    this.drawingFlag = 0;
  }

  public void setColor(int color)
  {
    this.color = color;
    this.colorIndex = ((byte)colorToIndex(color));
    this.paint.setColor(color);
  }

  public int getColor()
  {
    return this.color;
  }

  public void setColorIndex(int index)
  {
    this.colorIndex = ((byte)index);
    this.color = indexToColor(index);
    this.paint.setColor(this.color);
  }

  /**
   * The unscaled width goes to strokeWidth and the scaled one to the paint: index 2 at scale 1.5
   * stores 8 and sets the paint to 12.
   */
  public void setWidthIndex(int index)
  {
    this.widthLevel = ((byte)index);
    this.strokeWidth = indexToWidth(index);
    this.paint.setStrokeWidth(scale * this.strokeWidth);
  }

  /**
   * Width 7 stores 7 with index 0, and the paint gets 7 * scale.
   */
  public void setStrokeWidth(int width)
  {
    this.strokeWidth = width;
    this.widthLevel = ((byte)widthToIndex(width));
    this.paint.setStrokeWidth(width * scale);
  }

  public int getStrokeWidth()
  {
    return this.strokeWidth;
  }

  public void setBrushType(int type)
  {
    if (type == 0)
    {
      this.brushType = 4;
      return;
    }
    this.brushType = 1;
  }

  public void setPointX(int x)
  {
    this.pointX = ((short)x);
  }

  public void setPointY(int y)
  {
    this.pointY = ((short)y);
  }

  public Shape readFrom(ByteBuffer buffer)
  {
    return readStroke(buffer);
  }

  // Header byte: bit 0 drawing flag, bits 1-2 color index, bits 3-4 width index, bits 5-7 brush type (4 = eraser)
  public BrushStroke readStroke(ByteBuffer buffer)
  {
    BrushStroke stroke;
    // 8 bytes are one header byte, 3 reserved bytes and two shorts. The check uses remaining(), not
    // limit().
    if (buffer.remaining() >= 8)
    {
      // Example: header 0x8B, which is -117 as a signed byte, gives drawing 1, color index 1,
      // width index 1 and brush bits 4, which is an eraser. The masks discard the byte's sign
      // extension, and this reader's own fields serve as scratch on every call.
      byte header = buffer.get();
      this.drawingFlag = ((byte)(header & 0x1));
      this.colorIndex = ((byte)(3 & header >> 1));
      this.widthLevel = ((byte)(3 & header >> 3));
      // After decoding, 0 means eraser and 1 means pen. duplicate() picks the subclass by that 0,
      // or by the 4 that setBrushType(0) gives an eraser made here.
      this.brushType = ((byte)((header >> 5 & 0x7) == 4 ? 0 : 1));
      if (this.brushType == 0)
        stroke = new EraserStroke();
      else
        stroke = new PenStroke();
      buffer.get(this.reserved);
      this.pointX = buffer.getShort();
      this.pointY = buffer.getShort();
      // On a PenStroke this sets the color and paint color from the index; EraserStroke ignores
      // the call, so colorIndex is also assigned directly below.
      stroke.setColorIndex(this.colorIndex);
      // This sets strokeWidth and the scaled paint width, and for an eraser it also sizes the
      // clearing paint.
      stroke.setWidthIndex(this.widthLevel);
      stroke.drawingFlag = this.drawingFlag;
      stroke.colorIndex = this.colorIndex;
      stroke.widthLevel = this.widthLevel;
      stroke.brushType = this.brushType;
      stroke.reserved = this.reserved;
      stroke.pointX = this.pointX;
      stroke.pointY = this.pointY;
    }
    else
    {
      // With fewer than 8 bytes remaining, nothing is read and the buffer position stays put.
      stroke = null;
    }
    return stroke;
  }

  /**
   * Only the recorded fields and visibility are copied, so path, canvas and last point start out
   * as in a newly constructed stroke.
   */
  public BrushStroke duplicate()
  {
    BrushStroke stroke;
    if (this.brushType == 0 || this.brushType == 4)
      stroke = new EraserStroke();
    else
      stroke = new PenStroke();
    stroke.state = this.state;
    stroke.color = this.color;
    stroke.colorIndex = this.colorIndex;
    stroke.drawingFlag = this.drawingFlag;
    stroke.pointX = this.pointX;
    stroke.pointY = this.pointY;
    stroke.brushType = this.brushType;
    stroke.reserved = this.reserved;
    stroke.strokeWidth = this.strokeWidth;
    stroke.widthLevel = this.widthLevel;
    stroke.setVisible(isVisible());
    return stroke;
  }

  public void setCanvas(Canvas canvas)
  {
    this.canvas = canvas;
  }

  // Replays a decoded point of the same brush type onto this stroke
  public boolean merge(Shape other)
  {
    if (isSameType(other))
    {
      BrushStroke stroke = (BrushStroke)other;
      // A pen-down in state -1 or 2 has no open path, so it opens one with the record's width and
      // color; in state 0 or 1 it extends the path. For example, the records down, down, up on a
      // fresh stroke run startAt, continueTo and endAt and leave state 2.
      if (stroke.drawingFlag == 1)
      {
        if ((this.state != -1) && (this.state != 2))
        {
          continueTo(stroke.pointX, stroke.pointY);
          this.state = 1;
        }
        else
        {
          setStrokeWidth(stroke.getStrokeWidth());
          setColor(stroke.getColor());
          startAt(stroke.pointX, stroke.pointY);
        }
        this.valid = true;
      }
      else if ((this.state != 1) && (this.state != 0))
      {
        // A pen-up with no open path has nothing to commit, so the stroke resets and reports
        // invalid until the next pen-down.
        this.state = -1;
        this.valid = false;
      }
      else
      {
        // Both subclass endAt methods ignore this point and finish at the last point they stored.
        endAt(stroke.pointX, stroke.pointY);
      }
      return true;
    }
    return false;
  }

  public abstract boolean isSameType(Shape other);

  public boolean isValid()
  {
    return this.valid;
  }

  public void drawOverlay(Canvas canvas)
  {
    canvas.drawPath(this.path, this.paint);
  }
}
