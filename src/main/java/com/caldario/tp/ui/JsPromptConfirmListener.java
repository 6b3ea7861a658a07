package com.caldario.tp.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Dialog button that confirms the pending JavaScript prompt, so the page's script resumes.
 */
class JsPromptConfirmListener implements DialogInterface.OnClickListener{

	final XixinBrowserFragment fragment;
	final JsPromptResult result;
	
	JsPromptConfirmListener(XixinBrowserFragment f,JsPromptResult res){
		fragment = f;
		result = res;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) { 
	    result.confirm(); 
	    return;
	}

}
