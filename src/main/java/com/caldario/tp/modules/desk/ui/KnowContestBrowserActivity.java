package com.caldario.tp.modules.desk.ui;

import android.webkit.JavascriptInterface;

import com.caldario.xixinbase.ui.XixinBrowserActivity;

public class KnowContestBrowserActivity extends XixinBrowserActivity{
	
	
	@Override
	public void initEvent(){
		super.initEvent();
		// The page calls caldario_jingsai.success(value) on the WebView's bridge thread. The value is
		// ignored, and the page's showResult() is run on the UI thread.
		mWebView.addJavascriptInterface(new Object(){
			@JavascriptInterface
			public void success(String value){
				mWebView.post(new Runnable() {
					public void run() {
						mWebView.loadUrl("javascript:showResult()");
					}
				});
			}
		}, "caldario_jingsai");
	}

}
