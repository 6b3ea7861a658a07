/*
 * Dialog button handler that confirms a pending JavaScript prompt() through the no-argument
 * confirm(), letting the page's blocked script continue; no text is supplied here.
 */
package com.caldario.tp.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptConfirmListener implements DialogInterface.OnClickListener{

	final XixinBrowserFragment fragment;
	final JsPromptResult result;
	
	JsPromptConfirmListener(XixinBrowserFragment fragment,JsPromptResult result){
		this.fragment = fragment;
		this.result = result;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) { 
	    result.confirm(); 
	    return;
	}

}
