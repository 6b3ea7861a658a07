/*
 * A SurfaceView that ties the shared CameraManager camera to its own surface. The camera is opened
 * when the surface is created and released when it is destroyed, and in both cases the optional
 * created listener is told first. When auto-focus is enabled, each change to a positive surface
 * size submits a PreviewSizeRunnable for the new width and height to the thread pool's
 * low-priority queue.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.util.CameraManager;
import com.caldario.xixinbase.util.ThreadPoolManager;

public class NewCameraPreview extends SurfaceView
  implements SurfaceHolder.Callback
{
  /**
   * Read only in surfaceChanged; while it is false, no preview-size work is submitted.
   */
  private boolean autoFocusEnabled;
  private CameraCreatedListener createdListener;
  private SurfaceHolder surfaceHolder;
  /**
   * True between surfaceCreated and surfaceDestroyed.
   */
  private boolean surfaceReady;

  public NewCameraPreview(Context context)
  {
    super(context);
    initHolder();
  }

  public NewCameraPreview(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initHolder();
  }

  public NewCameraPreview(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initHolder();
  }

  void initHolder()
  {
    this.surfaceHolder = getHolder();
    this.surfaceHolder.addCallback(this);
    // Older Android versions need SURFACE_TYPE_PUSH_BUFFERS for camera preview.
    this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
  }

  public void setAutoFocusEnabled(boolean enabled)
  {
    this.autoFocusEnabled = enabled;
  }

  public void setCreatedListener(CameraCreatedListener listener)
  {
    this.createdListener = listener;
  }

  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
    if ((width > 0) && (height > 0) && (this.autoFocusEnabled))
      ThreadPoolManager.getInstance().submitLow(new PreviewSizeRunnable(this, width, height), 10);
  }

  public void surfaceCreated(SurfaceHolder holder)
  {
    Logger.debug("CameraPreview", "surfaceCreated");
    // The listener runs before the camera opens, and in surfaceDestroyed it runs before the camera
    // is released.
    if (this.createdListener != null)
      this.createdListener.onSurfaceCreated();
    CameraManager.getInstance().openCamera(holder);
    this.surfaceReady = true;
    Log.i("debug", "surfaceCreated");
  }

  public void surfaceDestroyed(SurfaceHolder holder)
  {
    if (this.createdListener != null)
      this.createdListener.onSurfaceDestroyed();
    CameraManager.getInstance().releaseCamera();
    Log.i("debug", "surfaceDestroyed");
    this.surfaceReady = false;
  }
}
