/*
 * Handles the camera's capture results: a ready bitmap is copied through a matrix, saved to the
 * image directory, both bitmaps are recycled and the saved path goes to finishWithPicturePath. A
 * null bitmap or a capture event instead shows the no-camera-permission dialog, whose confirm
 * action finishes the activity. The shutter view is re-enabled on every path except a capture
 * event while the activity is finishing.
 */
package com.caldario.tp.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.caldario.libs.utils.ImageUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.HdStorage;
import com.caldario.xixinbase.util.CameraPictureListener;

class TakePicCallback extends CameraPictureListener {

    /**
     * Package-visible so the dialog actions can finish this activity.
     */
    final NewCameraActivity activity;

	TakePicCallback(NewCameraActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		super.onBitmapReady(bitmap);
		Logger.d("TPBaseActivity", "takePic mBitmap=" + bitmap + " isFront()="
				+ activity.isFrontCamera());
		if (bitmap != null) {
			Matrix matrix = new Matrix();
			// Both cameras keep the picture's original orientation.
			if (activity.isFrontCamera()) {
				 matrix.setRotate(0);
			} else {
				
				matrix.setRotate(0);
			}
			// Bitmap.createBitmap can return the source itself when nothing changes, which is why
			// bitmap's recycled state is checked again after rotatedBitmap is recycled.
			Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);

			String filePath = ImageUtils
					.saveCameraBitmap(rotatedBitmap, HdStorage.getImageDir());
			// Both bitmaps are recycled only after saveCameraBitmap has read rotatedBitmap.
			if (rotatedBitmap != null && !rotatedBitmap.isRecycled()) {
				rotatedBitmap.recycle();
			}
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
            activity.finishWithPicturePath(filePath);
		} else {
			Logger.e("camera", "takepicture failed");
            // Confirming the dialog finishes the activity.
            HdStorage.showConfirmDialog(activity, R.string.tips,
					R.string.no_camera_permission, R.string.confirm_finish,
					new TakePicDialogFinish(this));
		}
        activity.takePhotoView.setEnabled(true);
	}

	@Override
	public void onCaptureEvent() {
		// A finishing activity gets no dialog, and the shutter stays disabled.
		if(!activity.isFinishing()){
            HdStorage.showConfirmDialog(activity, R.string.tips,
					R.string.no_camera_permission, R.string.confirm_finish,
					new CameraPermissionFinish(this));
            activity.takePhotoView.setEnabled(true);
		}
	}
}
