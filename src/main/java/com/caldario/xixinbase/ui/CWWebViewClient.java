package com.caldario.xixinbase.ui;

import android.webkit.WebViewClient;

/**
 * Installing a client keeps links the page opens inside this view; every callback keeps the stock
 * WebViewClient behaviour.
 */
class CWWebViewClient extends WebViewClient {
	final CWWebView view;

	CWWebViewClient(CWWebView view) {
		this.view = view;
	}
}
