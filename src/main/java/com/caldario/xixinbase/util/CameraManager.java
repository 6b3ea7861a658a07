package com.caldario.xixinbase.util;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.caldario.libs.utils.Logger;

import java.util.List;

/**
 * 拍照页面共用的相机：打开、预览、闪光灯、前后摄像头切换和拍照。
 * The preview widget hands over its SurfaceHolder and the surface size; the activity reopens the
 * camera on resume and the last preview size is used again.
 */
public class CameraManager {

	private static CameraManager instance;

	public static synchronized CameraManager getInstance() {
		if (instance == null) {
			instance = new CameraManager();
		}
		return instance;
	}

	/**
	 * Id of the camera to open next; 0 is the first (back) camera.
	 */
	public int cameraId;

	CameraPictureListener pictureListener;

	Camera.Size previewSize;

	private Camera camera;

	private SurfaceHolder holder;

	private String flashMode = Camera.Parameters.FLASH_MODE_AUTO;

	public Camera getCamera() {
		return camera;
	}

	public void setHolder(SurfaceHolder holder) {
		this.holder = holder;
	}

	public void setPictureCallback(CameraPictureListener listener) {
		this.pictureListener = listener;
	}

	/**
	 * Opens the camera of cameraId unless one is open. A failure leaves getCamera null.
	 */
	public synchronized void openCamera() {
		if (camera != null) {
			return;
		}
		try {
			camera = Camera.open(cameraId);
		} catch (Exception e) {
			e.printStackTrace();
			camera = null;
		}
	}

	public void openCamera(SurfaceHolder holder) {
		setHolder(holder);
		openCamera();
	}

	/**
	 * Reopens the camera when the screen comes back and, off the ui thread, restarts the preview
	 * at the size the surface had.
	 */
	public void openCamera(Context context) {
		openCamera();
		new Thread(new StartPreviewTask(this, context)).start();
	}

	/**
	 * Sets the preview to the supported size nearest the surface's shape, and the picture size,
	 * focus, orientation and flash mode. The surface is portrait and camera sizes landscape, so
	 * width and height are compared crosswise.
	 */
	public synchronized void initCamera(int width, int height, Context context) {
		if (camera == null) {
			return;
		}
		Camera.Parameters params = camera.getParameters();
		previewSize = nearestSize(params.getSupportedPreviewSizes(), height, width);
		if (previewSize != null) {
			params.setPreviewSize(previewSize.width, previewSize.height);
			Camera.Size pictureSize = nearestSize(params.getSupportedPictureSizes(),
					previewSize.width, previewSize.height);
			if (pictureSize != null) {
				params.setPictureSize(pictureSize.width, pictureSize.height);
			}
		}
		List<String> focusModes = params.getSupportedFocusModes();
		if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		List<String> flashModes = params.getSupportedFlashModes();
		if (flashModes != null && flashModes.contains(flashMode)) {
			params.setFlashMode(flashMode);
		}
		camera.setParameters(params);
		camera.setDisplayOrientation(displayOrientation());
	}

	/**
	 * Of the sizes with the ratio nearest width:height, the largest.
	 */
	private static Camera.Size nearestSize(List<Camera.Size> sizes, int width, int height) {
		if (sizes == null || sizes.isEmpty() || width <= 0 || height <= 0) {
			return null;
		}
		float target = (float) width / height;
		Camera.Size best = null;
		float bestDiff = Float.MAX_VALUE;
		for (Camera.Size size : sizes) {
			float diff = Math.abs((float) size.width / size.height - target);
			if (best == null || diff < bestDiff - 0.01f
					|| (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
				best = size;
				bestDiff = Math.min(diff, bestDiff);
			}
		}
		return best;
	}

	/**
	 * For a portrait screen: the sensor's orientation, mirrored for a front camera.
	 */
	private int displayOrientation() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			return (360 - info.orientation % 360) % 360;
		}
		return info.orientation;
	}

	public synchronized void startPreview(int width, int height) {
		if (camera == null) {
			return;
		}
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			Logger.log("camera", "preview " + width + "x" + height);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stops the preview and lets the camera go; openCamera opens it again.
	 */
	public synchronized void releaseCamera() {
		if (camera != null) {
			try {
				camera.stopPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
			camera.release();
			camera = null;
		}
	}

	/**
	 * Remembers the mode and applies it at once when the open camera supports it.
	 */
	public synchronized void setFlashMode(String mode) {
		flashMode = mode;
		if (camera != null) {
			try {
				Camera.Parameters params = camera.getParameters();
				List<String> modes = params.getSupportedFlashModes();
				if (modes != null && modes.contains(mode)) {
					params.setFlashMode(mode);
					camera.setParameters(params);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The picture goes to the listener's onBitmapReady and onJpegReady; with no open camera, or
	 * when the capture cannot start, onCaptureEvent reports the failure instead.
	 */
	public synchronized void takePicture() {
		if (camera != null) {
			try {
				camera.takePicture(null, null, new CameraPictureCallback(this));
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (pictureListener != null) {
			pictureListener.onCaptureEvent();
		}
	}

	public boolean hasFrontCamera() {
		return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT) >= 0;
	}

	/**
	 * Selects the front camera for the next openCamera; false when there is none.
	 */
	public boolean useFrontCamera() {
		return selectCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	public boolean useBackCamera() {
		return selectCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	private boolean selectCamera(int facing) {
		int id = findCamera(facing);
		if (id < 0) {
			return false;
		}
		cameraId = id;
		return true;
	}

	private static int findCamera(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return i;
			}
		}
		return -1;
	}
}
