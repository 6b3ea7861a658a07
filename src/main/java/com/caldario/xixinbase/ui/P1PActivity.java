/*
 * Base activity for drawing on a picture with a CWVideoPallete while recording voice, tracked by
 * videoState: 1 without a recording, 2 while recording, 3 with a recording present.
 * switchRecordState moves from 1 into recording, from 2 out of it with a timestamped path, and
 * from 3 into a re-record prompt. Pictures come from the camera (request 1), a content Uri
 * resolved through MediaStore (request 2) or a path passed to loadScreenImage; request 5 passes
 * its result back to the caller. A wake lock is held between onResume and onPause, and
 * onSaveInstanceState stores a screenshot plus pen and recording state in a P1PSavedInfo for
 * onRestoreInstanceState.
 */
package com.caldario.xixinbase.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.media.CWVideoPallete;
import com.caldario.libs.utils.ImageUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.DrawableRes;
import com.caldario.xixinbase.IdRes;
import com.caldario.xixinbase.StringRes;
import com.caldario.xixinbase.bean.P1PSavedInfo;
import com.caldario.xixinbase.util.ActivityStackManager;
import com.caldario.xixinbase.util.CommonUtils;
import com.caldario.xixinbase.util.ImageLoaderUtils;
import com.caldario.xixinbase.util.JumpManager;
import com.caldario.xixinbase.widget.ConfirmDialog;

import java.io.File;
import java.util.Date;

public abstract class P1PActivity extends BaseActivity {
	CWVideoPallete videoPalette;

	/**
	 * 启动类型
	 */
	private int launchMode;

	/**
	 * p1p被回收时保存的状态信息<br>
	 * <br>
	 * 1.videoState 2.videoPath videoState==3 时存在语音<br>
	 * 3.penSize Pen大小 <br>
	 * 4.penColor Pen的颜色<br>
	 * 5.ivSelBg 所选笔刷的图标资源
	 */
	private P1PSavedInfo savedInfo;

	/**
	 * onResume时获取，onPause时释放
	 */
	private PowerManager.WakeLock wakeLock;

	private Chronometer timer;
	/**
	 * Reset to 0 whenever recording starts or stops.
	 */
	private long elapsedBase;
	RadioButton recordButton;

	private String videoPath;
	Bitmap screenBitmap;
	private RadioButton penButton;
	ImageView imageView;

	private int penBgResId;
	private int selectedColor;
	private int penColor;

	/**
	 * 初始Pen Size
	 */
	private final int initialPenSize = 3;

	/**
	 * Target size in pixels for loading a picture, used as a 400 by 500 ImageSize.
	 */
	private final int maxDecodeWidth = 400;
	private final int maxDecodeHeight = 500;

	/**
	 * 每步梯度递增
	 */
	private final int penStepWidth = 2;
	private final int penStepHeight = 5;

	/** 存在语音为3，不存在为1,录音状态下为2 */
	int videoState = 1;

	private int penSize = initialPenSize;

	RadioButton playButton;
	boolean showBitmap = false;

	private long lastRecordTime = -1;

	/**
	 * Pen size applied when recording starts; through toStrokeWidth it gives a stroke of
	 * 2*(3+1)=8.
	 */
	private int defaultPenSize = 3;

	/**
	 * 录音结束后恢复的笔刷大小
	 */
	private int currentPenSize = penSize;
	
	/**
	 * Cleared after the first camera result, so only a cancel on that first camera trip, with
	 * launchMode 1, closes the activity.
	 */
	private boolean firstLaunch = true;

	@Override
	protected void onResume()
	{
		super.onResume();

		setGoBackListener(new GoBackListener(this));
		// Acquired on every resume and released in onPause, keeping the two calls paired.
		wakeLock.acquire();
	}

