/*
 * Holds a view weakly for a pending image and reports its size, id and collected state. Subclasses
 * decide how a drawable or bitmap goes into the view. The size comes from the laid-out size, or
 * from the layout params while there is none. The set methods change the view only on the main
 * thread and only while the view is still alive. Otherwise they return false.
 */
package com.caldario.libs.imageloader.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.caldario.libs.imageloader.core.assist.ViewScaleType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * A weakly held view that loaded images go into. Its size comes from its layout params, or from
 * the laid-out view; the images are set only on the main thread.
 */
public abstract class ViewAware
{
  protected Reference<View> viewRef;

  public ViewAware(View view)
  {
    // Weak, so a pending load does not keep a discarded view alive; isCollected and getId check
    // for it.
    this.viewRef = new WeakReference<View>(view);
  }

  public View getView()
  {
    return this.viewRef.get();
  }

  public int getWidth()
  {
    View view = this.viewRef.get();
    if (view == null)
      return 0;
    ViewGroup.LayoutParams params = view.getLayoutParams();
    int width = 0;
    // For WRAP_CONTENT the current width is not used. Otherwise a fixed 200 before layout gives
    // getWidth 0 and falls to params.width 200, and MATCH_PARENT before layout ends at -1.
    if ((params != null) && (params.width != ViewGroup.LayoutParams.WRAP_CONTENT))
      width = view.getWidth();
    if ((width <= 0) && (params != null))
      width = params.width;
    return width;
  }

  public int getHeight()
  {
    View view = this.viewRef.get();
    if (view == null)
      return 0;
    ViewGroup.LayoutParams params = view.getLayoutParams();
    int height = 0;
    if ((params != null) && (params.height != ViewGroup.LayoutParams.WRAP_CONTENT))
      height = view.getHeight();
    if ((height <= 0) && (params != null))
      height = params.height;
    return height;
  }

  /**
   * The upper bound used when the view has no size yet; none here.
   */
  public int getMaxWidth()
  {
    return 0;
  }

  public int getMaxHeight()
  {
    return 0;
  }

  public ViewScaleType getScaleType()
  {
    return ViewScaleType.CROP;
  }

  public boolean isCollected()
  {
    return this.viewRef.get() == null;
  }

  public int getId()
  {
    View view = this.viewRef.get();
    // Used to match a view with its task; once the view is gone, the id falls back to this
    // wrapper's identity hash.
    return view == null ? super.hashCode() : view.hashCode();
  }

  public boolean setImageDrawable(Drawable drawable)
  {
    // Called off the main thread, this returns false without touching the view.
    if (Looper.myLooper() == Looper.getMainLooper())
    {
      View view = this.viewRef.get();
      if (view != null)
      {
        setImageDrawableInto(drawable, view);
        return true;
      }
    }
    return false;
  }

  public boolean setImageBitmap(Bitmap bitmap)
  {
    if (Looper.myLooper() == Looper.getMainLooper())
    {
      View view = this.viewRef.get();
      if (view != null)
      {
        setImageBitmapInto(bitmap, view);
        return true;
      }
    }
    return false;
  }

  protected abstract void setImageDrawableInto(Drawable drawable, View view);

  protected abstract void setImageBitmapInto(Bitmap bitmap, View view);
}
