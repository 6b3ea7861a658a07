/*
 * WebView client for the in-app browser: it sends links to .apk, .exe, .word, .ppt and .xls files
 * to BaseJumpManager instead of loading them, marks the page shareable and extracts its HTML when
 * loading finishes, shows a notice page for .swf content without Flash, and cancels loads on SSL
 * errors. The extracted HTML goes to the page-side WebLoad object, and shareEnabled gates
 * BrowserShowDialogClickListener.
 */
package com.caldario.tp.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class XixinBrowserWebViewClient extends WebViewClient{

	final XixinBrowserFragment fragment;
	
	XixinBrowserWebViewClient(XixinBrowserFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) { 
		boolean flag = false;
		Logger.debug("xixinBrowser", "url = " + url);
		if(null!=url){
			// The pattern is anchored at the end and case-sensitive, so "a.apk" matches while
			// "a.APK" or "a.apk?x=1" fall to the default handling.
			String regex = "((\\.apk)|(\\.exe)|(\\.word)|(\\.ppt)|(\\.xls))$";
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(url);
			if(matcher.find()){
				flag = true;
				Uri uri = Uri.parse(url);
				// Returning true keeps the WebView from loading the file URL itself.
				BaseJumpManager.jumpToMainWithUri(fragment.getActivity(),uri);
			}else{
				flag = super.shouldOverrideUrlLoading(view, url); 
			}
		}else{
			flag = super.shouldOverrideUrlLoading(view, url);
		}
		return flag;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		//网页加载完成更改标识
		view.getSettings().setBlockNetworkImage(false);
		fragment.shareEnabled = true;
		// Wraps the html element's inner HTML in head tags and hands it to WebLoad.getSource.
		view.loadUrl("javascript:window.WebLoad.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
		fragment.setRightIcon(R.drawable.more_right_bg_selector);
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// For .swf pages with no Flash player installed, the page saying so is loaded and the
		// default callback is skipped.
		if(url.contains(".swf") && !fragment.isFlashPlayerInstalled()){
			fragment.showFlashMissingPage();
		}else{
			super.onPageStarted(view, url, favicon);
		}
	}
	
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {  
        System.out.println("onReceivedSslError");  
        handler.cancel();//证书校验失败时取消加载  
    }
	
}
