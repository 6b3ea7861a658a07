package com.caldario.libs.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldario.libs.media.drawing.DrawTool;

/**
 * Frame layout wrapping one PalleteView, to which most calls delegate.
 */
public class CWVideoPallete extends FrameLayout
{
  private PalleteView pallete;
  private Bitmap bitmap;
  private ImageView imageView;
  PalleteCallback callback;

  public CWVideoPallete(Context context)
  {
    super(context);
    init(context);
  }

  public CWVideoPallete(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }

  public CWVideoPallete(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context)
  {
    // The palette gets this layout as its outer instance, which is how it reaches callback.
    // MATCH_PARENT makes it fill the frame.
    this.pallete = new PalleteView(this, context);
    addView(this.pallete);
    this.pallete.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));
  }

  public void setBitmap(Bitmap photo, boolean clear)
  {
    this.pallete.setBitmap(photo, clear);
  }

  public Bitmap getBitmap()
  {
    return this.pallete.getBitmap();
  }

  public void setZOrderOnTop(boolean onTop)
  {
    this.pallete.setZOrderOnTop(onTop);
  }

  public long getDuration()
  {
    return this.pallete.getDuration();
  }

  public int getPenColor()
  {
    return this.pallete.getPenColor();
  }

  /**
   * Sets a static field, so the change applies to every palette, not only this one.
   */
  public void setEaserWidth(int width)
  {
    DrawTool.radius = width;
  }

  public void setBgColor(int color)
  {
    this.pallete.setBgColor(color);
  }

  public void clearCanvas()
  {
    this.pallete.clearCanvas();
  }

  public void startDrawing()
  {
    this.pallete.startDrawing();
  }

  public int getPaintWidth()
  {
    return this.pallete.paintWidth;
  }

  public void stopDrawing()
  {
    this.pallete.stopDrawing();
  }

  /**
   * Recycles each bitmap at most once, thanks to the isRecycled checks, then destroys the palette.
   * None of these bitmaps may be drawn afterwards.
   */
  public void recycle()
  {
    if (this.imageView != null)
      this.imageView.destroyDrawingCache();
    if ((this.bitmap != null) && (!this.bitmap.isRecycled()))
      this.bitmap.recycle();
    if (this.pallete != null)
    {
      if ((this.pallete.bitmap != null) && (!this.pallete.bitmap.isRecycled()))
        this.pallete.bitmap.recycle();
      if ((this.pallete.bufferBitmap != null) && (!this.pallete.bufferBitmap.isRecycled()))
        this.pallete.bufferBitmap.recycle();
      this.pallete.destroy();
    }
  }

  /**
   * The palette's own visibility is set too, not only inherited from this layout.
   */
  public void setVisibility(int visibility)
  {
    super.setVisibility(visibility);
    this.pallete.setVisibility(visibility);
  }

  public void setMessageHandler(Handler handler, int sampleRate)
  {
    this.pallete.setMessageHandler(handler, sampleRate);
  }

  public void undo()
  {
    this.pallete.undo();
  }

  public void release()
  {
    this.pallete.release();
  }

  /**
   * Ends a recording in progress without keeping it.
   */
  public void reset()
  {
    this.pallete.reset();
  }

  public void redo()
  {
    this.pallete.redo();
  }

  public void setOutPath(String path)
  {
    this.pallete.setOutPath(path);
  }

  public void clearAll()
  {
    this.pallete.clearAll();
  }

  /**
   * Same result as getBitmap.
   */
  public Bitmap getScreen()
  {
    return this.pallete.getBitmap();
  }

  public void save()
  {
    this.pallete.save();
  }

  public boolean isSaving()
  {
    return this.pallete.isSaving();
  }

  public void setCallback(PalleteCallback callback)
  {
    this.callback = callback;
  }

  public void saveFile(String path, boolean clearHistory)
  {
    this.pallete.saveFile(path, clearHistory);
  }

  public void setTrackAction(int action)
  {
    this.pallete.setTrackAction(action);
  }

  public void setColor(int color)
  {
    this.pallete.setColor(color);
  }

  public void setWidth(int width)
  {
    this.pallete.setWidth(width);
  }
}
