/*
 * Chrome client for ChinaGoodChildActivity that moves page video into the activity's fullscreen
 * container and drives the progress animation. A shown custom view is stored in the activity's
 * mCustomView, along with its callback and the prior orientation, and onHideCustomView undoes each
 * of these. Each progress report replaces the running LongTask with a new one aimed at the new
 * value.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.caldario.libs.utils.Logger;

class MyWebChromeClient extends WebChromeClient {
	final ChinaGoodChildActivity activity;
	private int mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	private CustomViewCallback mCustomViewCallback;

	MyWebChromeClient(ChinaGoodChildActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// Passes the current orientation, so showing the view does not rotate the screen.
		onShowCustomView(view, activity.getRequestedOrientation(), callback);
		super.onShowCustomView(view, callback);

	}

	@Override
	public void onShowCustomView(View view, int nOri,
			CustomViewCallback callback) {

		// Only one custom view is shown at a time; a second one is refused by reporting it hidden
		// at once.
		if (activity.mCustomView != null) {
			try {
				callback.onCustomViewHidden();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				activity.mFullscreenContainer.addView(view);
				activity.mCustomView = view;
				mCustomViewCallback = callback;
				mOriginalOrientation = activity.getRequestedOrientation();
				activity.mContentView.setVisibility(View.INVISIBLE);
				activity.mFullscreenContainer.setVisibility(View.VISIBLE);
				activity.mFullscreenContainer.bringToFront();
				activity.setRequestedOrientation(nOri);
			}
		}
	}

	@Override
	public void onHideCustomView() {

		// The content is made visible again even when no custom view is showing.
		activity.mContentView.setVisibility(View.VISIBLE);
		if (activity.mCustomView == null) {
			return;
		}
		activity.mCustomView.setVisibility(View.GONE);

		// Remove the custom view from its container.
		activity.mFullscreenContainer.removeView(activity.mCustomView);
		activity.mCustomView = null;
		activity.mFullscreenContainer.setVisibility(View.GONE);

		try {
			mCustomViewCallback.onCustomViewHidden();

		} catch (Exception e) {
			Logger.e(ChinaGoodChildActivity.TAG, "onHideCustomView" + e.getMessage());
			e.printStackTrace();
		}

		activity.setRequestedOrientation(mOriginalOrientation);
	}

	public void onProgressChanged(WebView view, int progress) {
		if (activity.longtask != null)
			activity.longtask.cancel(true);
		// A drop below the previous value means a new load started, so the bar restarts from 0;
		// for example, a report of 10 after 100 resets it.
		if (ChinaGoodChildActivity.mProgress != null && progress < ChinaGoodChildActivity.mNewProgress) {
			ChinaGoodChildActivity.mProgress.setProgress(0);
		}
		activity.longtask = new LongTask();
		// Set before execute, because doInBackground reads it as the target.
		ChinaGoodChildActivity.mNewProgress = progress;
		activity.longtask.execute();
		super.onProgressChanged(view, progress);
	}
}
