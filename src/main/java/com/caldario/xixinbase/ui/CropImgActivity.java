/*
 * Shows the image from the imagePath extra inside ClipImageLayout, where the user can move, zoom
 * and rotate it. Confirming hands off to CropSaveTask on a background thread. init reads the
 * extras, shows a progress bar and posts CropImageTask 300 ms later. updateUi hides the bar
 * through the UI thread, so it can be called from any thread. loadDrawable and saveBitmap provide
 * downsampled decoding and JPEG writing. jumpType, read in preCreate, decides whether cropping is
 * enabled.
 */
package com.caldario.xixinbase.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.caldario.libs.imageloader.io.IoUtils;
import com.caldario.libs.utils.FileUtils;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.util.Stoppable;
import com.caldario.xixinbase.widget.ClipImageLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImgActivity extends BaseActivity implements View.OnClickListener,
		Stoppable {

	ClipImageLayout clipLayout;
	private View okButton;
	private View cancelButton;
	private View turnLeftButton;
	private View turnRightButton;
	String imagePath;

	/**
	 * Both default to 180 and are replaced in init by the cropWidth and cropHeight extras.
	 */
	int cropWidth = 180;
	int cropHeight = 180;

	@Override
	protected int setView() {
		return LayoutIds.crop_headimg_layout;
	}

	@Override
	protected void findViews() {
		clipLayout = (ClipImageLayout) findViewById(ViewIds.cropImg);
		// Uses the value preCreate stored. Any value other than 1, including -1 when the extra is
		// missing, turns cropping off.
		if (jumpType != 1) {
			// 不需要裁剪
			clipLayout.setNeedCrop(false);
		}
		okButton = findViewById(ViewIds.corp_ok);
		cancelButton = findViewById(ViewIds.corp_cancel);
		turnLeftButton = findViewById(ViewIds.tv_turn_left);
		turnRightButton = findViewById(ViewIds.tv_turn_right);

	}

	@Override
	protected void initEvent() {
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		turnLeftButton.setOnClickListener(this);
		turnRightButton.setOnClickListener(this);
	}

	@Override
	protected void init() {

		setTitleText(StringResIds.move_and_zoom);

		imagePath = getIntent().getStringExtra("imagePath");

		Intent intent = getIntent();
		cropWidth = intent.getIntExtra("cropWidth", 180);
		cropHeight = intent.getIntExtra("cropHeight", 180);

		showMiddleProgressBar(getString(StringResIds.move_and_zoom));

		// The task is posted to this thread's looper and runs 300 ms later, after the progress bar
		// has been shown.
		Handler handler = new Handler();
		handler.postDelayed(new CropImageTask(this), 300);

	}

	/**
	 * 取消ui进度
	 */
	final void updateUi() {
		runOnUiThread(new HideProgressRunnable(this));
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == ViewIds.corp_ok) {

			// Saving runs through executeOtherThread.
			executeOtherThread(new CropSaveTask(this), 5);

		} else if (id == ViewIds.corp_cancel) {
			finish();

		} else if (id == ViewIds.tv_turn_left) {
			clipLayout.rotateLeft();

		} else if (id == ViewIds.tv_turn_right) {

			clipLayout.rotateRight();

		}
	}

	/**
	 * Any old file is deleted and recreated before the JPEG is written, with quality from 0 to
	 * 100. The bitmap is recycled after a successful compress or on an exception. If compress
	 * returns false, the bitmap is left as it is.
	 */
	public void saveBitmap(Bitmap bitmap, String path, int quality) {
		try {

			FileUtils.deletePath(path);

			if (ensureFile(path)) {

				FileOutputStream out = new FileOutputStream(path);
				try {
					if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
						out.flush();
						bitmap.recycle();
					}
				} finally {
					out.close();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}

		}

	}

	@Override
	protected void preCreate() {
		super.preCreate();
		jumpType = getIntent().getIntExtra(
				"INTENT_FLAG_JUMP_TYPE", -1);
	}

	/**
	 * Missing parent folders are created. An existing file yields true. Otherwise the result of
	 * createNewFile is returned.
	 */
	private boolean ensureFile(String path) {
		try {
			File file = new File(path);
			if (!file.exists()) {
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				return file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();

		}
		return true;

	}

	/**
	 * Only files over 1 MiB (1048576 bytes) use scale as the sample size. For example, a 2 MB file
	 * with scale 2 decodes at half the width and half the height, or a quarter of the pixels.
	 * RGB_565 takes 2 bytes per pixel instead of 4.
	 */
	private Bitmap decodeSampledBitmap(String pathName, int scale) {
		FileInputStream decodeInputStream = null;
		File file = null;

		try {
			file = new File(pathName);
			decodeInputStream = new FileInputStream(file);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		if (file.length() > 1024 * 1024) {
			options.inSampleSize = scale;
		}

		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap decodeBitmap;
		try {
			decodeBitmap = BitmapFactory.decodeStream(decodeInputStream,
					null, options);
		} finally {
			IoUtils.closeSilently(decodeInputStream);
		}

		return decodeBitmap;

	}

	/**
	 * 加载文件内容
	 */
	final Drawable loadDrawable(String pathName, int scale) {
		Bitmap bitmap = decodeSampledBitmap(pathName, scale);
		return new BitmapDrawable(bitmap);
	}
	

	private int jumpType = -1;

	@Override
	public boolean isStopped() {
		// Always false, whatever the state of the screen.
		return false;
	}

	@Override
	public void activityAnimationComplete() {
		// Registers this activity as the move handler once the entry animation is done.
		setActivityCanMoveHandler(this);
		super.activityAnimationComplete();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// A successful result replaces imagePath with the PAHT_FLAG_PATH extra, the key
			// CameraActivity uses for its returned path.
			imagePath = data.getStringExtra("PAHT_FLAG_PATH");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
