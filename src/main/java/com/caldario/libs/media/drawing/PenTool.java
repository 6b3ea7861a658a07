/*
 * Freehand pen stroke, drawn live or replayed from text. Live input runs onPress, then onMove or
 * onDrag, then endStroke. These bend one static Path, shared by every PenTool and EraserTool, into
 * quadratic curves painted with a shared static Paint. For replay, parseStrokes makes one tool per
 * recorded point. drawContent, called on each tool in order, starts, extends or finishes the
 * shared path by comparing the record's action with the static lastMode.
 */
package com.caldario.libs.media.drawing;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.caldario.libs.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PenTool extends StyledTool
{

  /**
   * Static, so one replay sequence spans many instances. Because it starts at 0, a first record
   * with action 0 is skipped rather than finishing a path.
   */
  private static int lastMode = 0;

  public static Path path;

  public static Paint penPaint;

  protected int lineType = 1;

  public static  float touchY;

  public static float touchX;

  private PenSegment segment;

  public PenTool()
  {
    super();
    if (path == null)
    {
      path = new Path();
    }
    if (penPaint == null)
    {
      penPaint = new Paint();
      penPaint.setAntiAlias(true);
      penPaint.setDither(true);
      penPaint.setColor(Color.TRANSPARENT);
      penPaint.setStyle(Paint.Style.STROKE);
      penPaint.setStrokeJoin(Paint.Join.ROUND);
      penPaint.setStrokeCap(Paint.Cap.ROUND);
    }
    penPaint.setXfermode(null);
  }

  public static void resetPath()
  {
    touchX = 0;
    touchY = 0;
    if (path != null)
    {
      path.reset();
      path.close();
      path = null;
    }
    path = new Path();
  }

  public static List<PenTool> parseStrokes(String strSrc, VideoInfo videoInfo)
  {
    // For example, "(1,2,1,1,10,20);(0,2,1,1,30,40)" gives two PenTools: a blue, width-4 start at
    // (10,20), then a finish. Records with lineType 0 become EraserTools colored from videoInfo,
    // with width set to radius.
    String[] strSrcs = strSrc.split(";");
    int len = strSrcs.length;
    List<PenTool> strokes = new ArrayList<PenTool>();
    for (int i = 0; i < len; i++)
    {
      PenTool stroke;
      PenSegment segment = parseStroke(strSrcs[i]);
      if (segment.lineType == 0)
      {
        stroke = new EraserTool();
        segment.color = videoInfo.getColor();
        segment.width = radius;
      }
      else
      {
        stroke = new PenTool();
      }
      stroke.segment = segment;
      strokes.add(stroke);
    }
    return strokes;
  }

  private static PenSegment parseStroke(String strStroke)
  {
    PenSegment segment = new PenSegment();
    // Parentheses are stripped before splitting; a record without exactly six fields leaves the
    // segment's fields unassigned.
    String[] arrsegs = strStroke.replaceAll("[\\(\\)]", "").split(
      ",");
    if (arrsegs.length == 6)
    {
      segment.action = "1".equals(arrsegs[0]) ? 1 : 0;
      segment.color = PenTool.toColor(Integer.parseInt(arrsegs[1]));
      segment.width = PenTool.toStrokeWidth(Integer.parseInt(arrsegs[2]));
      segment.lineType = Integer.parseInt(arrsegs[3]);
      segment.x = Float.parseFloat(arrsegs[4]);
      segment.y = Float.parseFloat(arrsegs[5]);
    }
    return segment;
  }

  private void applyStyle(float strokeWidth, int color)
  {
    penPaint.setStrokeWidth(strokeWidth);
    penPaint.setColor(color);
    this.color = color;
    DrawTool.strokeWidth = strokeWidth;
  }

  private void startPath(float x, float y)
  {
    path.reset();
    path.moveTo(x, y);
    touchX = x;
    touchY = y;
    Logger.info("mouse", "move to mX:" + touchX + "     mY:" + touchY);
  }

  public void onMove(float x, float y)
  {
    // Moves under 4 units on both axes are ignored and do not advance touchX/touchY, so small
    // jitter builds up until it crosses the threshold.
    float dx = Math.abs(x - touchX);
    float dy = Math.abs(y - touchY);
    if (dx >= 4 || dy >= 4)
    {
      if (path != null)
        path.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2);
      touchX = x;
      touchY = y;
    }
  }

  public void onDrag(float x, float y)
  {
    onMove(x, y);
  }

  private void finishPath(Canvas canvas)
  {
    path.lineTo(touchX, touchY);
    canvas.drawPath(path, penPaint);

  }

  public void onPress(Canvas canvas, float x, float y)
  {
    penPaint.setStrokeWidth(DrawTool.strokeWidth * 2);
    penPaint.setColor(color);
    startPath(x, y);
    canvas.drawPath(path, penPaint);
  }

  public void endStroke(Canvas canvas)
  {
    finishPath(canvas);
    path.reset();
  }

  public void drawContent(Canvas canvas)
  {
    if (!disabled)
    {
      if (segment == null)
        return;
      // Recorded coordinates are kept unscaled and are multiplied by scale only at replay.
      float x = segment.x * scale;
      float y = segment.y * scale;
      penPaint.setStrokeWidth(DrawTool.strokeWidth * scale);
      // action 1 starts a new path, action 0 finishes the current one
      if (segment.action != lastMode)
      {
        if (segment.action == 1)
        {
          applyStyle(segment.width, segment.color);
          startPath(x, y);
          canvas.drawPath(path, penPaint);
        }
        else if (segment.action == 0)
        {
          // The finished path goes onto both the shared canvas and the given one before it is
          // reset.
          finishPath(DrawTool.canvas);
          finishPath(canvas);
          path.reset();
        }
        lastMode = segment.action;
        return;
      }
      else
      {
        // When the action matches the previous record, 1 extends the path, while a repeated 0 or
        // -1 means the pen stays up and nothing more is drawn.
        if (segment.action == 1)
          onMove(x, y);
        else if (segment.action == 0 || segment.action == -1)
          return;
      }
    }
    canvas.drawPath(path, penPaint);
  }

  public String serialize(boolean last)
  {
    // Output shape is (last,colorIndex,widthIndex,lineType,x,y); a final red point at width 4
    // gives "(1,1,1,1,x,y)". The values come from shared static state, not from this tool's
    // segment.
    return new StringBuilder().append("(").append(last ? 1 : 0).append(
      "," + toColorIndex(color)).append(
      "," + toWidthIndex((int) DrawTool.strokeWidth)).append(
      "," + lineType).append("," + (int) touchX).append(",").append(
      (int) touchY).append(")").toString();

  }

  @Override
  public void draw(Canvas canvas)
  {
    canvas.drawPath(path, penPaint);
  }
}
