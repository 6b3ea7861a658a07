package com.caldario.tp.ui;

import android.webkit.JavascriptInterface;

/**
 * Holds the page source that the browser's script sends to WebLoad.getSource; source starts null.
 */
class PageSourceHolder{

	public volatile String source;
	final XixinBrowserFragment fragment;
	
	PageSourceHolder(XixinBrowserFragment fragment){
		this.fragment = fragment;
	}

	@JavascriptInterface
	public void getSource(String source) {
		this.source = source;
	}
}
