/*
 * Receives the page's HTML from the script injected in onPageFinished and keeps it for
 * getArticlesInfo.
 */
package com.caldario.xixinbase.ui;

import android.webkit.JavascriptInterface;

class WebLoad {
	final XixinBrowserActivity activity;
	/**
	 * volatile because the bridge writes it on a WebView thread while the UI thread reads it.
	 */
	public volatile String webSrc;

	WebLoad(XixinBrowserActivity activity) {
		this.activity = activity;
	}
	@JavascriptInterface
	public void getSource(String webSrc) {
		this.webSrc = webSrc;
	}
}
