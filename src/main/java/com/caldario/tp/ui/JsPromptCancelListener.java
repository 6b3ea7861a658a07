/*
 * Dialog button handler that answers a pending JavaScript prompt() with cancel, so the page's
 * blocked script resumes as if the user dismissed it.
 */
package com.caldario.tp.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements DialogInterface.OnClickListener{

	final XixinBrowserFragment fragment;
	final JsPromptResult result;
	
	JsPromptCancelListener(XixinBrowserFragment fragment,JsPromptResult result){
		this.fragment = fragment;
		this.result = result;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	    result.cancel(); 
	    return;
	}

}
