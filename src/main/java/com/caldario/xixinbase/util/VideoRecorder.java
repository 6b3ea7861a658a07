/*
 * Records camera video with one shared MediaRecorder. The caller builds a RecorderConfig, usually
 * from createDefaultConfig plus a surface view, passes it to setConfig, registers a
 * RecordCallback, then calls start and later stop. start writes to a new timestamped .mp4 file in
 * external storage and runs a one-second Timer whose ProgressTimerTask reports elapsed seconds.
 * The recording ends through stop, a max-duration event in RecorderInfoListener, or an error in
 * RecorderErrorListener. Those helper classes read and change the package-private recorder,
 * recording, listener and elapsedSeconds fields directly.
 */
package com.caldario.xixinbase.util;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

@SuppressLint("NewApi")
public class VideoRecorder {
	/**
	 * Created on the first getInstance call and reused afterwards, so all callers share one
	 * recorder and one config.
	 */
	private static VideoRecorder instance;
	MediaRecorder recorder;
	private RecorderConfig config;
	final String tag = VideoRecorder.class.getSimpleName();
	boolean recording = false;
	private String outputPath;
	private String fileSuffix = ".mp4";
	int elapsedSeconds;
	private Timer timer;
	RecordCallback listener;

	private VideoRecorder() {
		if (recorder == null) {
			recorder = new MediaRecorder();
			timer = new Timer();
		}
	}

	public static VideoRecorder getInstance() {
		if (instance == null) {
			instance = new VideoRecorder();
		}
		return instance;
	}

	/**
	 * 录制前需要先设置参数
	 */
	public void setConfig(RecorderConfig config) {
		// A null config is ignored and the previous one is kept. The recorder is recreated here
		// when an earlier release set it to null.
		if (config == null) {
			return;
		}
		this.config = config;
		if (recorder == null) {
			recorder = new MediaRecorder();
		}
	}

	public void start() {
		if (config == null || config.surfaceView == null) {
			throw new RuntimeException("请先配置相关参数或者需要设置一个surfaceview");
		}
		// Output goes to <external storage>/<current millis>.mp4. Any outputFile already set on
		// the config is replaced below.
		outputPath = Environment.getExternalStorageDirectory() + File.separator
				+ System.currentTimeMillis() + fileSuffix;

		try {
			File file = new File(outputPath);
			if (file.exists()) {
				file.delete();
			}
			if (recorder == null) {
				recorder = new MediaRecorder();
			}
			config.setOutputFile(file.getAbsolutePath());
			// Listeners are attached after a successful prepare and before start. If prepare
			// fails, prepareRecorder has already released the recorder, and the listener gets no
			// callback on this path.
			if (prepareRecorder()) {
				recorder.setOnErrorListener(new RecorderErrorListener(this));
				recorder.setOnInfoListener(new RecorderInfoListener(this));
				recorder.start();
				recording = true;
				Log.d(tag, "开始录制");
				startTimer();
			} else {
				releaseRecorder();
			}
		} catch (Exception e) {
			// An exception from a setter or from start lands here: the timer is stopped, the
			// recorder is released, and the listener, if set, is told of the error.
			e.printStackTrace();
			cancelTimer();
			releaseRecorder();
			if (listener != null) {
				listener.onRecordError();
			}
		}
	}

	public boolean isRecording() {
		return recording;
	}

	public void stop() {
		// recording stays true until onRecordFinished returns, so isRecording reports true inside
		// that callback. MediaRecorder.stop throws RuntimeException when no valid data was
		// recorded, and the catch treats that as an error.
		if (recording) {
			try {
				recorder.stop();
				cancelTimer();
				releaseRecorder();
				if (listener != null) {
					listener.onRecordFinished(outputPath);
				}
				recording = false;
				Log.d(tag, "录制结束");
			} catch (RuntimeException e) {
				e.printStackTrace();
				cancelTimer();
				releaseRecorder();
				recording = false;
				if (listener != null) {
					listener.onRecordError();
				}
			}
		}
	}

	private void startTimer() {
		// Delay 0 and period 1000 ms: onProgress(0) fires at once, then 1, 2 and so on each
		// second, on the Timer's own thread.
		elapsedSeconds = 0;
		timer = new Timer();
		timer.schedule(new ProgressTimerTask(this), 0, 1000);
	}

	private void cancelTimer() {
		// Once the timer is cleared, further calls do nothing.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public RecorderConfig createDefaultConfig() {
		RecorderConfig config = new RecorderConfig(this);
		// 60000 is in milliseconds, so recording stops after one minute; 90 is the orientation
		// hint in degrees. surfaceView and camera are left unset, and start requires a surface
		// view.
		config.setAudioSource(MediaRecorder.AudioSource.MIC)
				.setVideoSource(MediaRecorder.VideoSource.CAMERA)
				.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
				.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
				.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP)
				.setFrameRate(5).setOrientation(90).setMaxDuration(60000);
		return config;
	}

	private boolean prepareRecorder() {
		boolean holding = false;
		// The camera is unlocked so MediaRecorder can use it, and releaseRecorder locks it again.
		if (config.camera != null) {
			config.camera.unlock();
			recorder.setCamera(config.camera);
		}
		recorder.setAudioSource(config.audioSource);
		recorder.setVideoSource(config.videoSource);
		recorder.setOutputFile(config.outputFile);
		recorder.setOutputFormat(config.outputFormat);
		recorder.setAudioEncoder(config.audioEncoder);
		recorder.setVideoEncoder(config.videoEncoder);
		// Size and bit rate are fixed rather than taken from the config; 5 * 1024 * 1024 is
		// 5242880 bits per second.
		recorder.setVideoSize(720, 1280);
		recorder.setVideoEncodingBitRate(5 * 1024 * 1024);
		recorder.setMaxDuration(config.maxDuration);
		recorder.setVideoFrameRate(config.frameRate);
		recorder.setOrientationHint(config.orientation);
		recorder.setPreviewDisplay(config.surfaceView.getHolder().getSurface());
		try {
			// Only prepare errors are caught here, and they return false after releasing.
			// Exceptions from the setters above propagate to start.
			recorder.prepare();
			holding = true;
		} catch (IllegalStateException e) {
			Log.d(tag,
					"IllegalStateException preparing MediaRecorder: "
							+ e.getMessage());
			releaseRecorder();
		} catch (IOException e) {
			Log.d(tag,
					"IOException preparing MediaRecorder: " + e.getMessage());
			releaseRecorder();
		}
		return holding;
	}

	public void releaseRecorder() {
		// After reset and release the recorder is set to null, so later calls skip this block
		// until start or setConfig creates a new one.
		if (recorder != null) {
			recorder.reset();
			recorder.release();
			recorder = null;
			if (config.camera != null) {
				config.camera.lock();
			}
		}
	}

	public void releaseCamera() {
		if (config.camera != null) {
			CameraManager.getInstance().releaseCamera();
		}

	}

	public void setListener(RecordCallback listener) {
		this.listener = listener;
	}
}
