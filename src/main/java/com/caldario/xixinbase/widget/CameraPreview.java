/*
 * Surface view that links the shared CameraManager to the life of its drawing surface. When the
 * surface is created, the holder goes to the manager and the camera is opened. When it is
 * destroyed, the camera is released. A size change with autofocus enabled starts a background
 * thread running SurfaceChangedTask. An optional state listener hears about the opening before
 * openCamera runs and about the closing before releaseCamera runs.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.util.CameraManager;

/**
 * 摄像机预览控件
 */
public class CameraPreview extends SurfaceView implements
		SurfaceHolder.Callback {

	private SurfaceHolder holder;
	CameraStateListener createdListener;

	private boolean autoFocusEnabled;
	/**
	 * True between surface creation, after the camera is opened, and surface destruction, after it
	 * is released.
	 */
	private boolean surfaceReady;

	public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initHolder();
	}

	public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initHolder();
	}

	public CameraPreview(Context context) {
		super(context);
		this.initHolder();
	}

	/**
	 * 初始化SurfaceHolder
	 */
	@SuppressWarnings("deprecation")
	void initHolder() {
		this.holder = this.getHolder();
		this.holder.addCallback(this);
		// The push-buffer type is deprecated and set automatically on newer platforms. Older
		// platforms need it for camera preview surfaces.
		this.holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	public void setAutoFocusEnabled(boolean set) {
		this.autoFocusEnabled = set;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger.log("CameraPreview", "surfaceCreated");
		// The listener is notified before the holder is set and the camera opened, so it runs
		// ahead of the actual open.
		if (createdListener != null) {
			createdListener.onCameraOpened();
		}

		CameraManager.getInstance().setHolder(holder);
		CameraManager.getInstance().openCamera();

		this.surfaceReady = true;

		Log.i("debug", "surfaceCreated");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (createdListener != null) {
			createdListener.onCameraClosed();
		}

		CameraManager.getInstance().releaseCamera();

		Log.i("debug", "surfaceDestroyed");
		this.surfaceReady = false;

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// A zero-sized change, or autofocus being disabled, starts no thread. Each qualifying
		// change starts a new thread.
		if (width > 0 && height > 0 && autoFocusEnabled) {
			Thread focusThread = new Thread(
					new SurfaceChangedTask(this, width, height));
			focusThread.start();
		}
	}

	public void setCreatedListener(CameraStateListener listener) {
		this.createdListener = listener;
	}

}
