/*
 * Handles the right-side click by showing the action menu dialog, but only after the fragment's
 * shareEnabled flag is set, which XixinBrowserWebViewClient does when a page finishes loading.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.xixinbase.widget.ActionMenuDialog;

class BrowserShowDialogClickListener implements RightClickListener{

	final XixinBrowserFragment fragment;
	final ActionMenuDialog dialog;
	
	BrowserShowDialogClickListener(XixinBrowserFragment fragment,ActionMenuDialog dialog){
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onRightClick(View v) {
		if (fragment.shareEnabled) {
			dialog.show();
		}
	}

}
