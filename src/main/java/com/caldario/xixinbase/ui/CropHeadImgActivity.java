/*
 * Crops an image chosen by path: init reads imagePath and the crop size from the intent, 180 by
 * 180 when absent, shows a progress bar and posts DelayedCropTask 300 ms later. Decoding goes
 * through loadDrawable, showCroppedImageOnUiThread hands display to CropUiTask on the main thread,
 * and the OK button runs SaveCropTask off the main thread while cancel just finishes. saveBitmap
 * writes the result as a JPEG, creating the file first.
 */
package com.caldario.xixinbase.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.caldario.libs.imageloader.io.IoUtils;
import com.caldario.libs.utils.FileUtils;
import com.caldario.xixinbase.IdRes;
import com.caldario.xixinbase.LayoutRes;
import com.caldario.xixinbase.StringRes;
import com.caldario.xixinbase.widget.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropHeadImgActivity extends BaseActivity implements
		View.OnClickListener {

	CropImageView cropImageView;
	String imagePath;
	private Button okButton;
	private Button cancelButton;
	int cropWidth = 180;
	int cropHeight = 180;

	@Override
	protected int setView() {
		return LayoutRes.crop_headimg_layout;
	}

	@Override
	protected void findViews() {
		cropImageView = (CropImageView) findViewById(IdRes.cropImg);
		okButton = (Button) findViewById(IdRes.corp_ok);
		cancelButton = (Button) findViewById(IdRes.corp_cancel);
	}

	@Override
	protected void initEvent() {
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void init() {
		setTitleText(StringRes.move_and_zoom);
		imagePath = getIntent().getStringExtra("imagePath");
		Intent intent = getIntent();
		cropWidth = intent.getIntExtra("cropWidth", 180);
		cropHeight = intent.getIntExtra("cropHeight", 180);
		showMiddleProgressBar(getString(StringRes.move_and_zoom));
		new Handler().postDelayed(new DelayedCropTask(this), 300L);
	}
	
	final void showCroppedImageOnUiThread()
	{
		runOnUiThread(new CropUiTask(this));
	}

	@Override
	public void onClick(View v) {// 按钮的点击处理
		int id = v.getId();
		if (id == IdRes.corp_ok) {
			executeOtherThread(new SaveCropTask(this), 5);  // 保存裁剪的线程
		} else if (id == IdRes.corp_cancel) {
			finish();
		}
	}

	/**
	 * 保存图像到指定路径
	 * 
	 * @param bitmap
	 *            要保存的图像
	 * @param imagePath
	 *            图片的绝对路径
	 * @param quality
	 *            图片质量
	 */
	public void saveBitmap(Bitmap bitmap, String imagePath, int quality) {
		try {
			// The file is prepared and created before the stream is opened; if creation fails the
			// method returns without writing.
			FileUtils.prepareFile(imagePath);
			if (!ensureFileExists(imagePath))
				return;
			FileOutputStream fos = new FileOutputStream(imagePath);
			try {
				// quality is the JPEG quality from 0 to 100; the bitmap is recycled after a
				// successful write or on an IOException, so callers must not use it afterwards.
				if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos)) { // 保存图像
					fos.flush();
					bitmap.recycle();
				}
			} finally {
				// Closing in finally releases the stream even when compress throws.
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			bitmap.recycle();
		}
	}

	private boolean ensureFileExists(String path) {
		try {
			File file = new File(path);
			// An existing file counts as success; otherwise missing parent directories are made
			// and the createNewFile result is returned.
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
	
	private Bitmap decodeSampledBitmap(String path, int scale) {
		FileInputStream fis = null;
		File file = null;
		try {
			file = new File(path);
			fis = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPurgeable = true;
		opts.inInputShareable = true;

		// Subsampling applies only to files over 1 MiB (1,048,576 bytes); for example a 2 MB file
		// with scale 2 decodes at half width and half height, a quarter of the pixels.
		if (file.length() > 1024 * 1024) {
			opts.inSampleSize = scale;
		}

		// RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;

		Bitmap bitmap = BitmapFactory.decodeStream(fis, null, opts);
		IoUtils.closeSilently(fis);
		return bitmap;
	}
	
	final Drawable loadDrawable(String path, int scale) {
		Bitmap img = decodeSampledBitmap(path, scale);
		Drawable drawable = new BitmapDrawable(img);

		return drawable;
	}

}
