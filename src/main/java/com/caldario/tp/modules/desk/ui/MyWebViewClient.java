/*
 * Keeps link navigation inside the activity's WebView by loading each requested URL there.
 */
package com.caldario.tp.modules.desk.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MyWebViewClient extends WebViewClient {
	final ChinaGoodChildActivity activity;

	MyWebViewClient(ChinaGoodChildActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return super.shouldOverrideUrlLoading(view, url);
	}

}
