/*
 * Runs a full-screen camera screen that hands an image path back to its caller, either from a
 * photo taken here or from an image picked in the gallery. The camera is opened in onResume and
 * released in onPause, so it is held only while the screen is in the foreground. Two pieces of
 * state live in view tags: flashlightButton's tag holds the current flash mode (also saved as the
 * "FLASHLIGHT_MODE" preference), and switchCameraView's tag holds whether the front camera is
 * active. Every successful pick ends in finishWithPicturePath, which sets the result and closes
 * the activity.
 */
package com.caldario.tp.ui;

import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.HdStorage;
import com.caldario.tp.widget.NewToucheFocusCameraPreview;
import com.caldario.xixinbase.util.CameraManager;
import com.caldario.xixinbase.util.IntentHelper;

public class NewCameraActivity extends TPBaseActivity implements
		OnClickListener {

	private NewToucheFocusCameraPreview cameraPreview;
	private Button cancelButton;
	private TextView flashlightButton;
	private TextView flashlightOption1;
	private TextView flashlightOption2;

	private ImageView switchCameraView;
	private CameraManager cameraManager;
	ImageView pickFromGalleryView;
	ImageView takePhotoView;
	private final int MODE_UNSET = 0;
	private final int MODE_AUTO = 1;
	private final int MODE_ON = 2;
	private final int MODE_OFF = 3;

	private Animation panelInAnimation;
	private Animation panelOutAnimation;

	View flashlightPanel;

	@Override
	public void recycleResource() {
	}

	@Override
	protected void preCreate() {

	}

	@Override
	public int setView() {
		return R.layout.camera;
	}

	@Override
	public void findViews() {
		cameraManager = CameraManager.getInstance();
		// The CameraManager is a shared singleton, so each new screen resets it to camera id 0,
		// which matches isFrontCamera returning false while the switch view has no tag.
		cameraManager.cameraId = 0;

		pickFromGalleryView = (ImageView) findViewById(R.id.camera_source);
		takePhotoView = (ImageView) findViewById(R.id.camera_take_photo);

		cameraPreview = (NewToucheFocusCameraPreview) findViewById(R.id.camera_camera);
		cancelButton = (Button) findViewById(R.id.camera_cancel);
		flashlightButton = (TextView) findViewById(R.id.flashlight);
		flashlightPanel = findViewById(R.id.flashlightContainer);
		flashlightOption1 = (TextView) findViewById(R.id.flashlightTyp1);
		flashlightOption2 = (TextView) findViewById(R.id.flashlightTyp2);
		switchCameraView = (ImageView) findViewById(R.id.selectCamera);
	}

	@Override
	public void initEvent() {

		pickFromGalleryView.setOnClickListener(this);
		takePhotoView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		flashlightButton.setOnClickListener(this);
		flashlightOption1.setOnClickListener(this);
		flashlightOption2.setOnClickListener(this);
		switchCameraView.setOnClickListener(this);
		// TakePicCallback receives this activity, so the callback runs after the views above are
		// already bound.
		cameraManager.setPictureCallback(new TakePicCallback(this));
	}

	@Override
	public void init() {
		this.hideTitleBar();
		loadLatestPhoto();

		// Passing false applies the saved mode, defaulting to auto, without playing the panel's
		// hide animation at startup.
		setFlashlightMode(
				AppStorage.getIntPref("FLASHLIGHT_MODE", MODE_AUTO),
				false);

		// The switch button is hidden, not disabled, so onClick never sees selectCamera on devices
		// without a front camera.
		if (!CameraManager.getInstance().hasFrontCamera()) {
			switchCameraView.setVisibility(View.GONE);
		}
	}

	@Override
	public void loadData() {
	}

	private void showFlashlightPanel() {
		if (panelInAnimation == null) {
			panelInAnimation = AnimationUtils.loadAnimation(this,
					R.animator.push_camer_in);
		}

		flashlightPanel.clearAnimation();
		flashlightPanel.setVisibility(View.VISIBLE);
		flashlightPanel.startAnimation(panelInAnimation);
	}

	private void hideFlashlightPanel() {
		if (panelOutAnimation == null) {
			panelOutAnimation = AnimationUtils.loadAnimation(this,
					R.animator.push_camer_out);
			panelOutAnimation
					.setAnimationListener(new FlashPanelAnimationListener(this));
		}

		flashlightPanel.clearAnimation();
		// The panel is kept visible while the out animation plays; the listener is created and
		// attached only once, together with the animation.
		flashlightPanel.setVisibility(View.VISIBLE);
		flashlightPanel.startAnimation(panelOutAnimation);
	}

	private void stopPreview() {
		cameraPreview.getCameraPreview().setAutoFocusEnabled(false);
		cameraManager.releaseCamera();
		cameraPreview.stopSensor();
	}

	private void startPreview() {
		cameraPreview.getCameraPreview().setAutoFocusEnabled(true);
		cameraManager.openCamera(this);
		cameraPreview.startSensor();
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopPreview();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startPreview();
	}

	/**
	 * Reads a mode number from a view tag, for example Integer 2 gives "2" and then 2; a null or
	 * non-numeric tag throws, which is caught and yields MODE_AUTO.
	 */
	private int parseFlashlightTag(View flashlightView) {
		int mode = MODE_AUTO;
		try {
			mode = Integer.parseInt(flashlightView.getTag().toString());
		} catch (Exception e) {
		}

		return mode;
	}

	/**
	 * An unknown mode such as 0 leaves the button text and camera flash unchanged but is still
	 * stored as the tag and preference.
	 */
	private void setFlashlightMode(int mode, boolean updatePanel) {

		switch (mode) {
		case MODE_AUTO:
			flashlightButton.setText(R.string.flashlight_auto);
			CameraManager.getInstance().setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
			break;
		case MODE_ON:
			flashlightButton.setText(R.string.flashlight_open);
			CameraManager.getInstance().setFlashMode(Camera.Parameters.FLASH_MODE_ON);
			break;
		case MODE_OFF:
			flashlightButton.setText(R.string.flashlight_close);
			CameraManager.getInstance().setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			break;
		default:
			break;
		}

		flashlightButton.setTag(mode);
		AppStorage.putIntPref("FLASHLIGHT_MODE", mode);

		if (updatePanel) {
			hideFlashlightPanel();
		}
	}

	/**
	 * A null tag means the camera has not been switched since start, so it counts as the back
	 * camera.
	 */
	final boolean isFrontCamera() {
		if (switchCameraView.getTag() != null) {
			return Boolean.parseBoolean(switchCameraView.getTag().toString());
		}

		return false;
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.camera_source) {

			IntentHelper.openGallery(NewCameraActivity.this, 0);

		} else if (id == R.id.camera_take_photo) {

			// Disabled before capture so repeated taps cannot start a second takePicture while one
			// is in progress.
			takePhotoView.setEnabled(false);
			cameraManager.takePicture();

		} else if (id == R.id.camera_cancel) {
			Logger.d("TPBaseActivity", "onClick camera_cancel");
			finish();

		} else if (id == R.id.selectCamera) {
			final boolean wasFrontCamera = isFrontCamera();

			// The current camera is released before the other is opened; if useFrontCamera or
			// useBackCamera returns false, the camera stays released and the tag keeps its old
			// value.
			CameraManager.getInstance().releaseCamera();
			if (!wasFrontCamera) {

				try {
					if (CameraManager.getInstance().useFrontCamera()) {
						CameraManager.getInstance().openCamera(this);
						switchCameraView.setTag(true);
					}
				} catch (Exception e) {
					// Failing to open the front camera uses CameraFinishListener, while failing to
					// open the back camera uses CameraBackListener.
					HdStorage.showConfirmDialog(NewCameraActivity.this, R.string.tips,
							R.string.no_camera_permission,
							R.string.confirm_finish,
							new CameraFinishListener(this));
				}
			} else {

				try {
					if (CameraManager.getInstance().useBackCamera()) {
						CameraManager.getInstance().openCamera(this);
						switchCameraView.setTag(false);
					}
				} catch (Exception e) {
					HdStorage.showConfirmDialog(NewCameraActivity.this, R.string.tips,
							R.string.no_camera_permission,
							R.string.confirm_finish,
							new CameraBackListener(this));
				}

			}

		} else if (id == R.id.flashlight) {

			if (flashlightPanel.getVisibility() == View.VISIBLE) {
				hideFlashlightPanel();
			} else {

				// The panel offers the two modes other than the current one, for example current
				// mode ON (2) falls to the last branch and offers auto and off.
				int mode = parseFlashlightTag(flashlightButton);

				if (mode == MODE_AUTO) {

					flashlightOption1.setText(R.string.flashlight_open);
					flashlightOption1.setTag(MODE_ON);
					flashlightOption2.setText(R.string.flashlight_close);
					flashlightOption2.setTag(MODE_OFF);

				} else if (mode == MODE_OFF) {

					flashlightOption1.setText(R.string.flashlight_auto);
					flashlightOption1.setTag(MODE_AUTO);
					flashlightOption2.setText(R.string.flashlight_open);
					flashlightOption2.setTag(MODE_ON);

				} else {

					flashlightOption1.setText(R.string.flashlight_auto);
					flashlightOption1.setTag(MODE_AUTO);
					flashlightOption2.setText(R.string.flashlight_close);
					flashlightOption2.setTag(MODE_OFF);
				}

				showFlashlightPanel();
			}
		} else if (id == R.id.flashlightTyp1) {
			// Choosing an option applies its tagged mode and hides the panel; the next open
			// rebuilds both options from the new mode.
			setFlashlightMode(parseFlashlightTag(flashlightOption1), true);
		} else if (id == R.id.flashlightTyp2) {
			setFlashlightMode(parseFlashlightTag(flashlightOption2), true);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.d("NewCameraActivity", "onDestroy");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the one passed to IntentHelper.openGallery in onClick.
		if (requestCode == 0
				&& resultCode == RESULT_OK) {
			Uri uri = data.getData();
			// 获取图片的路径
			String[] proj = { MediaStore.Images.Media.DATA };
			// Asks the media provider for the file path column of the picked image; the cursor is
			// closed on both branches below.
			Cursor cursor = getContentResolver().query(uri, proj, null, null,
					null);
			if (cursor != null && cursor.moveToNext()) {
				String path = cursor.getString(0);
				cursor.close();
				finishWithPicturePath(path);
			} else {
				if (cursor != null) {
					cursor.close();
				}
				// When the provider returns no row, the URI's own path is used instead.
				finishWithPicturePath(uri.getPath());
			}
		}
	}

	void finishWithPicturePath(String picturePath) {
		Intent intent = new Intent();
		// The caller has to read the path under this exact key.
		intent.putExtra("PAHT_FLAG_PATH", picturePath);
		setResult(RESULT_OK, intent);
		finish();
		Logger.d("TPBaseActivity", "getPicSuccess");
	}

	private void loadLatestPhoto() {

		// Only loads when the gallery thumbnail is still empty, so the lookup runs once rather
		// than on each init.
		if (pickFromGalleryView.getDrawable() == null) {
			executeOtherThread(new LoadLatestPhotoTask(this), 10);
		}
	}

}
