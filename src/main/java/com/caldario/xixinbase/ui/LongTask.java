/*
 * Animates the shared progress bar on a background thread, one published step at a time, from its
 * current value toward the activity's static target mNewProgress. onProgressChanged cancels the
 * previous task, sets mNewProgress and then starts a new task. The bar is hidden only when a run
 * toward 100 completes.
 */
package com.caldario.xixinbase.ui;

import android.os.AsyncTask;
import android.view.View;

class LongTask extends AsyncTask<Void, Integer, Void> {

	/**
	 * Read when the task is built, so a new run continues from where the bar already stands.
	 * onProgressChanged zeroes the bar first when progress drops.
	 */
	private int progress = XixinBrowserActivity.mProgress == null ? 0 : XixinBrowserActivity.mProgress.getProgress();

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (XixinBrowserActivity.mProgress != null) {
			XixinBrowserActivity.mProgress.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The loop runs to one past the target. From 30 toward 50 it publishes 31 through 51,
		// which is 21 steps of 20 ms. A target of 100 uses 5 ms steps.
		while (progress <= XixinBrowserActivity.mNewProgress) {
			progress++;
			try {
				if (XixinBrowserActivity.mNewProgress == 100) {
					Thread.sleep(5);
				} else {
					Thread.sleep(20);
				}
				publishProgress(progress);
			} catch (InterruptedException e) {

			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);
		if (values != null && values.length != 0) {
			int newProgress = values[0];
			if (XixinBrowserActivity.mProgress != null) {
				XixinBrowserActivity.mProgress.setProgress(newProgress);
			}

		}
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// AsyncTask skips onPostExecute for a cancelled task, so only an uncancelled run whose
		// target is 100 hides the bar.
		if (XixinBrowserActivity.mNewProgress == 100 && XixinBrowserActivity.mProgress != null) {
			XixinBrowserActivity.mProgress.setVisibility(View.GONE);
		}
	}

}
