/*
 * Dialog button handler that answers a pending JavaScript dialog by confirming its JsResult, which
 * a confirm() call in the page receives as true.
 */
package com.caldario.tp.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmClickListener implements DialogInterface.OnClickListener {
	final XixinBrowserFragment fragment;
	final JsResult             result;

	JsConfirmClickListener(XixinBrowserFragment fragment, JsResult result) {
		this.fragment = fragment;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
