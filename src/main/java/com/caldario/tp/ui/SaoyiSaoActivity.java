/*
 * QR/barcode scan screen: the camera opens once the preview surface exists, and a
 * CaptureActivityHandler decodes frames and calls back handleDecode. handleDecode resets the
 * inactivity timer, beeps and vibrates, then routes the text: server card links go to
 * AppInfoManager with an app suffix, web links open an in-app page, and other text appears in a
 * confirm dialog. The hasSurface flag, shared by onResume and the surface callbacks, makes sure
 * the camera is opened whether the surface appears before or after resume. onPause and onDestroy
 * stop the handler before closing the camera driver.
 */
package com.caldario.tp.ui;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.HdStorage;
import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.AppHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.CaptureHost;
import com.zxing.decoding.InactivityTimer;
import com.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * Camera scan screen. getViewfinderView() returns the viewfinder, getHandler() returns the capture
 * handler, and drawViewfinder() redraws the viewfinder.
 */
public class SaoyiSaoActivity extends TPBaseActivity implements
		SurfaceHolder.Callback, CaptureHost {

	/**
	 * True from the first surfaceChanged until surfaceDestroyed; onResume uses it to choose
	 * between opening the camera now and waiting for the surface.
	 */
	private boolean hasSurface;
	/**
	 * Reset to null in each onResume and passed to the CaptureActivityHandler, together with
	 * characterSet, when the handler is created.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean shouldVibrate;
	private SurfaceView previewView;
	private ViewfinderView viewfinderView;
	private RelativeLayout qrCodeLayout;
	/**
	 * Non-null only while the camera is open and decoding; it is created in initCamera and cleared
	 * in onPause and onDestroy.
	 */
	private CaptureActivityHandler captureHandler;
	private LinearLayout scanContainer;
	
	/**
	 * Appended to scanned card links before they are handed to AppInfoManager.
	 */
	private String appSuffix = "&app=xixin";

	@Override
	public void recycleResource() {

	}

	@Override
	protected int setView() {
		return R.layout.saoyisao;
	}

	@Override
	protected void findViews() {
		super.findViews();
		
		scanContainer = (LinearLayout) findViewById(R.id.saolayou);
		
		// CameraManager must be initialised here before any CameraManager.get() call in
		// initCamera, onPause or onDestroy.
		CameraManager.init(getTPApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		qrCodeLayout = (RelativeLayout) findViewById(R.id.rl_qrcode);
		hasSurface = false;
		// onActivity is called on each decode, and the timer is shut down in onDestroy.
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void initEvent() {
	}

	@Override
	protected void init() {
		setTitleText(R.string.sao_yi_sao);
		setBackListener(new ScanFinishCallback(this));
	}

	@Override
	protected void loadData() {
	}

	@Override
	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	@Override
	public Handler getHandler() {
		// Returns null while the camera is closed, for example between onPause and the next
		// initCamera.
		return captureHandler;
	}

	@Override
	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	private void playBeepAndVibrate() {
		// mediaPlayer stays null when the ringer was not in normal mode at the last resume or when
		// loading the beep failed, so then nothing plays.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (shouldVibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// A short 10 ms pulse as scan feedback.
			vibrator.vibrate(10L);
		}
	}

	private void handleCardScan(String scanContent) {
		AppInfoManager.getInstance().handleQrCode(this, scanContent, new QRScanCallback(this));
	}

	/**
	 * Maps a result type string to a jump: "class" builds a GroupInfo with qunType 4, "group" one
	 * with qunType 1, and "personal" and "publicnum" pass the id straight through. Any other
	 * string does nothing.
	 */
	void jumpToTarget(int id, String scanResult) {
		if ("personal".equals(scanResult)) {
			BaseJumpManager.jumpToMainWithUser(this, 0, 1000, 5003, id);
		} else if ("class".equals(scanResult)) {
			GroupInfo group = new GroupInfo();
			group.setClassId(id);
			group.setQunType(4);
			BaseJumpManager.jumpToMainWithGroup(this, 0, 4, 5003, group);
		} else if ("group".equals(scanResult)) {
			GroupInfo group = new GroupInfo();
			group.setGroupId(id);
			group.setQunType(1);
			BaseJumpManager.jumpToMainWithGroup(this, 0, 1, 5003, group);
		} else if ("publicnum".equals(scanResult)) {
			BaseJumpManager.jumpToMainWithId(this, 0, 3003
					, 5003, id);
		}
	}
	
	@Override
	public void handleDecode(Result result, Bitmap barcode) {
		// Feedback is given before the result is examined, so even an empty result beeps and
		// vibrates.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = result.getText();
		if ("".equals(resultString)) {
			CustomToast.makeText(this, R.string.scan_failed, Toast.LENGTH_SHORT, true).setType(1).show();
		} else {
			// The card-link check comes first, so a card link is handled as a card even if it
			// would also pass the later link checks.
			if (resultString.contains(ApiActions.SERVER_URL + "/qr/card")) {
				handleCardScan(resultString + appSuffix);
			} else if (resultString.contains("acmeedu.example")) {
				openRichScanUrl(resultString);
			} else if (AppHelper.isWebUrl(resultString)) {
				openRichScanUrl(resultString);
			} else {
				// Text that is not a recognised link is shown as-is in a confirm dialog.
				HdStorage.showConfirmDialog(this, R.string.tips, resultString, R.string.confirm, new ScanBackListener(this));
			}
		}
	}

	private void openRichScanUrl(String url) {
		BaseJumpManager.jumpToUrl(this, R.string.rich_scan, url, "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		previewView = (SurfaceView) findViewById(R.id.preview_view);
		previewView.setVisibility(View.VISIBLE);
		SurfaceHolder surfaceHolder = previewView.getHolder();
		// When the surface already exists, the camera is opened at once with width and height 0;
		// otherwise initCamera waits for surfaceChanged to supply the real size.
		if (hasSurface) {
			initCamera(surfaceHolder, 0, 0);
		} else {
			surfaceHolder.addCallback(this);
			// SURFACE_TYPE_PUSH_BUFFERS is for camera preview on older platforms.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate modes suppress the beep.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeep();
		shouldVibrate = true;
	}

	private void initCamera(SurfaceHolder surfaceHolder, int w, int h) {
		try {
			// When the camera fails to open, the method returns before creating captureHandler, so
			// no decoding starts and getHandler stays null.
			CameraManager.get().openDriver(surfaceHolder, w, h);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			// camera could not be opened; decoding is not started
			return;
		}
		// The guard keeps a second handler from being made if initCamera runs again while one
		// exists.
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, decodeFormats,
					characterSet, this);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// surfaceChanged can fire more than once per surface; the flag opens the camera only on
		// the first call.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder, width, height);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume register the callback and wait for a new
		// surface.
		hasSurface = false;
	}

	private void initBeep() {
		// The player is built once and reused on later resumes.
		if (playBeep && mediaPlayer == null) {
			// The volume keys control the beep's stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Plays the beep at 10% volume on both channels.
				mediaPlayer.setVolume(0.1F, 0.1F);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// A failed load drops the player so that playBeepAndVibrate skips the sound.
				mediaPlayer = null;
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (captureHandler != null) {
			// The decode handler is stopped before the camera driver closes, so decoding has ended
			// before the camera is released.
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraManager.get().closeDriver();
	}

	/**
	 * Set at construction, so it is non-null by the time initBeep attaches it to a new player.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new ReplayOnCompletionListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroy = true;
		if (inactivityTimer != null) {
			inactivityTimer.shutdown();
		}
		if (previewView != null) {
			previewView.setVisibility(View.GONE);
		}
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		// The driver is closed here as well as in onPause.
		CameraManager.get().closeDriver();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		// Turns on the title bar that init fills with the title and back listener.
		setShowtitleBar(true);
	}
}