	/**
	 * Passed to videoPalette.startRecord when recording begins.
	 */
	private Handler handler = new PlayHandler(this);

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		Logger.d("ttt", "p1pactivity   onRestoreInstanceState");
		super.onRestoreInstanceState(savedInstanceState);
		// When savedInfo is null the restore does nothing beyond the superclass.
		if (savedInfo != null)
		{// App被回收状态
			videoState = savedInfo.getVideoState();
			Logger.d("ttt", "p1pactivity  resumeState   videoState:" + videoState);
			// Only state 3 carries a saved path, so play is enabled and the record button offers
			// re-recording; any other state disables play.
			if (videoState == 3)
			{
				videoPath = savedInfo.getVideoPath();
				playButton.setEnabled(true);
				recordButton.setText(StringRes.graff_rerecorde);
			} else
			{
				recordButton.setText(StringRes.graff_recorder);
				playButton.setEnabled(false);
			}

			penSize = savedInfo.getPenSize();
			if (savedInfo.isChoosePen() == true)
			{
				// The restored stroke is (penSize+1)*2 wide and (penSize+1)*5 high, e.g. penSize 3
				// gives 8 by 20; the two branches differ only in selecting or unselecting the pen.
				videoPalette.setPenWidth((penSize + 1)*2);
				videoPalette.setPenHeight((penSize + 1)*5);
				videoPalette.selectPen();
			} else
			{
				videoPalette.setPenWidth((penSize + 1)*2);
				videoPalette.setPenHeight((penSize + 1)*5);
				videoPalette.unselectPen();
			}
			setPenBrushIcon(penButton, savedInfo.getIvSelBg());
			videoPalette.setPenColor(savedInfo.getPenColor());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		Logger.d("ttt", "p1pactivity  onSaveInstanceState");
		outState.putBoolean("HAS_P1P_RECYCLED", true);
		// Only the flag is saved until the palette has been laid out with a positive height.
		if (videoPalette != null && videoPalette.getMeasuredHeight() > 0)
		{
			String tmpPicPath = CommonUtils.getTempDir() + File.separator + "tmpSave";
			try
			{
				// A failed screenshot write is only logged, and its path is still stored under
				// LAST_SCREEN_PIC.
				ImageUtils.saveBitmapToFile(videoPalette.getBitmap(), tmpPicPath);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			outState.putString("LAST_SCREEN_PIC", tmpPicPath);

			P1PSavedInfo p1pInfo = new P1PSavedInfo();
			// An active recording is stopped through switchRecordState before the state is
			// captured; only state 3 stores a video path.
			if (videoState == 2)
			{
				switchRecordState(false);
			} else if (videoState == 3)
			{
				p1pInfo.setVideoPath(videoPath);
			}

			p1pInfo.setChoosePen(penButton.isChecked());
			p1pInfo.setPenSize(penSize);
			p1pInfo.setVideoState(videoState);
			p1pInfo.setPenColor(videoPalette.getPenColor());
			p1pInfo.setIvSelBg(penBgResId);

			outState.putSerializable("SAVED_INFO_FLAG", p1pInfo);
		}

		super.onSaveInstanceState(outState);

		// 标记P1P已被回收
		CommonUtils.putBoolean("HAS_P1P_RECYCLED", true);
	}

	final void jumpToTakePhoto()
	{
		Logger.d("ttt", "jumpToTakePhoto");
		// While recording, a confirm dialog with TakePhotoListener is shown instead; otherwise the
		// camera opens with request code 1, forwarding the GO_BACK_ID extra or -1.
		if (videoState == 2)
		{
			CommonUtils.showConfirmDialog(this, StringRes.tips, StringRes.camera_recording,
					StringRes.tack_pic,
					new TakePhotoListener(this));
		} else
		{
			JumpManager.jumpToCamera(this,
					getIntent().getIntExtra("GO_BACK_ID", -1), 1);
		}
	}

	private void setPenBrushIcon(RadioButton pen, int resourceId)
	{
		Drawable[] drawables = pen.getCompoundDrawables();
		// Index 1 of getCompoundDrawables is the top drawable; without one the button is left
		// unchanged, and a resourceId of 0 falls back to the red brush.
		Drawable penDrawable = drawables[1];
		if (penDrawable != null)
		{
			if (resourceId == 0)
			{
				resourceId = DrawableRes.red_brush_selector;
			}

			Drawable localDrawable = getResources().getDrawable(resourceId);
			// setCompoundDrawables draws with each drawable's own bounds, so the new icon copies
			// the old bounds to keep its size.
			localDrawable.setBounds(penDrawable.getBounds());
			pen.setCompoundDrawables(null, localDrawable, null, null);
		}
	}

	private void switchRecordState(boolean clearUndoRedo)
	{
        switch (videoState) {
        case 1:
            // 进入录音模式，此后按钮信息变为完成
            recordButton.setText(StringRes.complete);
            // 初始化颜色
            int iniColor;

            // A selectedColor of 0 means none was chosen, so recording starts in red.
            if (selectedColor != 0) {
                iniColor = selectedColor;
            } else {
                iniColor = Color.RED;
            }

            // Recording always starts at defaultPenSize with the pen button checked, whatever size
            // was in use before.
            videoPalette.setPenWidth(toStrokeWidth(defaultPenSize));
            videoPalette.setPenHeight(toStrokeHeight(defaultPenSize));
            videoPalette.setPenColor(iniColor);
            penButton.setChecked(true);

            // 设置笔刷
            penBgResId = colorToBrushResource(iniColor);
            setPenBrushIcon(penButton, penBgResId);

            // The state becomes 2 before startRecord is called with the handler.
            videoState = 2;
            videoPalette.startRecord(handler, 8000);

            // 控制音量滚动条显示
            findViewById(IdRes.p1p_micro_container)
                    .setVisibility(View.VISIBLE);
            setPenBrushIcon(recordButton, DrawableRes.take_photo_record);

            // 控制计时器
            elapsedBase = 0;
            timer.start();
            break;
        case 2: {
            // The file name is the current time in milliseconds under the record directory; the
            // palette receives it without a suffix, and only the stored videoPath gets .cwpk
            // appended afterwards.
            videoPath = CommonUtils.getRecordDir()
                    + File.separator
                    + new Date().getTime();
            videoPalette.stopRecord(videoPath, clearUndoRedo);

            // 恢复颜色
            int defaultColor = penColor != 0 ? penColor : Color.RED;
            videoPalette.setPenColor(defaultColor);

            // 恢复笔刷
            videoPalette.setPenWidth(toStrokeWidth(currentPenSize));
            videoPalette.setPenHeight(toStrokeHeight(currentPenSize));

            penBgResId = colorToBrushResource(defaultColor);
            setPenBrushIcon(penButton, penBgResId);

            penButton.setChecked(true);

            videoPath += ".cwpk";

            // 状态恢复，正在录音时恢复为空闲状态
            findViewById(IdRes.p1p_micro_container)
                    .setVisibility(View.GONE);
            setPenBrushIcon(recordButton, DrawableRes.take_photo_luzhi);

            // 控制计时器
            timer.setText("00:00:00");
            elapsedBase = 0;
            timer.stop();
            break;
        }
        // With a recording present, pressing record asks for confirmation before replacing it.
        case 3:
            this.confirmReRecord();
            break;
        default:
            break;
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Request 1 is the camera opened by jumpToTakePhoto: on success the returned path is
		// loaded and shown, and a cancel closes the activity only on the first camera result with
		// launchMode 1.
		if (requestCode == 1)
		{
			if (resultCode == RESULT_OK)
			{
				loadScreenImage(
						data.getStringExtra("PAHT_FLAG_PATH"),
						true);
			} else if (firstLaunch && launchMode == 1)
			{
				this.finish();
			}
			firstLaunch = false;
		} else if (2 == requestCode)
		{
			if (resultCode == RESULT_OK)
			{
				// The MediaStore DATA column gives a file path; when the query yields no row the
				// Uri's own path is used, and the cursor is closed on both branches.
				Uri uri = data.getData();
				Cursor cursor = getContentResolver().query(uri,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);
				String path = null;
				if (cursor != null && cursor.moveToNext())
				{
					path = cursor.getString(0);
					cursor.close();
				} else
				{
					if (cursor != null)
					{
						cursor.close();
					}
					path = uri.getPath();
				}
				loadScreenImage(path, true);
			}

		} else if (requestCode == 5)
		{
			// Request 5 only passes a successful result on to this activity's caller and then
			// finishes.
			if (resultCode == RESULT_OK)
			{
				this.setResult(RESULT_OK, data);
				this.finish();
			}
		}
	}

	private void loadScreenImage(String fullFilePath, final boolean showBitmap)
	{
		// A null path does nothing; an existing file is loaded through ImageLoaderEngine with a
		// 400 by 500 target, no disk cache and no EXIF handling, and kept in screenBitmap.
		if (fullFilePath != null)
		{
			File imgFile = new File(fullFilePath);

			if (imgFile.exists())
			{

				String uri = "file://" + fullFilePath;
				screenBitmap = ImageLoaderEngine.getInstance()
						.loadImage(uri, new ImageSize(maxDecodeWidth, maxDecodeHeight),
								new ImageDisplayOptions.Builder().setCacheOnDisk(false).considerExifParams(false).resetViewBeforeLoading(true).build(),
								new ImageLoadListener(this, showBitmap), uri);

				if (this.showBitmap)
				{
					videoPalette.setBitmap(screenBitmap, showBitmap);
				}
			} else
			{
				ImageLoaderUtils.getImageLoader().a(
						fullFilePath,
						new ImageSize(maxDecodeWidth, maxDecodeHeight),
						new ImageDisplayOptions.Builder().setCacheOnDisk(true).considerExifParams(true).build(),
						new ImageLoadFailListener(this, showBitmap),
						fullFilePath);
			}
		}
	}

	/**
	 * 录音中或已有录音时先弹框确认再返回
	 */
	private void confirmExit(boolean cameraMode)
	{
		// Only states 2 and 3 need confirmation; the message depends on whether recording is
		// running (2) or finished (3), and confirming hands cameraMode on to ExitConfirmListener.
		if (videoState == 2
				|| videoState == 3)
		{
			ConfirmDialog confirmDialog = new ConfirmDialog(this, false, false);
			confirmDialog.setTitle(StringRes.tips);
			confirmDialog
					.setContentTextColor(Color.BLACK);

			int tips = -1;

			if (videoState == 2)
			{
				tips = StringRes.recordeing_back;
			} else if (videoState == 3)
			{
				tips = StringRes.recorde_complete_back;
			}

			confirmDialog.setMessage(tips);

			confirmDialog.setNegativeButton(StringRes.cancel, null, true);

			confirmDialog.setPositiveButton(StringRes.confirm,
					new ExitConfirmListener(this, cameraMode));
			confirmDialog.show();
		} else
		{
		    // 拍照或者按下返回（退出当前页面）
			if (cameraMode)
			{
				if (videoState != 1)
				{
					resetRecordView();
				}

				jumpToTakePhoto();
			} else
			{
				this.finish();
			}
		}
	}

	private void confirmReRecord()
	{
		ConfirmDialog confirmDialog = new ConfirmDialog(this, false, false);
		confirmDialog.setTitle(StringRes.tip);
		confirmDialog.setContentTextColor(
				Color.BLACK);

		confirmDialog.setMessage(StringRes.re_recorde_tip);

		confirmDialog.setNegativeButton(StringRes.cancel, null, true);

		confirmDialog.setPositiveButton(StringRes.confirm,
				new ReRecordConfirmListener(this));
		confirmDialog.show();
	}

	final void resetRecordView()
	{
		// Hides the volume area, then stops playback, deletes the recording and clears and resets
		// the drawing, in that order.
		findViewById(IdRes.p1p_micro_container)
				.setVisibility(View.GONE);
		videoPalette.stopPlay();
		videoPalette.deleteRecord();
		videoPalette.clearDrawing();
		videoPalette.resetDrawing();
	}

	/*
	 * 保持竖屏
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		try
		{
			// Both orientations request portrait, so the screen stays upright.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			{
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause()
	{
		Logger.d("ttt", "onpause");
	    super.onPause();

		// Released to match the acquire in onResume; a recording still running is then stopped so
		// it does not continue while paused.
		wakeLock.release();

		if (videoPalette != null && videoPalette.isRecording())
		{
			switchRecordState(false);
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		Logger.d("ttt", "p1pactivity onDestroy");
		// The screen bitmap is recycled and cleared only if still live, and the palette is
		// released before the activity leaves the stack manager.
		if (screenBitmap != null && !screenBitmap.isRecycled())
		{
			screenBitmap.recycle();
			screenBitmap = null;
		}

		videoPalette.release();

		ActivityStackManager.getInstance().remove(this);

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean stat = true;
		// Back is always consumed by returning true and routed to confirmExit without camera mode;
		// other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.confirmExit(false);
		} else
		{
			stat = super.onKeyDown(keyCode, event);
		}

		return stat;
	}

	/**
	 * 笔刷大小转换为笔刷厚度
	 * 
	 * @param penSize
	 *            pen的大小
	 */
	private int toStrokeWidth(int penSize)
	{
		// Maps a pen size to a stroke of 2*(size+1), e.g. size 3 gives 8; toStrokeHeight uses the
		// same formula.
		return 2 * (penSize + 1);
	}

	private int toStrokeHeight(int penSize)
	{
		return 2 * (penSize + 1);
	}

	/**
	 * 颜色转化成对应的笔刷资源
	 * 
	 * @param color
	 *            对应笔刷的颜色
	 * @return 资源文件值
	 */
	private int colorToBrushResource(int color)
	{
		// Starts at the red brush, which is returned for any colour not matched; colours are
		// compared exactly against Color constants and brush colours from resources, e.g.
		// Color.GREEN gives the green brush.
		int penResId = DrawableRes.red_brush_selector;

		if (color == Color.YELLOW)
		{
			penResId = DrawableRes.yellow_brush_selector;
		} else if (color == getResources().getColor(ColorRes.brush_orange))
		{
			penResId = DrawableRes.orange_brush_selector;
		} else if (color == Color.GREEN)
		{
			penResId = DrawableRes.green_brush_selector;
		} else if (color == getResources().getColor(ColorRes.brush_purple))
		{
			penResId = DrawableRes.purple_brush_selector;
		} else if (color == Color.BLUE)
		{
			penResId =
				DrawableRes.blue_brush_selector;
		} else if (color == getResources().getColor(ColorRes.brush_white))
		{
			penResId = DrawableRes.white_brush_selector;
		} else if (color == Color.BLACK)
		{
			penResId = DrawableRes.black_brush_selector;
		}

		return penResId;
	}
}
