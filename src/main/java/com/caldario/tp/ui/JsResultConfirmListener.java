/*
 * Dialog button handler that confirms a pending JavaScript alert or confirm result, so a page's
 * confirm() call gets true and its waiting script continues.
 */
package com.caldario.tp.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsResultConfirmListener implements DialogInterface.OnClickListener{

	final XixinBrowserFragment fragment;
	final JsResult result;
	
	JsResultConfirmListener(XixinBrowserFragment fragment,JsResult result){
		this.fragment = fragment;
		this.result = result;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) { 
	    result.confirm(); 
	    return;
	}

}
