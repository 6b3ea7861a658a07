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

  public CWVideoPallete(Context paramContext)
  {
    super(paramContext);
    init(paramContext);
  }

  public CWVideoPallete(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init(paramContext);
  }

  public CWVideoPallete(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init(paramContext);
  }

  private void init(Context paramContext)
  {
    // The palette gets this layout as its outer instance, which is how it reaches callback. -1
    // makes it fill the frame.
    this.pallete = new PalleteView(this, paramContext);
    addView(this.pallete);
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(-1, -1);
    this.pallete.setLayoutParams(localLayoutParams);
  }

  public void setBitmap(Bitmap paramBitmap, boolean paramBoolean)
  {
    this.pallete.setBitmap(paramBitmap, paramBoolean);
  }

  public Bitmap getBitmap()
  {
    return this.pallete.getBitmap();
  }

  public void setZOrderOnTop(boolean paramBoolean)
  {
    this.pallete.setZOrderOnTop(paramBoolean);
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
  public void setEaserWidth(int paramInt)
  {
    DrawTool.radius = paramInt;
  }

  public void setBgColor(int paramInt)
  {
    this.pallete.setBgColor(paramInt);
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
  public void setVisibility(int paramInt)
  {
    super.setVisibility(paramInt);
    this.pallete.setVisibility(paramInt);
  }

  public void setMessageHandler(Handler paramHandler, int paramInt)
  {
    this.pallete.setMessageHandler(paramHandler, paramInt);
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

  public void setOutPath(String paramString)
  {
    this.pallete.setOutPath(paramString);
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

  public void setCallback(PalleteCallback paramCallback)
  {
    this.callback = paramCallback;
  }

  public void saveFile(String paramString, boolean paramBoolean)
  {
    this.pallete.saveFile(paramString, paramBoolean);
  }

  public void setTrackAction(int paramInt)
  {
    this.pallete.setTrackAction(paramInt);
  }

  public void setColor(int paramInt)
  {
    this.pallete.setColor(paramInt);
  }

  public void setWidth(int paramInt)
  {
    this.pallete.setWidth(paramInt);
  }
}
