/*
 * Abstract base for barcode-scanning screens built on zxing classes. It ties the camera driver to
 * the preview surface and to the activity lifecycle. onResume opens the camera at once if the
 * surface already exists, and otherwise waits for surfaceChanged. initCamera opens the driver and
 * then creates CaptureActivityHandler if none exists. onPause stops the handler, closes the driver
 * and releases the wake lock, and onDestroy shuts down the inactivity timer and releases the beep
 * player.
 */
package com.caldario.xixinbase.ui;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.caldario.xixinbase.SoundIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.google.zxing.BarcodeFormat;
import com.zxing.camera.CameraManager;
import com.zxing.decoding.CaptureActivityHandler;
import com.zxing.decoding.CaptureHost;
import com.zxing.decoding.InactivityTimer;

import java.io.IOException;
import java.util.Vector;

/**
 * Base activity that opens the camera preview for scanning and prepares the
 * beep sound.
 */
public abstract class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, CaptureHost
{
	
	private final String	tag	       	       	= CaptureActivity.class.getSimpleName();
	
	/**
	 * Non-null only while the camera is open. onPause clears it, so the next initCamera creates a
	 * fresh one.
	 */
	private CaptureActivityHandler			handler;
	
	/**
	 * Set by the first surfaceChanged and cleared in surfaceDestroyed. It tells onResume whether
	 * it can open the camera immediately.
	 */
	private boolean		hasSurface;
	
	private Vector<BarcodeFormat>	decodeFormats;
	private String		characterSet;
	private InactivityTimer		inactivityTimer;
	private MediaPlayer	mediaPlayer;
	private boolean		playBeep;
	/**
	 * Applied to both the left and right channels in initBeepSound.
	 */
	private final float	BEEP_VOLUME	       = 0.10f;
	
	private final long	VIBRATE_DURATION	= 10L;
	private final long	beepDelay = 1000l;
	private boolean		resumed;
	private PowerManager.WakeLock	wakeLock;
	private final MediaPlayer.OnCompletionListener beepListener = new ReplayOnCompletionListener(this);
	
	
	private String extraParams = "&app=xixin" ;
	
	@Override
	public void onResume()
	{
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(ViewIds.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface)
		{
			// The surface still exists, so init the camera here.
			initCamera(surfaceHolder, 0, 0);
		}
		else
		{
			// Install the callback and wait for surfaceChanged() to init the
			// camera.
			surfaceHolder.addCallback(this);
			// Push buffers are needed for camera preview on older Android versions. Later versions
			// ignore this setting.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		// Reset on every resume, so each new handler receives null formats and a null character
		// set.
		decodeFormats = null;
		characterSet = null;

		// The beep plays only in normal ringer mode. In silent or vibrate mode, initBeepSound
		// creates no player.
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
		{
			playBeep = false;
		}

		initBeepSound();
		resumed = true;

		// Created once, acquired on every resume and released in onPause, which keeps the screen
		// bright while scanning.
		if (wakeLock == null)
		{
			PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, tag);
		}
		wakeLock.acquire();

	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		if (handler != null)
		{
			handler.quitSynchronously();
			handler = null;
		}

		CameraManager.get().closeDriver();

		wakeLock.release();

	}
	
	@Override
	public void onDestroy()
	{
		if (inactivityTimer != null)
		{
			inactivityTimer.shutdown();
		}
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	
	/**
	 * onResume passes a width and height of 0 here, while surfaceChanged passes the real size.
	 * Both failure kinds show the no-permission dialog and return before any handler is created.
	 */
	private void initCamera(SurfaceHolder surfaceHolder, int width, int height)
	{
		try
		{
			CameraManager.get().openDriver(surfaceHolder, width, height);
		}
		catch (IOException ioe)
		{
			PreferenceUtil.showConfirmDialog(this, StringResIds.tips, StringResIds.no_camera_permission, StringResIds.confirm_finish, new CaptureExitListener(this));
			return;
		}
		catch (RuntimeException e)
		{
			PreferenceUtil.showConfirmDialog(this, StringResIds.tips, StringResIds.no_camera_permission, StringResIds.confirm_finish, new CaptureFinishListener(this));
			return;
		}
		if (handler == null)
		{
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet, this);
		}
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// Only the first surfaceChanged opens the camera. Later size changes are ignored until the
		// surface is destroyed.
		if (!hasSurface)
		{
			hasSurface = true;
			initCamera(holder, width, height);
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		hasSurface = false;
	}
	
	/**
	 * Initialize the {@link MediaPlayer} with the beep sound (initializes once
	 * if playBeep is true and the mediaPlayer is null)
	 */
	private void initBeepSound()
	{
		if (playBeep && mediaPlayer == null)
		{
			// Play the beep on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);
			
			AssetFileDescriptor file = getResources().openRawResourceFd(SoundIds.beep);
			try
			{
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				// The descriptor can be closed as soon as the data source has been set.
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			}
			catch (IOException e)
			{
				// If preparing fails, the player is dropped, so a later resume tries to build it
				// again.
				mediaPlayer = null;
			}
		}
	}

}
