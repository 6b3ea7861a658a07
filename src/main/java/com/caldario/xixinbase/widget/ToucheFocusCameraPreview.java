/*
 * A camera preview container with tap-to-focus: a touch starts the camera's auto focus and shows
 * an animated focus frame centred on the touch point, clamped so it stays inside the view.
 * initView inflates the layout holding the CameraPreview and the focus image and looks up the
 * orientation sensor. The owner pairs startSensorListening with stopSensorListening. While
 * focusPending is set, a reading that moves more than moveThreshold on any axis cancels the
 * running auto focus through CameraManager's camera. showFocusResult plays a success or failure
 * sound.
 */
package com.caldario.xixinbase.widget;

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
import com.caldario.xixinbase.AnimRes;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.SoundIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.util.CameraManager;
import com.caldario.xixinbase.util.ChatMediaUtil;

public class ToucheFocusCameraPreview extends FrameLayout implements
		SensorEventListener {
	private CameraPreview cameraPreview;
	ImageView focusImage;
	/**
	 * Side of the focus frame in pixels. Half of it (85) is the margin used when clamping touch
	 * points.
	 */
	private final int focusSize = 170;

	
	private Animation focusAnimation;

	private SensorManager sensorManager;
	private Sensor orientationSensor;
	/**
	 * Previous orientation reading. It starts at zero, so the first event is compared against 0 on
	 * each axis.
	 */
	private float lastX, lastY, lastZ;
	/**
	 * onSensorChanged cancels only while this is true and clears it as soon as it issues a cancel.
	 */
	boolean focusPending;

	private final int stateIdle = 0;
	private final int stateFocusing = 1;
	private final int stateFocused = 2;

	private final int mode = 2;

	final private int maxSize = 200;

	final private int moveThreshold = 10;

	public CameraPreview getCameraPreview() {
		return cameraPreview;
	}

	public ToucheFocusCameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ToucheFocusCameraPreview(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(getContext()).inflate(
				LayoutIds.touch_focus_camera, this);
		cameraPreview = (CameraPreview) findViewById(ViewIds.camera);
		focusImage = (ImageView) findViewById(ViewIds.focus);

		// The frame gets its fixed size up front. onTouchEvent later casts these params back to
		// RelativeLayout.LayoutParams to move the frame.
		RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(
				focusSize, focusSize);
		focusImage.setLayoutParams(layoutParmas);
		focusAnimation = AnimationUtils.loadAnimation(getContext(),
				AnimRes.focus_anim);

		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		// TYPE_ORIENTATION reports azimuth, pitch and roll in degrees, so moveThreshold amounts to
		// a 10-degree change.
		orientationSensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_ORIENTATION);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Keeps the preview child's visibility in step with this container.
		cameraPreview.setVisibility(visibility);
	}

	/**
	 * 相机创建或销毁监听
	 */
	public void setCreatedListener(
			CameraStateListener cameraStateListener) {
		cameraPreview.setCreatedListener(cameraStateListener);
	}

	public void startSensorListening() {
		sensorManager.registerListener(this, orientationSensor,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void stopSensorListening() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		// Movement on any single axis above 10 counts, e.g. azimuth going from 40 to 55 gives
		// deltaX 15 and triggers a cancel when focus is pending.
		float deltaX = Math.abs(lastX - x);
		float deltaY = Math.abs(lastY - y);
		float deltaZ = Math.abs(lastZ - z);

		if ((deltaX > moveThreshold || deltaY > moveThreshold || deltaZ > moveThreshold)
				&& focusPending) {
			focusPending = false;
			if (CameraManager.getInstance() != null && CameraManager.getInstance().getCamera() != null)
				CameraManager.getInstance().getCamera().cancelAutoFocus();
		}

		// The last reading is updated on every event, so movement is measured between consecutive
		// readings, not from where focusing began.
		lastX = x;
		lastY = y;
		lastZ = z;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		// Only ACTION_DOWN is acted on; returning true for it lets the view receive the rest of
		// the gesture, and every other action returns false.
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			Camera camera = CameraManager.getInstance().getCamera();
			// With no camera available, the touch is not handled and no frame is shown.
			if (camera != null) {
				try {
					int x = (int) event.getX();
					int y = (int) event.getY();

					// 保证焦点框完整显示在预览区域内
					if (x <= focusSize / 2)
						x = focusSize / 2;

					if (y <= focusSize / 2)
						y = focusSize / 2;

					// Clamp example with focusSize 170: a touch at x 30 becomes 85, giving
					// leftMargin 0. On a view 1080 wide, a touch at 1070 becomes 995, giving
					// leftMargin 910, so the frame ends exactly at the right edge.
					if (x > this.getMeasuredWidth() - focusSize / 2)
						x = this.getMeasuredWidth() - focusSize / 2;

					if (y > this.getMeasuredHeight() - focusSize / 2)
						y = this.getMeasuredHeight() - focusSize / 2;

			
					final CameraAutoFocusListener cameraAutoFocusListener = new CameraAutoFocusListener(ToucheFocusCameraPreview.this);
					
					// Auto focus starts before the frame is drawn. Its outcome goes to
					// CameraAutoFocusListener, which holds a reference to this view.
					camera.autoFocus(cameraAutoFocusListener);

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) focusImage
							.getLayoutParams();
					layoutParams.height = focusSize;
					layoutParams.width = focusSize;
					layoutParams.leftMargin = x - focusSize / 2;
					layoutParams.topMargin = y - focusSize / 2;

					focusImage.setLayoutParams(layoutParams);
					focusImage.setBackgroundResource(DrawableIds.duijiao1);
					focusImage.setVisibility(View.VISIBLE);
					// Clearing first makes repeated taps restart the animation from its beginning.
					focusImage.clearAnimation();
					focusImage.startAnimation(focusAnimation);

				} catch (Exception e) {
					// Any exception during focusing or layout is printed and swallowed, and the
					// touch still counts as handled.
					e.printStackTrace();
				}
				handled = true;
			}

			break;

		default:
		}
		return handled;
	}

	/**
	 * Plays only a sound and leaves the focus frame as it is.
	 */
	void showFocusResult(boolean result) {

		if (result) {
			ChatMediaUtil.playSound(SoundIds.focus_success, getContext());
		} else {
			ChatMediaUtil.playSound(SoundIds.focus_failure, getContext());
		}

	}
}
