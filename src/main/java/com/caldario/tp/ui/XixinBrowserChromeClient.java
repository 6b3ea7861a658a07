/*
 * Routes WebView chrome events to XixinBrowserFragment. Full-screen video views go into
 * videoContainer, with their callback kept in customViewCallback. Load progress goes to
 * updateProgress, and JavaScript alert, confirm and prompt open the fragment's dialogs. A new
 * ProgressBar serves as the video loading view.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class XixinBrowserChromeClient extends WebChromeClient {
	final XixinBrowserFragment fragment;

	XixinBrowserChromeClient(XixinBrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public View getVideoLoadingProgressView() {
		return new ProgressBar(fragment.getActivity());
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// If a callback is already held, a second request only releases it and never adds the new
		// view, so the container never receives two views.
		if (fragment.customViewCallback != null) {
			fragment.customViewCallback.onCustomViewHidden();
			fragment.customViewCallback = null;
		} else {
			fragment.videoContainer.setVisibility(View.VISIBLE);
			fragment.videoContainer.addView(view);
			fragment.customViewCallback = callback;
		}
	}

	@Override
	public void onHideCustomView() {
		// Nothing happens when the container is empty.
		if (fragment.videoContainer.getChildCount() >= 1) {
			if (fragment.customViewCallback != null) {
				fragment.customViewCallback.onCustomViewHidden();
				fragment.customViewCallback = null;
			}
			fragment.videoContainer.removeAllViews();
			fragment.videoContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		fragment.updateProgress(view, newProgress);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		fragment.showAlertDialog(view, url, message, result);
		// Returning true tells WebView the dialog is handled here, and the page waits until the
		// JsResult is confirmed or cancelled.
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		fragment.showConfirmDialog(view, url, message, result);
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		fragment.showPromptDialog(view, url, message, defaultValue, result);
		return true;
	}
}
