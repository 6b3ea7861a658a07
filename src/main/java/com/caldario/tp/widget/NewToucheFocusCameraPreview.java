/*
 * A frame around a NewCameraPreview that focuses the camera where the user taps and shows an
 * animated focus marker there. A touch-down asks the shared CameraManager camera to auto-focus
 * with a FocusCallback. It also moves the 170-pixel focus image so the image is centred on the tap
 * but kept inside the view. After startSensor, orientation readings watch for device movement, and
 * a large enough change while a focus is pending cancels that auto-focus. Visibility and the
 * created listener are passed on to the inner preview.
 */
package com.caldario.tp.widget;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.util.CameraManager;
import com.caldario.xixinbase.util.ChatMediaUtil;

public class NewToucheFocusCameraPreview extends FrameLayout
  implements SensorEventListener
{
  /**
   * Orientation sensor values are angles in degrees, so any axis changing by more than 10 between
   * two readings counts as movement.
   */
  private final int motionThreshold = 10;
  private NewCameraPreview cameraPreview;
  ImageView focusImage;
  private Animation focusAnimation;
  /**
   * Previous reading for each axis; these start at zero, so the first event is compared against 0.
   */
  private float lastSensorX;
  private float lastSensorY;
  private float lastSensorZ;
  /**
   * Package-visible; this class only clears it, and movement cancels a focus only while it is
   * true.
   */
  boolean focusPending;
  private Sensor orientationSensor;
  private SensorManager sensorManager;

  public NewToucheFocusCameraPreview(Context context)
  {
    super(context);
    initView(context);
  }

  public NewToucheFocusCameraPreview(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView(context);
  }

  public NewToucheFocusCameraPreview(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initView(context);
  }

  private void initView(Context context)
  {
    LayoutInflater.from(getContext()).inflate(R.layout.new_touch_focus_camera, this);
    this.cameraPreview = ((NewCameraPreview)findViewById(R.id.camera));
    this.focusImage = ((ImageView)findViewById(R.id.focus));
    // A fixed 170 by 170 pixels, not scaled for density; the 85 offsets in onTouchEvent are half
    // of this.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(170, 170);
    this.focusImage.setLayoutParams(layoutParams);
    this.focusAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.focus_anim);
    this.sensorManager = ((SensorManager)context.getSystemService(Context.SENSOR_SERVICE));
    // startSensor and stopSensor register and unregister this view.
    this.orientationSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
  }

  void playFocusSound(boolean success)
  {
    if (success)
      ChatMediaUtil.playSound(R.raw.focus_success, getContext());
    else
      ChatMediaUtil.playSound(R.raw.focus_failure, getContext());
  }

  public NewCameraPreview getCameraPreview()
  {
    return this.cameraPreview;
  }

  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }

  public void onSensorChanged(SensorEvent event)
  {
    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];
    float deltaX = Math.abs(this.lastSensorX - x);
    float deltaY = Math.abs(this.lastSensorY - y);
    float deltaZ = Math.abs(this.lastSensorZ - z);
    // a noticeable device movement cancels a pending focus
    if (((deltaX > this.motionThreshold) || (deltaY > this.motionThreshold) || (deltaZ > this.motionThreshold)) && (this.focusPending))
    {
      this.focusPending = false;
      // Nothing is cancelled when CameraManager holds no camera.
      if ((CameraManager.getInstance() != null) && (CameraManager.getInstance().getCamera() != null))
        CameraManager.getInstance().getCamera().cancelAutoFocus();
    }
    this.lastSensorX = x;
    this.lastSensorY = y;
    this.lastSensorZ = z;
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    boolean handled = false;
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      Camera camera = CameraManager.getInstance().getCamera();
      if (camera != null)
      {
        try
        {
          int x = (int)event.getX();
          int y = (int)event.getY();
          // keep the 170px focus indicator fully inside the view
          if (x <= 85)
            x = 85;
          if (y <= 85)
            y = 85;
          // On a 1080 by 1920 view, a tap at (40, 1900) becomes x 85 and y 1835, giving margins 0
          // and 1750, so the marker touches the left and bottom edges.
          int centerX = x > getMeasuredWidth() - 85 ? getMeasuredWidth() - 85 : x;
          int centerY = y > getMeasuredHeight() - 85 ? getMeasuredHeight() - 85 : y;
          // Focus is requested before the marker moves; if anything in this block throws, the
          // marker may not be shown, but the touch still counts as handled.
          camera.autoFocus(new FocusCallback(this));
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.focusImage.getLayoutParams();
          layoutParams.height = 170;
          layoutParams.width = 170;
          layoutParams.leftMargin = (centerX - 85);
          layoutParams.topMargin = (centerY - 85);
          this.focusImage.setLayoutParams(layoutParams);
          this.focusImage.setBackgroundResource(R.drawable.duijiao1);
          this.focusImage.setVisibility(View.VISIBLE);
          // Clearing first makes the animation restart when taps come in quick succession.
          this.focusImage.clearAnimation();
          this.focusImage.startAnimation(this.focusAnimation);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        handled = true;
      }
    }
    // Only a touch-down with a camera present is consumed; returning false otherwise means the
    // rest of that gesture is not delivered to this view.
    return handled;
  }

  public void setCreatedListener(CameraCreatedListener listener)
  {
    this.cameraPreview.setCreatedListener(listener);
  }

  public void setVisibility(int visibility)
  {
    super.setVisibility(visibility);
    // Keeps the inner SurfaceView in step, so hiding this frame also hides the preview surface.
    this.cameraPreview.setVisibility(visibility);
  }

  public void startSensor()
  {
    this.sensorManager.registerListener(this, this.orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
  }

  public void stopSensor()
  {
    this.sensorManager.unregisterListener(this);
  }
}
