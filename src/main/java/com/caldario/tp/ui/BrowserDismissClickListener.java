package com.caldario.tp.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.widget.ActionMenuDialog;

/**
 * Dismisses the menu dialog, whereas BrowserDialogCloseListener only hides it.
 */
class BrowserDismissClickListener extends SafeClickListener{

	final XixinBrowserFragment fragment;
	final ActionMenuDialog dialog;
	
	BrowserDismissClickListener(XixinBrowserFragment f,ActionMenuDialog dlg){
		fragment = f;
		dialog = dlg;
	}
	
	@Override
	public void avertRepeatOnClick(View v) {
		dialog.dismiss();
	}

}
