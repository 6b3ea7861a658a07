/*
 * Closes the browser's action menu dialog when clicked, handling the click in SafeClickListener's
 * avertRepeatOnClick hook rather than in onClick; only the dialog is acted on, not the fragment.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.widget.ActionMenuDialog;

/**
 * Dismisses the menu dialog, whereas BrowserShareClickListener only hides it.
 */
class BrowserDismissClickListener extends SafeClickListener{

	final XixinBrowserFragment fragment;
	final ActionMenuDialog dialog;
	
	BrowserDismissClickListener(XixinBrowserFragment fragment,ActionMenuDialog dialog){
		this.fragment = fragment;
		this.dialog = dialog;
	}
	
	@Override
	public void avertRepeatOnClick(View v) {
		dialog.dismiss();
	}

}
