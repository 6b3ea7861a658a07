/*
 * Holds the MediaRecorder settings that VideoRecorder.prepareRecorder copies into its recorder.
 * Every setter returns this so calls can chain, as createDefaultConfig does. The fields are
 * package-private so that VideoRecorder reads them directly. outputFile starts empty, and
 * VideoRecorder.start replaces it with its own path before preparing. surfaceView must be set
 * before start, or start throws. camera is optional: when set, it is unlocked for recording and
 * locked again on release.
 */
package com.caldario.xixinbase.util;

import android.hardware.Camera;
import android.view.SurfaceView;

public class RecorderConfig {
	int audioSource;
	int videoSource;
	int outputFormat;
	int audioEncoder;
	int videoEncoder;
	int frameRate;
	int orientation;
	int maxDuration;
	String outputFile;
	SurfaceView surfaceView;
	Camera camera;
	final VideoRecorder owner;
	
	public RecorderConfig(VideoRecorder owner){
		this.owner = owner;
		outputFile = "";
	}
	
	public RecorderConfig setAudioSource(int audioSource) {
		this.audioSource = audioSource;
		return this;
	}

	public RecorderConfig setVideoSource(int videoSource) {
		this.videoSource = videoSource;
		return this;
	}

	public RecorderConfig setOutputFormat(int outputFormat) {
		this.outputFormat = outputFormat;
		return this;
	}

	public RecorderConfig setAudioEncoder(int audioEncoder) {
		this.audioEncoder = audioEncoder;
		return this;
	}

	public RecorderConfig setVideoEncoder(int videoEncoder) {
		this.videoEncoder = videoEncoder;
		return this;
	}

	public RecorderConfig setFrameRate(int frameRate) {
		this.frameRate = frameRate;
		return this;
	}

	public RecorderConfig setSurfaceView(SurfaceView surfaceView) {
		this.surfaceView = surfaceView;
		return this;
	}

	public RecorderConfig setCamera(Camera camera) {
		this.camera = camera;
		return this;
	}

	public RecorderConfig setOrientation(int orientation) {
		this.orientation = orientation;
		return this;
	}
	
	public RecorderConfig setMaxDuration(int maxDuration){
		this.maxDuration = maxDuration;
		return this;
	}
	public RecorderConfig setOutputFile(String outputFile){
		this.outputFile = outputFile;
		return this;
	}
	
}
