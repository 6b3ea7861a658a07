/*
 * Handles the camera's results for CameraActivity. With a bitmap it rotates the image, saves it to
 * the preference image directory and finishes the activity with the saved path. With null, or on a
 * capture error, it shows a confirm dialog whose action finishes the activity. Each path
 * re-enables the take-photo button, so another shot can be tried.
 */
package com.caldario.xixinbase.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.caldario.libs.utils.ImageUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.util.CameraPictureListener;
import com.caldario.xixinbase.util.PreferenceUtil;

class PhotoTakenCallback extends CameraPictureListener {
	final CameraActivity activity;
	
	PhotoTakenCallback(CameraActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBitmapReady(Bitmap bitmap) {
		super.onBitmapReady(bitmap);
		if(bitmap != null) {
			Matrix matrix = new Matrix();
			// The front camera turns the image by -90 degrees and the back camera by 90.
			matrix.setRotate(activity.isFrontCamera() ? -90 : 90);
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			// The source bitmap is recycled as soon as the rotated copy exists, and the copy is
			// recycled after saving, so at most two full frames are held at once.
			bitmap.recycle();
			String path = ImageUtils.saveCameraBitmap(rotated, PreferenceUtil.getImageDir());
			rotated.recycle();
			activity.finishWithPath(path);
			
		} else {
			Logger.warn("camera", "takepicture failed");
			PreferenceUtil.showConfirmDialog(activity, StringResIds.tips, StringResIds.no_camera_permission, 
					StringResIds.confirm_finish, new PhotoFailFinishListener(this));
		}
		activity.takePhotoView.setEnabled(true);
	}
	
	@Override
	public void onCaptureEvent() {
		// The dialog is skipped while the activity is already finishing, because it would be shown
		// on an activity that is closing.
		if(!activity.isFinishing()) {
			PreferenceUtil.showConfirmDialog(activity, StringResIds.tips, StringResIds.no_camera_permission, 
					StringResIds.confirm_finish, new PhotoErrorFinishListener(this));
			activity.takePhotoView.setEnabled(true);
		}
	}
}
