/*
 * Hosts a drawing screen where a photo from the camera, the gallery or a path in the launching
 * Intent is loaded onto a CWVideoPallete, drawn on with pen or eraser, and optionally recorded as
 * a video. The videoState field (1 ready, 2 recording, 3 recorded) is shared by almost every
 * method and decides what toggleRecording, back handling and sending do. Startup runs through
 * saveStateCallBack, which reads the Intent extras and either launches the camera or loads an
 * image; results arrive in onActivityResult and go to loadImage. onSaveInstanceState writes the
 * canvas to a temp file plus a P1PSavedInfo, and saveStateCallBack and onRestoreInstanceState read
 * them back.
 */
package com.caldario.tp.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Toast;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.media.CWVideoPallete;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.ImageUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.P1PSavedInfo;
import com.caldario.xixinbase.util.ActivityStack;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class P1PActivity extends TPBaseActivity {
	/**
	 * Request codes matched in onActivityResult; the camera one also decides whether a cancelled
	 * capture closes the screen.
	 */
	private static final int REQUEST_TAKE_PHOTO_FLAG = 1;
	private static final int REQUEST_GALLERY_FLAG = 2;
	private static final int REQUEST_SELECT_MEMBER_FLAG = 5;

	View menuContainer;// 菜单条
	CWVideoPallete palette;
	ImageView microIcon;

	private RadioButton clearButton;
	private RadioButton eraserButton;
	RadioButton penButton;
	RadioButton recorderButton;
	private RadioButton takePhotoButton;
	RadioButton previewButton;
	private RadioButton photoButton;

	private Button choseTeacherButton;
	private PopupWindow brushPopup;
	private SeekBar sizeSeekBar;

	private final int maxPenLevel = 3;
	/**
	 * Target decode size passed to both image loaders in loadImage.
	 */
	private final int imageWidth = 400;
	private final int imageHeight = 500;
	/**
	 * Multipliers applied to (penSize + 1) by penWidthFor and eraserWidthFor, so each size step
	 * widens the eraser 2.5 times as much as the pen.
	 */
	private final int brushWidthScale = 2;
	private final int eraserWidthScale = 5;

	/**
	 * Read from the Intent extra "p1p_type" with default 1: 1 opens the camera at startup, 2 and 3
	 * load the "p1p_path" image, and 3 also shows the recorder and preview buttons.
	 */
	private int p1pType;

	/**
	 * Read from the "p1p_send" extra with default 1; onMenuClick returns a result for 2, opens the
	 * browser page for 4 and otherwise jumps to member selection.
	 */
	private int sendType;
	/**
	 * 视频录制状态 1待录制 2录制中 3录制完成
	 */
	int videoState = 1;

	/**
	 * 画笔粗细
	 */
	int penSize = 3;

	/**
	 * 画笔按钮图标
	 */
	int brushBgRes;
	/**
	 * 视频保存路径
	 */
	private String videoPath;

	private PowerManager powerManager;
	/**
	 * Acquired in onResume and released in onPause, so the screen stays on only while this
	 * activity is in the foreground.
	 */
	private PowerManager.WakeLock wakeLock;

	/**
	 * True only when restored from a saved bundle; it stops saveStateCallBack from opening the
	 * camera again over the restored drawing.
	 */
	boolean hasRecycled;

	/**
	 * Filled by saveStateCallBack from the bundle and read later by onRestoreInstanceState; if it
	 * stays null no pen or recording state is restored.
	 */
	private P1PSavedInfo savedInfo;

	/**
	 * loadImage passes the decoded bitmap to the palette only while this is true; it is false here
	 * and can only be set by code outside this class.
	 */
	boolean showBitmap = false;

	/**
	 * 视频结果时长
	 */
	long videoDuration = -1;

	/**
	 * photoPenSize and takePhotoColor are applied when recording starts, and recordPenSize and
	 * recordColor when it stops; a color of 0 means none chosen and falls back to red.
	 */
	int photoPenSize = 3;

	/**
	 * Copied from penSize at construction, so it starts at 3 and does not follow later changes to
	 * penSize.
	 */
	int recordPenSize = penSize;

	Chronometer recordTimer;
	long elapsedTime;
	private SimpleDateFormat timeFormat;

	/**
	 * Holds the last bitmap decoded from a local file; onDestroy recycles it.
	 */
	Bitmap screenBitmap;
	/**
	 * 是否为画笔模式
	 */
	private boolean isPenMode;
	/**
	 * Two popups are cached separately because the one shown during recording offers fewer colors
	 * than the normal one.
	 */
	private PopupWindow recordBrushPopup;

	@Override
	protected int setView() {
		return R.layout.p1p_main;
	}

	@Override
	protected void findViews() {
		menuContainer = findViewById(R.id.p1p_menu_container);
		palette = (CWVideoPallete) findViewById(R.id.p1p_pallete);
		clearButton = (RadioButton) findViewById(R.id.p1p_menus_clear);
		eraserButton = (RadioButton) findViewById(R.id.p1p_menus_eraser);
		penButton = (RadioButton) findViewById(R.id.p1p_menus_pen);
		recorderButton = (RadioButton) findViewById(R.id.p1p_menus_recorder);
		takePhotoButton = (RadioButton) findViewById(R.id.p1p_menus_take_photo);
		microIcon = (ImageView) findViewById(R.id.p1p_micro);
		choseTeacherButton = (Button) findViewById(R.id.p1p_chose_teacher);
		previewButton = (RadioButton) findViewById(R.id.p1p_menus_preview);
		photoButton = (RadioButton) findViewById(R.id.p1p_menus_photo);
		
		recordTimer = (Chronometer) findViewById(R.id.recordTime);
		timeFormat = new SimpleDateFormat("HH:mm:ss");
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void init() {
		Logger.d("P1PActivity", "init");
		isPenMode = true;
		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// Creating the lock here and acquiring it only in onResume keeps every acquire paired with
		// the release in onPause.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		// The initial pen width is 8 and the eraser width is 20 for penSize 3.
		palette.setEaserWidth(eraserWidthFor(penSize));
		palette.setWidth(penWidthFor(penSize));
		palette.setColor(Color.RED);
		setRightBtnText(R.string.photograph);
	}

	@Override
	protected void initEvent() {
		P1PClickListener clickListener = new P1PClickListener(this);
		clearButton.setOnClickListener(clickListener);
		eraserButton.setOnClickListener(clickListener);
		penButton.setOnClickListener(clickListener);
		recorderButton.setOnClickListener(clickListener);
		choseTeacherButton.setOnClickListener(clickListener);
		takePhotoButton.setOnClickListener(clickListener);
		previewButton.setOnClickListener(clickListener);

		setRightBtnListener(new P1PRepeatClickListener(this));

		photoButton.setOnClickListener(clickListener);

		// The palette reports recording events through this callback, which gets a reference to
		// this activity.
		palette.setCallback(new RecordingListener(this));// 动作监听

		recordTimer.setOnChronometerTickListener(new ChronometerTickListener(this));
	}

	@Override
	public void recycleResource() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.d("P1PActivity", "onResume");
		// The listener is set again on every resume, so back navigation from the title bar always
		// goes through this activity's stop handling.
		setGoBackListener (new P1PStopCallback(this));
		wakeLock.acquire();
	}

	/**
	 * Runs its body only once per instance because firstTakePhoto is cleared at the end; later
	 * calls do nothing.
	 */
	@Override
	protected void saveStateCallBack(Bundle savedInstanceState) {
		Logger.d("P1PActivity", "saveStateCallBack time=" + System.currentTimeMillis());
		Logger.d("P1PActivity", "saveStateCallBack firstTakePhoto=" + firstTakePhoto);
		if (firstTakePhoto) {
			if (savedInstanceState != null) {
				hasRecycled = savedInstanceState.getBoolean("HAS_P1P_RECYCLED");
				String imagePath = savedInstanceState.getString("LAST_SCREEN_PIC");
				// Reloads the canvas image saved in onSaveInstanceState, then stops drawing until
				// onRestoreInstanceState decides whether to restart it.
				loadImage(imagePath, false);

				palette.stopDrawing();
				savedInfo = (P1PSavedInfo) savedInstanceState.getSerializable("SAVED_INFO_FLAG");
			}
			Logger.d("ttt", "saveStateCallBack:" + hasRecycled);
			p1pType = this.getIntent().getIntExtra("p1p_type", 1);
			sendType = this.getIntent().getIntExtra("p1p_send", 1);
			Logger.d("P1PActivity", "saveStateCallBack p1pType=" + p1pType);
			Logger.d("P1PActivity", "saveStateCallBack p1pSendType=" + sendType);
			// A fresh type-1 launch opens the camera right away; after a restore hasRecycled is
			// true and the restored drawing is kept.
			if (p1pType == 1 && !hasRecycled) {
				Logger.d("ttt", "init takephoto:" + hasRecycled);
				jumpToTakePhoto();
			} else if (p1pType == 2 || p1pType == 3) {
				String lastPath = this.getIntent().getStringExtra("p1p_path");
				loadImage(lastPath, true);
			}
			// Type 3 switches the menu to the recording layout: recorder and preview shown, camera
			// and album hidden.
			if (p1pType == 3) {
				hideRightProgressBar();
				recorderButton.setVisibility(View.VISIBLE);
				takePhotoButton.setVisibility(View.GONE);
				photoButton.setVisibility(View.GONE);
				previewButton.setVisibility(View.VISIBLE);
			}
			// Clears the flag that onSaveInstanceState sets in preferences, marking that the saved
			// state has now been used.
			PreferenceUtil.putBooleanPref("HAS_P1P_RECYCLED", false);
			firstTakePhoto = false;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		Logger.d("ttt", "p1pactivity   onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
		// Restores recording state, pen size, pen or eraser mode, brush icon and color; state 3
		// also brings back the video path so preview and re-record work.
		if (savedInfo != null) {
			videoState = savedInfo.getVideoState();
			Logger.d("ttt", "p1pactivity  resumeState   videoState:" + videoState);
			if (videoState == 3) {
				videoPath = savedInfo.getVideoPath();
				previewButton.setEnabled(true);
				recorderButton.setText(R.string.graff_rerecorde);
			} else {
				recorderButton.setText(R.string.graff_recorder);
				previewButton.setEnabled(false);
			}
			penSize = savedInfo.getPenSize();
			// Same formulas as penWidthFor and eraserWidthFor; for example a saved penSize of 1
			// gives pen width 4 and eraser width 10.
			palette.setWidth((penSize + 1) * brushWidthScale);
			palette.setEaserWidth((penSize + 1) * eraserWidthScale);
			if (savedInfo.isChoosePen()) {
				palette.startDrawing();
			} else {
				palette.clearCanvas();
			}
			setButtonDrawable(penButton, savedInfo.getIvSelBg());
			palette.setColor(savedInfo.getPenColor());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Logger.d("ttt", "p1pactivity  onSaveInstanceState");
		// Always marked true, even when the canvas is not saved, so a restored instance does not
		// reopen the camera.
		outState.putBoolean("HAS_P1P_RECYCLED", true);
		// The canvas is written out only after it has been measured; an unmeasured palette gives
		// no bitmap worth saving.
		if (palette != null && palette.getMeasuredHeight() > 0) {
			String picPath = PreferenceUtil.getImageDir() + File.separator + "tmpSave";
			ImageUtils.saveBitmapToFile(palette.getBitmap(), picPath);
			outState.putString("LAST_SCREEN_PIC", picPath);
			// A new local object; the savedInfo field is filled only when the bundle is read back.
			P1PSavedInfo savedInfo = new P1PSavedInfo();
			// A recording in progress is ended with complete=false before saving, so the
			// videoState stored below is whatever toggleRecording leaves.
			if (videoState == 2) {
				toggleRecording(false);
			} else if (videoState == 3) {
				savedInfo.setVideoPath(videoPath);
			}
			savedInfo.setChoosePen(penButton.isChecked());
			savedInfo.setPenSize(penSize);
			savedInfo.setVideoState(videoState);
			savedInfo.setPenColor(palette.getPenColor());
			savedInfo.setIvSelBg(brushBgRes);
			outState.putSerializable("SAVED_INFO_FLAG", savedInfo);
		}
		super.onSaveInstanceState(outState);
		// Mirrors the bundle flag into preferences, which saveStateCallBack resets to false once
		// it has run.
		PreferenceUtil.putBooleanPref("HAS_P1P_RECYCLED", true);
	}

	/**
	 * During recording the camera is not opened directly; a confirm dialog is shown, and its
	 * listener decides what happens next.
	 */
	final void jumpToTakePhoto() {
		Logger.d("ttt", "jumpToTakePhotoc videoState=" + videoState);
		if (videoState == 2) {
			PreferenceUtil.showConfirmDialog(this, R.string.tips, R.string.camera_recording, R.string.tack_pic,
					new BackToPreviousListener(this));
		} else {
			BaseJumpManager.jumpToCamera(this, R.string.chat, REQUEST_TAKE_PHOTO_FLAG);
		}
	}

	/**
	 * Finishes with RESULT_OK only when fillResultIntent accepts the current state; while
	 * recording the screen stays open with a toast.
	 */
	private void finishWithResult() {
		Intent intent = new Intent();
		if (fillResultIntent(intent)) {
			intent.putExtra("type", 1);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Returns false only in state 2. State 3 sends the video path and duration, state 1 saves the
	 * canvas as an image and sends that path, and any other state sends a null path.
	 */
	private boolean fillResultIntent(Intent intent) {
		Logger.d("P1PActivity", "videoState=" + videoState);
		String filePath = null;
		if (videoState == 3) {
			filePath = videoPath;
			intent.putExtra("p1p_type", 3);
			intent.putExtra("p1p_duration", videoDuration);
		} else if (videoState == 2) {
			CustomToast.makeText(this, R.string.complete_recorde, Toast.LENGTH_SHORT, true).setType(1).show();
			return false;
		} else if (videoState == 1) {
			filePath = ImageUtils.saveCameraBitmap(palette.getBitmap(), PreferenceUtil.getImageDir());
			intent.putExtra("p1p_type", 1);
		}
		// The key "IMAGE_URLS" carries either the image or the video path; "p1p_type" (1 or 3)
		// tells the receiver which one it is.
		intent.putExtra("IMAGE_URLS", filePath);
		return true;
	}

	/**
	 * Replaces only the top compound drawable and copies the old bounds, so the icon keeps its
	 * size; a button without a top drawable is left unchanged.
	 */
	void setButtonDrawable(RadioButton button, int brushBgRes) {
		Drawable drawable = button.getCompoundDrawables()[1];
		if (drawable != null) {
			// 0 means no brush icon was chosen (for example, a P1PSavedInfo without one), so the
			// red brush is used.
			if (brushBgRes == 0) {
				brushBgRes = R.drawable.red_brush_selector;
			}
			Drawable newDrawable = getResources().getDrawable(brushBgRes);
			newDrawable.setBounds(drawable.getBounds());
			button.setCompoundDrawables(null, newDrawable, null, null);
		}
	}

	/**
	 * Passed to the palette when recording starts; palette messages such as volume levels are
	 * handled on the main thread.
	 */
	private Handler handler = new VolumeLevelHandler(this);

	int recordColor;

	int takePhotoColor;

	/**
	 * Advances the recording state machine. From 1 it starts recording, from 2 it saves the video
	 * to a timestamped path, and from 3 it asks before re-recording; complete is passed to
	 * palette.saveFile.
	 */
	void toggleRecording(boolean complete) {
		switch (videoState) {
		case 1:
			recorderButton.setText(R.string.complete);
			// For example, takePhotoColor 0 gives red, and brushResFor(Color.RED) falls through to
			// the red brush selector.
			int color = takePhotoColor != 0 ? takePhotoColor : Color.RED;
			palette.setWidth(penWidthFor(photoPenSize));
			palette.setEaserWidth(eraserWidthFor(photoPenSize));
			palette.setColor(color);
			penButton.setChecked(true);
			brushBgRes = brushResFor(color);
			setButtonDrawable(penButton, brushBgRes);
			videoState = 2;
			// Gives the palette the handler along with the fixed value 8000.
			palette.setMessageHandler(handler, 8000);
			findViewById(R.id.p1p_micro_container).setVisibility(View.VISIBLE);
			setButtonDrawable(recorderButton, R.drawable.take_photo_record);
			// Resetting elapsedTime before start makes the tick listener count from zero for each
			// take.
			elapsedTime = 0;
			recordTimer.start();
			break;
		case 2:
			// The file name is the current time in milliseconds; the stored path gets ".cwpk"
			// appended only after saveFile was given the bare path.
			videoPath = PreferenceUtil.getVideoDir() + File.separator
					+ new Date().getTime();
			palette.saveFile(videoPath, complete);
			color = recordColor != 0 ? recordColor : Color.RED;
			palette.setColor(color);
			palette.setWidth(penWidthFor(recordPenSize));
			palette.setEaserWidth(eraserWidthFor(recordPenSize));
			brushBgRes = brushResFor(color);
			setButtonDrawable(penButton, brushBgRes);
			penButton.setChecked(true);
			// Preview, sending and onSaveInstanceState all use this suffixed path.
			videoPath = videoPath + ".cwpk";
			findViewById(R.id.p1p_micro_container).setVisibility(View.GONE);
			setButtonDrawable(recorderButton, R.drawable.take_photo_luzhi);
			
			recordTimer.setText("00:00:00");
			elapsedTime = 0;
			recordTimer.stop();
			break;
		case 3:
			showReRecordDialog();
			break;
		}
	}

	/**
	 * @param selectedButtonId
	 *            选择画笔或者橡皮擦
	 */
	private void selectPenOrEraser(int selectedButtonId) {
		if (selectedButtonId == R.id.p1p_menus_pen) {
			penButton.setChecked(true);
			eraserButton.setChecked(false);
		} else {
			penButton.setChecked(false);
			eraserButton.setChecked(true);
		}
	}

	/**
	 * Read and cleared by saveStateCallBack, and cleared again after the first camera result.
	 */
	private boolean firstTakePhoto = true;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.d("P1PActivity", "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
		// Without a photo from the first capture, a type-1 screen has nothing to draw on, so it
		// closes.
		if (requestCode == REQUEST_TAKE_PHOTO_FLAG) {
			if (resultCode == RESULT_OK && data != null) {
				String imagePath = data.getStringExtra("PAHT_FLAG_PATH");
				Logger.d("P1PActivity", "onActivityResult path=" + imagePath);
				loadImage(imagePath, true);
			} else if (p1pType == 1) {
				finish();
			}
			firstTakePhoto = false;
		} else if (REQUEST_GALLERY_FLAG == requestCode) {
			if (resultCode == RESULT_OK && data != null) {
				Uri uri = data.getData();
				ContentResolver cr = getContentResolver();
				// Resolves a gallery content Uri to a file path through the DATA column; if no row
				// comes back, the Uri's own path is used.
				Cursor cursor = cr.query(uri, new String[] { android.provider.MediaStore.Images.ImageColumns.DATA },
						null, null, null);
				String picPath = null;
				if (cursor != null && cursor.moveToNext()) {
					picPath = cursor.getString(0);
				} else {
					picPath = uri.getPath();
				}
				if (cursor != null) {
					cursor.close();
				}
				loadImage(picPath, true);
			}
		} else if (requestCode == REQUEST_SELECT_MEMBER_FLAG && resultCode == RESULT_OK) {
			// The member-selection result is passed on unchanged to whoever started this activity.
			setResult(RESULT_OK, data);
			finish();
		}
	}

	/**
	 * A null path does nothing. An existing local file is decoded here with the disk cache off and
	 * EXIF ignored; any other path goes through ImageCacheManager with both on, and its listener
	 * handles the result. recycling is passed to the listeners and to palette.setBitmap.
	 */
	private void loadImage(String imagePath, boolean recycling) {
		if (imagePath != null) {
			if (new File(imagePath).exists()) {
				String path = "file://" + imagePath;
				 Bitmap bitmap = ImageLoaderEngine.getInstance().loadImage(path, new ImageSize(imageWidth, imageHeight),
						new ImageDisplayOptions.Builder().setCacheOnDisk(false).considerExifParams(false).resetViewBeforeLoading(true).build(), new P1PImageLoadListener(this, recycling), path);
				if (screenBitmap != null && !screenBitmap.isRecycled()) {
					screenBitmap.isRecycled();
					screenBitmap = null;
				}
				screenBitmap = bitmap;
				// When showBitmap is false the bitmap is only kept in screenBitmap, and the
				// listener passed to the loader gets the result.
				if (showBitmap) {
					palette.setBitmap(bitmap, recycling);
				}
			} else {
				ImageCacheManager.getInstance().loadBitmap(imagePath, new ImageSize(imageWidth, imageHeight),
						new ImageDisplayOptions.Builder().setCacheOnDisk(true).considerExifParams(true).build(), new P1PImageSetListener(this, recycling), imagePath);
			}
		}
	}

	/**
	 * recreate is true when retaking a photo and false when leaving the screen. A recording in
	 * progress or finished needs confirmation, and recreate is passed to that dialog's listener.
	 */
	void handleBack(boolean recreate) {

		if (videoState == 2 || videoState == 3) {
			CustomAlertDialog dialog = new CustomAlertDialog(this, false, false);
			dialog.setTitle(R.string.tips);
			dialog.setTitleColor(Color.BLACK);
			int resId = -1;
			// The message depends on whether recording is still running (2) or already finished
			// (3).
			if (videoState == 2) {
				resId = R.string.recordeing_back;
			} else if (videoState == 3) {
				resId = R.string.recorde_complete_back;
			}
			dialog.setMessageResource(resId);
			dialog.setCancelButton(R.string.cancel, null, true);
			dialog.setOkButton(R.string.confirm, new RecordRetryDialogListener(this,recreate));
			dialog.show();
		} else {
			// With no recording to lose, a retake opens the camera at once and a plain back
			// finishes.
			if (recreate) {
				if (videoState != 1) {
					hideRecordingUi();
				}
				jumpToTakePhoto();
			} else {
				finish();
			}
		}
	}

	/**
	 * Shown from toggleRecording in state 3; RecordCompleteDialogListener acts on confirm, and
	 * cancel leaves the existing video.
	 */
	private void showReRecordDialog() {
		CustomAlertDialog dialog = new CustomAlertDialog(this, false, false);
		dialog.setTitle(R.string.tip);
		dialog.setTitleColor(Color.BLACK);
		dialog.setMessageResource(R.string.re_recorde_tip);
		dialog.setCancelButton(R.string.cancel, null, true);
		dialog.setOkButton(R.string.confirm, new RecordCompleteDialogListener(this));
		dialog.show();
	}

	/**
	 * Hides the microphone level area and runs the palette's save, clearAll, undo and release
	 * calls in that order.
	 */
	final void hideRecordingUi() {
		findViewById(R.id.p1p_micro_container).setVisibility(View.GONE);
		palette.save();
		palette.clearAll();
		palette.undo();
		palette.release();
	}

	/**
	 * Both orientations request portrait, so the screen stays portrait; errors are only printed.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		Logger.d("ttt", "onpause");
		super.onPause();
		wakeLock.release();
		// A recording still being written when the activity leaves the foreground is stopped with
		// complete=false.
		if (palette != null && palette.isSaving()) {
			toggleRecording(false);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Logger.d("ttt", "p1pactivity onDestroy");
		if (screenBitmap != null && !screenBitmap.isRecycled()) {
				screenBitmap.recycle();
				screenBitmap = null;
		}
		palette.recycle();
		// The bitmap and palette are released and the activity is removed from ActivityStack
		// before super.onDestroy.
		ActivityStack.getInstance().removeActivity(P1PActivity.this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed here, so the system never finishes the activity directly;
			// handleBack decides.
			handleBack(false);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Every popup opens at the bottom-left of the root container, 30dp from the left and 60dp from
	 * the bottom.
	 */
	private void showPopup(PopupWindow popupWindow) {
		popupWindow.showAtLocation((View) findViewById(R.id.p1p_container), Gravity.LEFT | Gravity.BOTTOM,
				DeviceInfo.dpToPx(30), DeviceInfo.dpToPx(60));
	}

	/**
	 * Each popup is created on first use and cached, so later calls only show it again; the seek
	 * bar progress is therefore set from penSize only when the popup is built.
	 */
	private void showBrushPopup(View anchor) {
		View contentView;
		PopupWindow popup;
		// While recording, only red, black and blue are wired; the normal popup adds five more
		// colors.
		if (videoState == 2) {
			if (recordBrushPopup != null) {
				showPopup(recordBrushPopup);
				return;
			}
			contentView = LayoutInflater.from(this).inflate(R.layout.brush_color_luzhi, null);
		} else {
			if (brushPopup != null) {
				showPopup(brushPopup);
				return;
			}
			contentView = LayoutInflater.from(this).inflate(R.layout.brush_color, null);
		}

		popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		popup.setOutsideTouchable(true);
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		// The popup is shown before its listeners are attached; the outside-touch, focus and
		// background settings let a tap outside dismiss it.
		showPopup(popup);
		ImageView rad = (ImageView) contentView.findViewById(R.id.brush_rad);
		ImageView black = (ImageView) contentView.findViewById(R.id.brush_black);
		ImageView blue = (ImageView) contentView.findViewById(R.id.brush_blue);

		BrushColorClickListener brushColorClickListener = new BrushColorClickListener(this,rad, R.drawable.brush_rad);

		rad.setOnClickListener(brushColorClickListener);
		blue.setOnClickListener(brushColorClickListener);
		black.setOnClickListener(brushColorClickListener);

		sizeSeekBar = (SeekBar) contentView.findViewById(R.id.brush_choice_size);
		// sizeSeekBar points to the bar of whichever popup was built most recently.
		sizeSeekBar.setProgress(penSize);
		sizeSeekBar.setOnSeekBarChangeListener(new P1PSeekBarListener(this));
		if (videoState != 2) {
			ImageView yellow = (ImageView) contentView.findViewById(R.id.brush_yellow);
			ImageView orange = (ImageView) contentView.findViewById(R.id.brush_orange);
			ImageView purple = (ImageView) contentView.findViewById(R.id.brush_purple);
			ImageView white = (ImageView) contentView.findViewById(R.id.brush_white);
			ImageView green = (ImageView) contentView.findViewById(R.id.brush_green);

			yellow.setOnClickListener(brushColorClickListener);
			orange.setOnClickListener(brushColorClickListener);
			purple.setOnClickListener(brushColorClickListener);
			white.setOnClickListener(brushColorClickListener);
			green.setOnClickListener(brushColorClickListener);
			brushPopup = popup;
		} else {
			recordBrushPopup = popup;
		}

	}

	/**
	 * Dismisses whichever cached popup is showing; a popup that was never built is skipped.
	 */
	final void dismissPopups() {
		if (recordBrushPopup != null && recordBrushPopup.isShowing()) {
			recordBrushPopup.dismiss();
		}
		if (brushPopup != null && brushPopup.isShowing()) {
			brushPopup.dismiss();
		}
	}

	/**
	 * For example, penSize 0 gives (0 + 1) * 2 = 2 and penSize 3 gives 8.
	 */
	int penWidthFor(int penSize) {
		return (penSize + 1) * brushWidthScale;
	}

	final int eraserWidthFor(int penSize) {
		// For example, penSize 3 gives (3 + 1) * 5 = 20.
		return (penSize + 1) * eraserWidthScale;
	}

	/**
	 * Matches the exact ARGB value; any color not listed, red included, maps to the red selector.
	 */
	private int brushResFor(int color) {
		int res = R.drawable.red_brush_selector;
		if (color == Color.YELLOW) {
			res = R.drawable.yellow_brush_selector;
		} else if (color == getResources().getColor(R.color.brush_orange)) {
			res = R.drawable.orange_brush_selector;
		} else if (color == Color.GREEN) {
			res = R.drawable.green_brush_selector;
		} else if (color == getResources().getColor(R.color.brush_purple)) {
			res = R.drawable.purple_brush_selector;
		} else if (color == Color.BLUE) {
			res = R.drawable.blue_brush_selector;
		} else if (color == getResources().getColor(R.color.brush_white)) {
			res = R.drawable.white_brush_selector;
		} else if (color == Color.BLACK) {
			res = R.drawable.black_brush_selector;
		}
		return res;
	}

	void onMenuClick(View view) {
		int id = view.getId();
		// Sending is blocked only when videoDuration is exactly 0; the initial -1 and any positive
		// duration pass. sendType then chooses between returning a result, opening the browser
		// page and jumping to member selection.
		if (id == R.id.p1p_chose_teacher) {
			// 跳转
			if (videoDuration == 0) {
				CustomToast.makeText(this, R.string.toast_mediaDuration_short,
						Toast.LENGTH_SHORT, true).show();
				return;
			}
			if (sendType == 2) {
				finishWithResult();
			} else if (sendType == 4) {
				startBrowser(this, getIntent().getStringExtra("p1p_path"), "",
						1, R.string.p1p_anwser);
			} else {
				palette.stopDrawing(); // 停止绘画
				String imagePath;
				// State 3 sends the video and state 1 saves and sends the canvas image; state 2
				// only shows a toast asking to finish recording first.
				if (videoState == 3) {
					startResultJump(this, R.string.close, videoDuration,
							videoPath, 3);
				} else if (videoState == 2) {
					CustomToast.makeText(this, R.string.complete_recorde,
							Toast.LENGTH_SHORT, true).setType(1).show();
				} else if (videoState == 1) {
					imagePath = ImageUtils.saveCameraBitmap(
							palette.getBitmap(), PreferenceUtil.getImageDir());
					startResultJump(this, R.string.close, videoDuration,
							imagePath, 1);
				}

			}
			return;
		}

		if (id == R.id.p1p_menus_pen) {
			// A second tap on the pen while already in pen mode opens the brush popup; otherwise
			// it only switches the selection back from the eraser. Drawing is then restarted
			// either way.
			if (isPenMode) {
				showBrushPopup(penButton);
			} else {
				selectPenOrEraser(R.id.p1p_menus_pen);
			}
			palette.stopDrawing();
			palette.startDrawing();
			isPenMode = true;
		} else if (id == R.id.p1p_menus_eraser) {
			isPenMode = false;
			palette.stopDrawing();
			selectPenOrEraser(R.id.p1p_menus_eraser);
			// Leaves pen mode, so the next pen tap reselects the pen instead of opening the popup.
			palette.clearCanvas();
		} else if (id == R.id.p1p_menus_clear) {
			palette.stopDrawing(); 
			palette.clearAll();
			penButton.setChecked(true);
			isPenMode = true;
		} else if (id == R.id.p1p_menus_recorder) {
			palette.stopDrawing();
			// Drawing is stopped before the recording state changes; complete=true is passed on to
			// palette.saveFile when a recording ends.
			toggleRecording(true);
		} else if (id == R.id.p1p_menus_take_photo) {
			jumpToTakePhoto();
		} else if (id == R.id.p1p_menus_preview) {
			BaseJumpManager.jumpToVideoPlay(this, -1, "", videoPath, 2, videoDuration, 2, true);
		} else if (id == R.id.p1p_menus_photo) {
			BaseJumpManager.jumpToRule(this, R.string.pat_by_pat);
		}
	}

	/**
	 * Forwards to BaseJumpManager with the fixed values 2 and 1001 and the given path, type and
	 * duration.
	 */
	public void startResultJump(Activity fromActivity, int title, long videoDuration, String videoPath, int type) {
		BaseJumpManager.jumpToSelectMemberWithDuration(fromActivity, title, 2, 1001, videoPath, type, videoDuration);
	}

	/**
	 * 跳转到拍一拍浏览页
	 */
	public void startBrowser(Activity fromActivity, String url, String shareData, int type, int title) {
		// Builds the launch Intent with the same extras fillResultIntent gives a returned result;
		// while recording nothing is launched and only the toast appears.
		Intent browserIntent = new Intent(this, XixinPaiYiPaiBrowserActivity.class);
		if (fillResultIntent(browserIntent)) {
			browserIntent.putExtra("INTENT_STRING_URL", url);
			browserIntent.putExtra("INTENT_STRING_TITLE", shareData);
			browserIntent.putExtra("type", type);
			BaseJumpManager.jumpToShareIntent(fromActivity, browserIntent, title);
		}
	}

}
