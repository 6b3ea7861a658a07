package com.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the scan sample's inactivity timer (not served by any registry): finishes the scan
 * screen when nothing was read for five minutes, so the camera does not stay on.
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finishTask;

	public InactivityTimer(final Activity activity) {
		finishTask = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		onActivity();
	}

	/**
	 * Starts the five minutes again.
	 */
	public void onActivity() {
		handler.removeCallbacks(finishTask);
		handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finishTask);
	}
}
