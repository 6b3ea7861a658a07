/*
 * Shows a photo that the user can move and resize through a bordered frame with eight square
 * handles, and also replays photos listed in text. Interactively, init loads the handles and calls
 * rebuildFrame, and hitHandle records which handle a touch hit. onMove then either shifts the
 * photo or redraws originalPhoto at a new size, and drawContent paints photo and frame while
 * disabled is true. For replay, parseFrames builds one tool per record, and drawContent, when not
 * disabled, decodes each photo file onto the shared DrawTool.canvas.
 */
package com.caldario.libs.media.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoFrameTool extends StyledTool
{
  /**
   * The bitmap currently shown; after a resize it is a new scaled copy of originalPhoto, which is
   * recycled on the next resize.
   */
  private Bitmap photo;

  public static int frameColor = 0x47aee9;

  /**
   * Set by init once the frame bitmap exists. drawContent overlays the frame only while it is
   * true, and releaseFrame clears it.
   */
  boolean ready;

  /**
   * Top-left of the photo on the canvas; the frame is drawn 10 plus half a handle further up and
   * left.
   */
  float posX;

  float posY;

  FrameHandle selected;

  /**
   * Eight handles once init has run with a context. Indices 0 to 3 are the left, top, right and
   * bottom edge midpoints, and indices 4 to 7 are the corners.
   */
  ArrayList<FrameHandle> handles;

  Bitmap frameBitmap;

  Paint borderPaint;

  int handleWidth;

  int handleHeight;

  int photoWidth;

  int photoHeight;

  int frameWidth;

  int frameHeight;

  Context context;

  /**
   * Position code of the handle found by hitHandle, or -1, which makes onMove move the whole
   * photo.
   */
  int activeHandle;

  /**
   * Screen size from DeviceInfo; clampSize caps photo dimensions at 1.1 times these values.
   */
  int maxWidth;

  int maxHeight;

  /**
   * Untouched source image; each resize redraws from it, so repeated resizing does not scale an
   * already scaled copy.
   */
  Bitmap originalPhoto;

  Paint alphaPaint;

  public static List<PhotoFrameTool> parseFrames(String strSrc, String coursePath)
  {
    // Splits on ';' and builds one tool per record with the no-argument constructor. These tools
    // have no photo, so only the replay branch of drawContent draws anything.
    String[] strSrcs = strSrc.split(";");
    int len = strSrcs.length;
    List<PhotoFrameTool> strokes = new ArrayList<PhotoFrameTool>();
    for (int i = 0; i < len; i++)
    {
      PhotoFrameTool stroke = new PhotoFrameTool();
      stroke.photoInfo = parseFrame(strSrcs[i], coursePath);
      strokes.add(stroke);
    }
    Logger.error("photo", "action:" + strSrc);
    return strokes;
  }

  private static PhotoInfo parseFrame(String strStroke, String coursePath)
  {
    PhotoInfo segment = new PhotoInfo();
    // Record shape after stripping parentheses is (x,y,fileName,type,style); "(10,20,a.png,1,0)"
    // gives the path coursePath + "/photo/a.png". Any other field count leaves the PhotoInfo
    // fields unassigned.
    String[] arrsegs = strStroke.replaceAll("[\\(\\)]", "").split(",");
    if (arrsegs.length == 5)
    {
      segment.x = Float.parseFloat(arrsegs[0]);
      segment.y = Float.parseFloat(arrsegs[1]);
      segment.path = coursePath + "/photo/" + arrsegs[2];
      segment.type = Integer.parseInt(arrsegs[3]);
      segment.style = Integer.parseInt(arrsegs[4]);
    }
    return segment;
  }

  /**
   * photo and originalPhoto start as the same bitmap, which recycleCurrent relies on so the
   * original is not recycled. Handle sizes stay 0 until init.
   */
  public PhotoFrameTool(float x, float y, Bitmap photo, Context context)
  {
    this.photo = photo;
    this.originalPhoto = photo;
    this.photoWidth = photo.getWidth();
    this.photoHeight = photo.getHeight();
    this.posX = x;
    this.posY = y;
    this.handleWidth = this.handleHeight = 0;
    this.context = context;
    activeHandle = -1;
    alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    alphaPaint.setAlpha(170);
    maxWidth = DeviceInfo.getScreenWidth();
    maxHeight = DeviceInfo.getScreenHeight();
  }

  @Override
  public void onDrag(float solfX, float solfY)
  {
    // Places the photo at the given point directly, unlike onMove, which treats its arguments as
    // offsets.
    this.posX = solfX;
    this.posY = solfY;
  }

  @Override
  public void endStroke(Canvas canvas)
  {
  }

  @Override
  public void onPress(Canvas canvas, float x, float y)
  {
  }

  @Override
  public void drawContent(Canvas canvas)
  {
    // When not disabled this replays: the photo is decoded from file on every call and recycled
    // right after drawing.
    if (!disabled)
    {
      if (photoInfo.path != null)
      {
        Bitmap bitmap = BitmapFactory.decodeFile(photoInfo.path);
        if (bitmap != null)
        {
          try
          {
            // Drawn onto the shared DrawTool.canvas rather than the argument, with recorded
            // coordinates stretched by 1.1, so (100,50) lands at (110,55).
            DrawTool.canvas.drawBitmap(bitmap, photoInfo.x * 1.1f, photoInfo.y * 1.1f,
              null);
            Logger.info("photo", "x:" + photoInfo.x + "    y:" + photoInfo.y
              + "     path:" + photoInfo.path);
            bitmap.recycle();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }
        else
        {
          Logger.error("photo", photoInfo.path);
        }
      }
    }
    else
    {
      if (photo != null)
      {
        canvas.drawBitmap(photo, posX, posY, null);
        // The frame is 20 plus one handle larger than the photo in each dimension, so offsetting
        // it by 10 plus half a handle centers the photo inside it.
        if (ready)
          canvas.drawBitmap(
            frameBitmap,
            posX - 10 - handleWidth / 2,
            posY - 10 - handleHeight / 2,
            null);
      }
    }
  }

  private void recycleBitmap(Bitmap bitmap)
  {
    if ((bitmap != null) && !bitmap.isRecycled())
    {
      bitmap.recycle();
    }
  }

  private void recycleCurrent()
  {
    // Only scaled copies are recycled; the original is still needed as the source for the next
    // resize.
    if (photo != originalPhoto)
    {
      recycleBitmap(photo);
    }
  }

  public void onMove(float x, float y)
  {
    if (photo == null)
      return;
    // With no active handle, x and y are offsets subtracted from the position, so onMove(5, -3)
    // shifts the photo 5 left and 3 down.
    if (activeHandle == -1)
    {
      posX -= x;
      posY -= y;
    }
    else
    {
      int width = photo.getWidth();
      int height = photo.getHeight();
      if (width > 0 && height > 0)
      {
        recycleCurrent();
        switch (activeHandle)
        {
          // Left-edge handle: width grows by x and posX moves back by x. Width 200 with x 10 gives
          // width 210 and posX 10 lower, so the right edge stays put.
          case 0:
          {
            width = clampSize(width + (int) x, 1);
            photo = Bitmap.createBitmap(width, height,
              Bitmap.Config.ARGB_8888);
            posX -= x;
          } break;
          case 1:
          {
            height = clampSize(height + (int) y, 2);
            photo = Bitmap.createBitmap(width, height,
              Bitmap.Config.ARGB_8888);
            posY -= y;
          } break;
          case 2:
          {
            // Right-edge handle: width shrinks by x and posX stays, unless the width landed
            // exactly on the 1.1-times-screen cap, in which case the photo shifts instead.
            width = clampSize(width - (int) x, 1);
            photo = Bitmap.createBitmap(width, height,
              Bitmap.Config.ARGB_8888);
            if (width == (int)(maxWidth * 1.1f))
            {
              posX -= x;
            }
          } break;
          case 3:
          {
            height = clampSize(height - (int) y, 2);
            photo = Bitmap.createBitmap(width, height,
              Bitmap.Config.ARGB_8888);
            if (height == (int)(maxHeight * 1.1f))
            {
              posY -= y;
            }
          } break;
          case 4:
          {
            width = clampSize(width + (int) x, 1);
            height = clampSize(height + (int) y, 2);
            photo = Bitmap.createBitmap(width, height,
              Bitmap.Config.ARGB_8888);
            posX -= x;
            posY -= y;
          } break;
          case 5:
          {
            width = clampSize(width - (int) x, 1);
            height = clampSize(height + (int) y, 2);
            photo = Bitmap.createBitmap(width, height,
              Bitmap.Config.ARGB_8888);
            if (width == (int)(maxWidth * 1.1f))
            {
              posX -= x;
            }
            posY -= y;
          } break;
          case 6:
          {
            height = clampSize(height - (int) y, 2);
            width = clampSize(width + (int) x, 1);
            photo = Bitmap.createBitmap(width, height,
              Bitmap.Config.ARGB_8888);
            posX -= x;
            if (height == (int)(maxHeight * 1.1f))
            {
              posY -= y;
            }
          } break;
          case 7:
          {
            width = clampSize(width - (int) x, 1);
            height = clampSize(height - (int) y, 2);
            photo = Bitmap.createBitmap(width, height,
              Bitmap.Config.ARGB_8888);
            if (width == (int)(maxWidth * 1.1f))
            {
              posX -= x;
            }
            if (height == (int)(maxHeight * 1.1f))
            {
              posY -= y;
            }
          } break;
        }
        // Draws originalPhoto scaled to fill the new bitmap, so the image stretches to the new
        // aspect ratio rather than being cropped.
        Canvas canvas = new Canvas(photo);
        Rect bitmapRect = new Rect(0, 0, photo.getWidth(), photo.getHeight());
        try
        {
          canvas.drawBitmap(originalPhoto, null, bitmapRect, null);
        }
        catch (Exception e)
        {
          Logger.error("TrackPhoto", "nullpointexception");
          e.printStackTrace();
          return;
        }
        rebuildFrame();
      }
    }
  }

  @Override
  public void release()
  {
    releaseFrame();
    if (originalPhoto != null && !originalPhoto.isRecycled())
    {
      originalPhoto.recycle();
      originalPhoto = null;
    }
    // When photo and originalPhoto are the same bitmap, this check finds it already recycled and
    // leaves the photo field set.
    if (photo != null && !photo.isRecycled())
    {
      photo.recycle();
      photo = null;
    }
    if (frameBitmap != null && !frameBitmap.isRecycled())
    {
      frameBitmap.recycle();
      frameBitmap = null;
    }
    System.gc();
  }

  /**
   * Type 1 caps against maxWidth and type 2 against maxHeight, both at 1.1 times the screen, and
   * results are at least 5. With maxWidth 1000, 1200 becomes 1100 and 3 becomes 5. A cap that
   * casts to 0 or less is ignored.
   */
  private int clampSize(int num, int type)
  {
    Logger.debug("debug","num:"+num);
    if (num <= 5)
      return 5;
    if (type == 2 && num > maxHeight * 1.1f)
    {
      int limit = (int)(maxHeight * 1.1f);
      return limit > 0 ? limit : num;
    }
    if (type == 1 && num > maxWidth * 1.1f)
    {
      int limit = (int)(maxWidth * 1.1f);
      return limit > 0 ? limit : num;
    }
    return num;
  }

  public void init()
  {
    // The handles and border paint are created once; later calls only rebuild the frame.
    if (handles == null)
    {
      handles = new ArrayList<FrameHandle>();
      borderPaint = new Paint();
      borderPaint.setAntiAlias(true);
      borderPaint.setStrokeWidth(5);
      borderPaint.setColor(Color.parseColor("#47aee9"));
      borderPaint.setStyle(Paint.Style.STROKE);
      // Without a context no handles are added, so rebuildFrame draws only the border and
      // hitHandle finds no handle.
      if (context != null)
      {
        for (int i = 0; i < 4; i++)
        {
          FrameHandle h = new FrameHandle();
          h.bitmap = loadBitmap(
            "/images_media/square.png", PhotoFrameTool.class);
          h.pressedBitmap = loadBitmap(
            "/images_media/square.png", PhotoFrameTool.class);
          handleWidth = h.bitmap.getWidth();
          handleHeight = h.bitmap.getHeight();
          handles.add(h);
        }
        for (int i = 0; i < 4; i++)
        {
          FrameHandle h = new FrameHandle();
          h.bitmap = loadBitmap(
            "/images_media/square.png", PhotoFrameTool.class);
          h.pressedBitmap = loadBitmap(
            "/images_media/square.png", PhotoFrameTool.class);
          handles.add(h);
        }
      }
    }
    // Runs after the handle sizes are known, because the frame size includes one handle width and
    // height.
    rebuildFrame();
    ready = true;
  }

  public void rebuildFrame()
  {
    // Recomputes the frame from the current photo size: a bitmap 20 plus one handle larger in each
    // dimension, a border inset by half a handle, and each handle's hit bounds in frame
    // coordinates, each handle drawn at its spot.
    recycleBitmap(frameBitmap);
    photoWidth = photo.getWidth();
    photoHeight = photo.getHeight();
    // A 200x100 photo with 30x30 handles gives a 250x150 frame with its border running from
    // (15,15) to (235,135).
    int h = photoHeight + 20 + handleHeight;
    int w = photoWidth + 20 + handleWidth;
    Logger.debug("debug", "width:" + w + ";height:" + h);
    frameBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    frameWidth = frameBitmap.getWidth();
    frameHeight = frameBitmap.getHeight();
    Canvas border = new Canvas(frameBitmap);
    border.drawRect(
      new Rect(handleWidth / 2, handleHeight / 2, frameBitmap.getWidth()
        - handleWidth / 2, frameBitmap.getHeight() - handleHeight / 2),
      borderPaint);
    if (handles == null || handles.size() <= 0)
    {
      return;
    }
    int width = frameBitmap.getWidth();
    int height = frameBitmap.getHeight();
    FrameHandle handle = handles.get(0);
    // bounds holds left, top, right and bottom; position is the code onMove switches on.
    handle.position = 0;
    handle.bounds[0] = 0;
    handle.bounds[1] = (height - handleHeight) / 2;
    handle.bounds[2] = handle.bitmap.getWidth();
    handle.bounds[3] = handle.bitmap.getHeight() + (height - handleHeight) / 2;
    border.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
    handle = handles.get(1);
    handle.position = 1;
    handle.bounds[0] = (width - handleWidth) / 2;
    handle.bounds[1] = 0;
    handle.bounds[2] = handle.bitmap.getWidth() + handle.bounds[0];
    handle.bounds[3] = handle.bitmap.getHeight();
    border.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
    handle = handles.get(2);
    handle.position = 2;
    handle.bounds[0] = width - handleWidth;
    handle.bounds[1] = (height - handleHeight) / 2;
    handle.bounds[2] = handle.bitmap.getWidth() + handle.bounds[0];
    handle.bounds[3] = handle.bitmap.getHeight() + handle.bounds[1];
    border.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
    handle = handles.get(3);
    handle.position = 3;
    handle.bounds[0] = (width - handleHeight) / 2;
    handle.bounds[1] = height - handleHeight;
    handle.bounds[2] = handle.bitmap.getWidth() + handle.bounds[0];
    handle.bounds[3] = handle.bitmap.getHeight() + handle.bounds[1];
    border.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
    handle = handles.get(4);
    handle.position = 4;
    handle.bounds[0] = 0;
    handle.bounds[1] = 0;
    handle.bounds[2] = handle.bitmap.getWidth() + handle.bounds[0];
    handle.bounds[3] = handle.bitmap.getHeight() + handle.bounds[1];
    border.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
    handle = handles.get(5);
    handle.position = 5;
    handle.bounds[0] = width - handleWidth * 4 / 4;
    handle.bounds[1] = 0;
    handle.bounds[2] = handle.bitmap.getWidth() + handle.bounds[0];
    handle.bounds[3] = handle.bitmap.getHeight() + handle.bounds[1];
    border.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
    handle = handles.get(6);
    // List index 6 is the bottom-right corner but carries position 7, and index 7 is bottom-left
    // with position 6.
    handle.position = 7;
    handle.bounds[0] = width - handleWidth * 4 / 4;
    handle.bounds[1] = height - handleHeight * 4 / 4;
    handle.bounds[2] = handle.bitmap.getWidth() + handle.bounds[0];
    handle.bounds[3] = handle.bitmap.getHeight() + handle.bounds[1];
    border.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
    handle = handles.get(7);
    handle.position = 6;
    handle.bounds[0] = 0;
    handle.bounds[1] = height - handleHeight * 4 / 4;
    handle.bounds[2] = handle.bitmap.getWidth() + handle.bounds[0];
    handle.bounds[3] = handle.bitmap.getHeight() + handle.bounds[1];
    border.drawBitmap(handleBitmap(handle), handle.bounds[0], handle.bounds[1], null);
  }

  /**
   * Decodes a class-path resource; null when it is missing.
   */
  private static Bitmap loadBitmap(String path, Class<?> clazz)
  {
    InputStream in = clazz.getResourceAsStream(path);
    try
    {
      return BitmapFactory.decodeStream(in);
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
  }

  private Bitmap handleBitmap(FrameHandle h)
  {
    return h.pressed ? h.pressedBitmap : h.bitmap;
  }

  public void releaseFrame()
  {
    // Clearing ready first stops drawContent from overlaying a frame bitmap that is being
    // recycled.
    ready = false;
    if (frameBitmap != null && !frameBitmap.isRecycled())
    {
      frameBitmap.recycle();
      frameBitmap = null;
    }
    if (selected != null)
    {
      if (selected.bitmap != null && !selected.bitmap.isRecycled())
      {
        selected.bitmap.recycle();
        selected.bitmap = null;
      }
      if (selected.pressedBitmap != null && !selected.pressedBitmap.isRecycled())
      {
        selected.pressedBitmap.recycle();
        selected.pressedBitmap = null;
      }
    }
  }

  public void clearSelection()
  {
    // Unpresses the selected handle and rebuilds the frame so that handle is drawn with its normal
    // image; selected itself is kept.
    if (selected != null)
    {
      selected.pressed = false;
      rebuildFrame();
    }
  }

  public boolean hitHandle(float x, float y)
  {
    boolean hit = false;
    int size = handles.size();
    // Reset before testing, so a miss makes onMove move the whole photo.
    activeHandle = -1;
    // Converts the touch to frame coordinates, the origin drawContent uses for frameBitmap; posX
    // 100 with 30-wide handles puts frame x 0 at canvas x 75.
    x = x - (posX - 10 - handleWidth / 2);
    y = y - (posY - 10 - handleHeight / 2);
    for (int i = 0; i < size; i++)
    {
      // A touch on or left of, or on or above, the frame origin matches no handle and leaves the
      // pressed flags unchanged.
      if (x > 0 && y > 0)
      {
        FrameHandle h = handles.get(i);
        // Bounds exclude their edges; if handles overlap, the last matching one in the list sets
        // activeHandle.
        if (x > h.bounds[0] && y > h.bounds[1] && x < h.bounds[2] && y < h.bounds[3])
        {
          activeHandle = h.position;
          h.pressed = true;
          selected = h;
          hit = true;
        }
        else
        {
          h.pressed = false;
        }
      }
    }
    return hit;
  }

  public boolean containsPoint(float x, float y)
  {
    // photoWidth and photoHeight are refreshed by rebuildFrame after each resize; points on the
    // edges count as outside.
    return x > posX && y > posY && x < posX + photoWidth
      && y < posY + photoHeight;
  }

  private float frameX;

  private float frameY;

  private int frameType;

  private int frameStyle;

  private long duration;

  /**
   * A static buffer shared by every instance; serialize clears it first so earlier output does not
   * carry into the next string.
   */
  private static final StringBuilder builder = new StringBuilder();

  private PhotoInfo photoInfo;

  public PhotoFrameTool()
  {
  }

  public PhotoFrameTool(Bitmap bitmap, long time, float posX, float posY,
    int xRatio, int yRatio)
  {
    this.photo = bitmap;
    this.duration = time;
    this.frameX = posX;
    this.frameY = posY;
    this.frameType = xRatio;
    this.frameStyle = yRatio;
  }

  @Override
  public String serialize(boolean last)
  {
    // Output shape is (x,y,duration,type,style), with x and y truncated, so a frameX of 12.7 is
    // written as 12.
    builder.delete(0, builder.length());
    builder.append("(");
    builder.append((int) frameX);
    builder.append("," + (int) frameY);
    builder.append("," + duration);
    builder.append("," + frameType);
    builder.append("," + frameStyle);
    builder.append(")");
    Logger.error("photo", "frame:" + builder.toString());
    return builder.toString();
  }
}
