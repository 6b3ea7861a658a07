package com.caldario.tp.ui;

import android.webkit.JavascriptInterface;

/**
 * Pairs a mutable url with the browser fragment; url starts null.
 */
class BrowserUrlHolder{

	public String url;
	final XixinBrowserFragment fragment;
	
	BrowserUrlHolder(XixinBrowserFragment fragment){
		this.fragment = fragment;
	}

	@JavascriptInterface
	public void getSource(String source) {
		url = source;
	}
}
