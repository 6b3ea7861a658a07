package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.ui.XixinBrowserActivity;

public class KnowContestBrowserActivity extends XixinBrowserActivity{
	
	
	@Override
	public void initEvent(){
		super.initEvent();
		// The page calls caldario_jingsai.success(value). The value is ignored, and the page's
		// showResult() is run.
		mWebView.addJavascriptInterface(new Object(){
			public void success(String value){
				mWebView.loadUrl("javascript:showResult()");
			}
		}, "caldario_jingsai");
	}

}
